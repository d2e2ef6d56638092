/*
 * Runs a SIP call through a web softphone page inside a WebView. The page gets the call
 * credentials as a Base64 query parameter, calls back into this activity through the "mobile"
 * JavaScript bridge, and receives commands through evaluateJavascript. Page callbacks are posted
 * to the main thread, where they drive the accept button, the progress bar and the audio routing.
 * Camera and microphone requests from the page are parked in the pending fields until runtime
 * permissions are known, then granted or denied once and cleared. The accept button starts
 * disabled and is enabled only once RECORD_AUDIO is held.
 */
package com.talbelia.center.ui.activity.ligacao

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.talbelia.center.core.permissions.PermissionType
import com.talbelia.center.databinding.ActivityLigacaoBinding
import com.talbelia.center.network.notificacao.PushManger
import com.talbelia.center.notification.CallLoggerService
import com.talbelia.center.ui.components.permissions.PermissionsFlow

class LigacaoSipActivity : BaseLigacaoActivity() {

    private lateinit var permissionsFlow: PermissionsFlow

    /**
     * Stays null until a call is answered, so the microphone and speaker toggles have no audio
     * effect before that.
     */
    private var audio: AudioManager? = null

    private var controlesWebView: WebView? = null
    /**
     * This field and the next are always set and cleared together, so at most one page request
     * waits for an answer.
     */
    private var pendingWebPermissionRequest: PermissionRequest? = null
    private var pendingWebPermissionResources: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsFlow = PermissionsFlow.from(this)
        // The button stays disabled, with progress shown, until the page calls
        // liberarAtender(true) and the microphone permission is confirmed.
        desabilitarBotaoAceitarLigacao()
        binding.linearProgressSip.visibility = View.VISIBLE
        setupWebView()
    }

    /**
     * When a permission is missing, only the dialog is shown here, and enabling the button is left
     * to onRequestPermissionsResult.
     */
    private fun ensureInitialPermissions() {
        val requiredPermissions = setOf(PermissionType.MICROPHONE)
        Handler(Looper.getMainLooper()).post {
            if (permissionsFlow.hasMissing(requiredPermissions)) {
                permissionsFlow.showDialogIfNeeded(requiredPermissions)
            } else {
                habilitarBotaoAceitarLigacao()
                binding.linearProgressSip.visibility = View.GONE
            }
        }
    }

    private fun setupWebView() {
        controlesWebView = binding.controlesWebView

        // The query value is the single-line Base64 string built by jsonWebRtC.
        val url = "https://softphone.example?webRTC=${jsonWebRtC()}"
        controlesWebView?.webViewClient = WebViewClient()
        controlesWebView?.webChromeClient = webChromeClient
        controlesWebView?.settings?.apply {
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            domStorageEnabled = true
            saveFormData = true
            setSupportZoom(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
            pluginState = WebSettings.PluginState.ON
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
        }
        // Exposes the @JavascriptInterface methods of this activity to page scripts under the name
        // "mobile".
        controlesWebView?.addJavascriptInterface(this, "mobile")
        controlesWebView?.loadUrl(url)
    }

    private val webChromeClient = object : WebChromeClient() {
        // Replaces any pending web request and asks for the matching runtime permissions.
        override fun onPermissionRequest(request: PermissionRequest?) {
            val webPermissionRequest = request ?: return

            // A newer request wins, and the older one is denied so it is not left unanswered.
            pendingWebPermissionRequest?.deny()
            pendingWebPermissionRequest = webPermissionRequest
            pendingWebPermissionResources = webPermissionRequest.resources

            val typesNeeded = mutableSetOf<PermissionType>()
            if (pendingWebPermissionResources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                typesNeeded.add(PermissionType.MICROPHONE)
            }
            if (pendingWebPermissionResources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                typesNeeded.add(PermissionType.CAMERA)
            }

            // A request naming neither capture resource is denied at once, so every request left
            // pending maps to at least one runtime permission.
            if (typesNeeded.isEmpty()) {
                webPermissionRequest.deny()
                pendingWebPermissionRequest = null
                pendingWebPermissionResources = emptyArray()
                return
            }

            // If the permissions are already held, the request is granted now; otherwise the
            // decision waits for onRequestPermissionsResult.
            Handler(Looper.getMainLooper()).post {
                if (permissionsFlow.hasMissing(typesNeeded)) {
                    permissionsFlow.showDialogIfNeeded(typesNeeded)
                } else {
                    grantPendingWebPermissionsIfPossible()
                }
            }
        }
    }

    /**
     * Called by page script off the main thread, hence the post. A false value is ignored and
     * changes nothing.
     */
    @JavascriptInterface
    fun liberarAtender(value: Boolean) {
        Handler(Looper.getMainLooper()).post {
            if (value) {
                if (hasMicPermission()) {
                    habilitarBotaoAceitarLigacao()
                    binding.linearProgressSip.visibility = View.GONE
                } else {
                    desabilitarBotaoAceitarLigacao()
                    binding.linearProgressSip.visibility = View.VISIBLE
                    ensureInitialPermissions()
                }
            }
        }
    }

    /**
     * Maps page call states to UI actions. Any state other than the four listed is ignored.
     */
    @JavascriptInterface
    fun onCallStateChanged(state: String) {
        Handler(Looper.getMainLooper()).post {
            when (state) {
                "CALLING" -> {
                    binding.linearProgressSip.setText("Chamando...")
                }
                "ANSWERED" -> {
                    binding.linearProgressSip.visibility = View.GONE
                    // Presses the accept view as if the user had tapped it, so the same click
                    // handling runs for answers that start in the page.
                    performClickFromWebRtc(state, binding.aceitarLinear)
                    audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audio?.mode = AudioManager.MODE_NORMAL
                    audio?.isSpeakerphoneOn = true
                    binding.buttonView.visibility = View.VISIBLE
                }
                "ENDED", "ERROR" -> {
                    performClickFromWebRtc(state, binding.recusarLinear)
                }
            }
        }
    }

    /**
     * webRtcClickTrigger holds the state only while the synchronous performClick runs and is reset
     * to null afterwards, so it is non-null only during clicks caused by page events.
     */
    private fun performClickFromWebRtc(state: String, button: View) {
        webRtcClickTrigger = state
        button.performClick()
        webRtcClickTrigger = null
    }

    private fun hasMicPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    override fun checkPermission() {
        ensureInitialPermissions()
    }

    /**
     * For example, resources for audio and video capture give [RECORD_AUDIO, CAMERA]. With no
     * capture resource the array is empty.
     */
    private fun buildRequiredRuntimePermissionsForWeb(): Array<String> {
        val required = mutableListOf<String>()
        if (pendingWebPermissionResources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
            required.add(Manifest.permission.RECORD_AUDIO)
        }
        if (pendingWebPermissionResources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            required.add(Manifest.permission.CAMERA)
        }
        return required.distinct().toTypedArray()
    }

    /**
     * The full resource list is granted only if every mapped permission is held; otherwise the
     * request is denied. Either way the pending state is cleared, so each request is answered
     * once, and a call with nothing pending returns at once.
     */
    private fun grantPendingWebPermissionsIfPossible() {
        val webRequest = pendingWebPermissionRequest ?: return
        val runtimePermissions = buildRequiredRuntimePermissionsForWeb()
        val allGranted = runtimePermissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            webRequest.grant(pendingWebPermissionResources)
        } else {
            webRequest.deny()
        }
        pendingWebPermissionRequest = null
        pendingWebPermissionResources = emptyArray()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results carrying request code 468 are handled here; others only reach the
        // superclass.
        if (requestCode != 468) return

        if (hasMicPermission()) {
            habilitarBotaoAceitarLigacao()
            binding.linearProgressSip.visibility = View.GONE
        } else {
            desabilitarBotaoAceitarLigacao()
            binding.linearProgressSip.visibility = View.VISIBLE
        }

        // The same result also settles any page request that was waiting for this permission.
        grantPendingWebPermissionsIfPossible()
    }

    override fun finalizar() {
        // Hands the hang-up to the page, which is expected to report ENDED back through
        // onCallStateChanged.
        sendDataToWebView("DESLIGAR")
    }

    override fun setupMicrophone() {
        // Mute takes the flag's value from before the toggle: when microphoneActive is true the
        // mic is muted and the flag becomes false.
        audio?.isMicrophoneMute = microphoneActive
        microphoneActive = !microphoneActive
        sendDataToWebView("MUDO")
    }

    override fun setupvivaVoz() {
        vivaVozActive = !vivaVozActive
        // The flag is flipped first, so vivaVoz receives the new speaker state.
        vivaVoz(vivaVozActive)
        sendDataToWebView("MICORFONE")
    }

    override fun avisarQueLigacaoFoiAtendida() {
        // Without the microphone, the page is never told to answer, and the permission flow is
        // restarted.
        if (!hasMicPermission()) {
            CallLoggerService.log("mic_permission_missing")
            desabilitarBotaoAceitarLigacao()
            ensureInitialPermissions()
            return
        }
        sendDataToWebView("ATENDER")
        if (interfone.ramal == null) {
            CallLoggerService.log(
                "call_answer_report_skipped",
                mapOf("reason" to "ramal_missing")
            )
        }
        // A failure to send the extension is logged and swallowed, so audio setup below still
        // runs.
        interfone.ramal?.let {
            try {
                val manager = PushManger()
                manager.enviarRamal(it)
            } catch (ex: Exception) {
                CallLoggerService.log(
                    "call_answer_report_failed",
                    mapOf("phase" to "enqueue", "error" to ex.javaClass.simpleName)
                )
                ex.printStackTrace()
            }
        }

        audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio?.mode = AudioManager.MODE_NORMAL
        audio?.isSpeakerphoneOn = true
        binding.buttonView.visibility = View.VISIBLE
    }

    /**
     * Speaker on sets the voice-call stream to its maximum; speaker off sets it to a fixed 10.
     * Flag 0 shows no volume UI.
     */
    private fun vivaVoz(isAtivo: Boolean) {
        audio?.isSpeakerphoneOn = isAtivo
        val currentVolume = if (isAtivo) audio?.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) else 10
        audio?.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentVolume!!, 0)
    }

    /**
     * Calls updateFromNative on the page component with the command word in double quotes. Nothing
     * happens if the WebView is null, and the script result is discarded.
     */
    private fun sendDataToWebView(data: String) {
        controlesWebView?.evaluateJavascript("javascript: " +
                "window['componentRef'].component.updateFromNative(\"$data\")", null)
    }

    private fun jsonWebRtC(): String {
        val webRtC = WebRtC(
            usuario = interfone.usuario,
            senha = interfone.senha,
            servidor = interfone.urlI,
            porta = interfone.portaI.toString(),
            ramalDestino = interfone.ramalDestino
        )
        // Double quotes are backslash-escaped before encoding, e.g. {"usuario":"a"} becomes
        // {\"usuario\":\"a\"}.
        val jsonString = Gson()
            .toJson(webRtC)
            .toString()
            .replace("\"", "\\\"")

        // Base64.DEFAULT inserts line breaks into long output, and they are stripped so the value
        // stays on one URL line.
        return Base64.encodeToString(jsonString.toByteArray(), Base64.DEFAULT).replace("\n", "")
    }

    override fun isRTSP(): Boolean = false

    /**
     * Gson serializes these properties as the JSON keys sent to the page. iphone is never set
     * here, so it is always false.
     */
    inner class WebRtC(
        var usuario: String? = null,
        var senha: String? = null,
        var servidor: String? = null,
        var porta: String? = null,
        var iphone: Boolean = false,
        var ramalDestino: String? = null
    )
}
