/*
 * Runs an intercom call over RTSP. checkPermission either starts straight away when location
 * access is held, or asks for microphone and location first; onRequestPermissionsResult resumes
 * the same path. getUrls then starts rtspControl, either directly or with URLs fetched from the
 * intercom, falling back from the external to the internal address. Through the RtspStatus
 * callbacks setupOk enables the answer button and setupFalha shows an error. Answering sends the
 * extension by push before the call buttons appear, and urlType is the only state the retry path
 * changes.
 */
package com.talbelia.center.ui.activity.ligacao

import android.content.pm.PackageManager
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.core.permissions.PermissionType
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.network.notificacao.PushManger
import com.talbelia.center.notification.CallLoggerService
import com.talbelia.center.rtsp.RTSPControl
import com.talbelia.center.rtsp.RTSPHelper
import com.talbelia.center.rtsp.enums.RTSPTypeUrl
import com.talbelia.center.rtsp.interfaces.RtspStatus
import com.talbelia.center.rtsp.model.RTSPUrl
import com.talbelia.center.rtsp.model.RTSPUrls
import com.talbelia.center.rtsp.network.RTSPManger
import com.talbelia.center.ui.components.permissions.PermissionsFlow

class LigacaoActivity : BaseLigacaoActivity(), RtspStatus {

    /**
     * Switched to INTERNA after the first external timeout and never reset here, so a second
     * timeout shows the error instead of retrying again.
     */
    private var urlType: RTSPTypeUrl = RTSPTypeUrl.EXTERNA // Externo

    /**
     * Created on first use, so interfone is read only when the stream starts.
     */
    private val rtspControl: RTSPControl by lazy {
        RTSPControl(this, this, interfone)
    }
    private val permissionsFlow: PermissionsFlow by lazy {
        PermissionsFlow.from(this)
    }

    override fun setupFalha() {
        // When the call was already answered, the duration is sent before the error is shown.
        if (atendeuLigacao) {
            enviarDuracaoChamada()
        }

        Alertas.snackAlerta(binding.aceitarLinear, getString(R.string.erro_rtsp))
    }

    override fun setupOk() {
        // Wrapped in runOnUiThread so the button change runs on the UI thread whatever thread
        // calls this.
        runOnUiThread {
            habilitarBotaoAceitarLigacao()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are only passed to super.
        if (requestCode == 468) {

            // Empty arrays mean the request was cancelled; this is ignored silently with no
            // message.
            if (grantResults.isEmpty()) {
                return
            }

            if (permissions.isEmpty()) {
                return
            }

            // If the sizes differ, nothing happens and no message is shown.
            if (permissions.size == grantResults.size) {

                var permito = true
                // Every result must be granted. For example, microphone granted but location
                // denied sets permito to false and shows the snackbar.
                for (permission in grantResults) {
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        permito = false
                        break
                    }
                }

                if (permito) {
                    getUrls("${interfone.urlE}:${interfone.portaE}")
                } else {
                    Alertas.snackAlerta(binding.aceitarLinear, "permissão negada")
                }
            }
        }
    }

    override fun checkPermission() {
        // Only the location check is made here; when it passes, the stream starts at once with the
        // external address.
        if (RTSPHelper.checkPermissionLocation(this)) {
            getUrls("${interfone.urlE}:${interfone.portaE}")
        } else {
            val permissions = setOf(PermissionType.MICROPHONE, PermissionType.LOCATION)
            permissionsFlow.showDialogIfNeeded(permissions)
        }
    }

    private fun getUrls(url: String) {
        setLocalizaocao()

        // Khomp devices are reached directly through the external address
        if ("Khomp" == interfone.mod) {
            rtspControl.iniciarOperacao(RTSPUrl("${interfone.urlE}:${interfone.portaE}"))
        } else {
            // Throws if usuario or senha is null.
            RTSPManger("$url/?request=video", interfone.usuario!!, interfone.senha!!)
                .getURls(object : RetornoServidor<RTSPUrls> {
                    override fun sucesso(response: RTSPUrls) {
                        // ajustarUrls picks from the response according to the current urlType.
                        val rtspUrl = RTSPHelper.ajustarUrls(response, urlType)
                        rtspControl.iniciarOperacao(rtspUrl)
                    }

                    override fun error(error: String) {
                        // On timeout over the external address, retry once through the internal one
                        if (error == "TIME_OUT_RTSP" && urlType == RTSPTypeUrl.EXTERNA) {
                            urlType = RTSPTypeUrl.INTERNA

                            getUrls("${interfone.urlI}:${interfone.portaI}")
                        } else {
                            Alertas.snackAlerta(binding.aceitarLinear, getString(R.string.erro_rtsp))
                        }
                    }
                })
        }
    }

    override fun finalizar() {
        // The RTSP session is only torn down when the call was answered.
        if (atendeuLigacao) {
            rtspControl.finalizarLigacao()
        }
    }

    override fun setupMicrophone() {
        // Flips the flag first, then passes the new state on.
        microphoneActive = !microphoneActive
        rtspControl.microfone(microphoneActive)
    }

    override fun setupvivaVoz() {
        vivaVozActive = !vivaVozActive
        rtspControl.vivaVoz(vivaVozActive)
    }

    override fun avisarQueLigacaoFoiAtendida() {
        binding.linearProgressSip.setText(getString(R.string.aguardando_conexao))
        binding.linearProgressSip.visibility = View.VISIBLE
        try {
            // The call buttons are shown and the call answered once the extension is sent, or when
            // sending it fails.
            PushManger().enviarRamal(interfone.ramal!!) { mostrarLigacaoAtendida() }
        } catch (error: Exception) {
            // Only the exception's class name is logged, not its message.
            CallLoggerService.log(
                "call_answer_report_failed",
                mapOf(
                    "phase" to "enqueue",
                    "error" to error.javaClass.simpleName
                )
            )
            error.printStackTrace()
            mostrarLigacaoAtendida()
        }
    }

    private fun mostrarLigacaoAtendida() {
        // The buttons are shown before answering, and the progress bar is hidden last.
        binding.buttonView.visibility = View.VISIBLE
        rtspControl.atenderLigacao()
        binding.linearProgressSip.visibility = View.GONE
    }

    override fun isRTSP(): Boolean = true
}
