/*
 * Runs the incoming intercom call screen. It reads the Interfone from the launching intent, shows
 * the screen over the lock screen, and wires the answer, hang-up, speaker, mute, door-open and
 * "more keys" buttons, while the RTSP- or WebRTC-specific work goes to subclasses through the
 * abstract hooks. For RTSP calls a handler timer ends the call after interfone.tempoChamada
 * seconds unless the user answers or opens the door first. The timeout, the caller-ended
 * broadcast, hang-up, the more-keys button and the LIGACAO_ATENDIDA preference flag all end in
 * finalizarLigacao, which tears the call down and then finishes or returns to MainActivityK.
 */
package com.talbelia.center.ui.activity.ligacao

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.databinding.ActivityLigacaoBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.AberturaPorta
import com.talbelia.center.model.Conta
import com.talbelia.center.model.Interfone
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.RegistroChamadaDTO
import com.talbelia.center.model.RequestsTrocarConta
import com.talbelia.center.network.notificacao.PushManger
import com.talbelia.center.notification.CallLoggerService
import com.talbelia.center.notification.CustomNotificationReceivedHandler
import com.talbelia.center.notification.IncomingCallService
import com.talbelia.center.rtsp.view.AbrirPortaView
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.activity.inicio.MainActivityK
import com.talbelia.center.ui.view.LigacaoImagemView
import com.talbelia.center.viewModel.CamerasChamadaView

import java.util.Date
import java.util.concurrent.TimeUnit

abstract class BaseLigacaoActivity : BaseBindingActivity<ActivityLigacaoBinding>(ActivityLigacaoBinding::inflate) {

    /**
     * Read by configuraVivaVoz right after the subclass hook setupvivaVoz runs, so that hook is
     * expected to update it; true selects the viva_voz_click icon.
     */
    protected var vivaVozActive = true
    protected var atendeuLigacao = false

    /**
     * Read by configuraMicrofone right after setupMicrophone runs; true selects mudo_sem_click and
     * false selects mudo_click.
     */
    protected var microphoneActive = true
    /**
     * Compared with "ANSWERED", "ERROR" and "ENDED" to pick the log event and properties; null or
     * any other value takes the generic branch.
     */
    protected var webRtcClickTrigger: String? = null

    /**
     * Both stay 0.0 until a last-known location arrives. abrirPorta sends whatever values are
     * stored at the moment it runs.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Created only for camera intercoms in setupImagemCamera; stays null otherwise, so the close
     * calls in onStop and onDestroy do nothing.
     */
    private var ligacaoImageView: LigacaoImagemView? = null

    /**
     * Set only by the more-keys button; irParaTelaInicial attaches it to the MainActivityK intent.
     */
    private var pendingDeepLink: String? = null

    /**
     * Falls back to a default-constructed Interfone when the PUSH_LIGACAO extra is missing.
     */
    protected val interfone: Interfone by lazy {
        intent.getParcelableExtra("PUSH_LIGACAO") ?: Interfone()
    }

    private val locationService: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    private val abrirPortaView: AbrirPortaView by lazy {
        AbrirPortaView(this, window.decorView)
    }

    private val handler = Handler()

    /**
     * Timeout action: logs call_timeout and ends the call. configTempoChamada posts it, and
     * answering, opening the door, finalizarLigacao and onDestroy remove it.
     */
    private val runnable = Runnable {
        CallLoggerService.log(
            "call_timeout",
            mapOf("tempoChamada" to interfone.tempoChamada, "webRTC" to !isRTSP())
        )
        finalizarLigacao()
    }

    private val powerManager: PowerManager by lazy {
        getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * Proximity wake lock tagged with the class name; it is acquired only when an RTSP call is
     * answered and released in finalizarLigacao if still held.
     */
    private val wakeLock: PowerManager.WakeLock by lazy {
        powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, localClassName)
    }

    /**
     * Reset when the call is answered; enviarDuracaoChamada subtracts it from the current time.
     */
    private var timeIncial: Date = Date()

    // BroadcastReceiver para receber o sinal de fim da ligação (quando a chamada é encerrada por quem ligou)
    private val finalizarLigacaoReceiver = object : BroadcastReceiver() {
        // The filter registered in onStart already limits this to the one action; the check
        // repeats it before logging and ending the call.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.talbelia.center.ACTION_FINALIZAR_LIGACAO") {
                CallLoggerService.log(
                    "call_ended_by_caller",
                    mapOf(
                        "isAtendida" to atendeuLigacao,
                        "webRTC" to !isRTSP()
                    )
                )
                finalizarLigacao()
            }
        }
    }

    /**
     * requestWindowFeature has to run before content is added, so it comes ahead of
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val launchedByFullScreenIntent =
            intent.getBooleanExtra("extra_launched_by_full_screen_intent", false)
        CallLoggerService.log(
            "call_screen_presented",
            mapOf(
                "launched_by_fsi" to launchedByFullScreenIntent,
                "webRTC" to !isRTSP()
            )
        )
        // The service is stopped here only when the screen was opened some other way than the
        // full-screen intent.
        if (!launchedByFullScreenIntent) {
            IncomingCallService.stop(this, "call_screen_opened")
        }

        // Without a connection, setup stops here and the call flags are never set.
        if(naoPossuiConexao()) return

        BaseActivity.isLigacao = true
        BaseActivity.isMain = true

        // When the answered flag is set, fecharTelaDeLigacao has already ended the call, so no UI
        // is set up.
        when {
            fecharTelaDeLigacao() -> return
        }

        window.decorView.systemUiVisibility = 2097152

        ajustaTelaParaFicarFullScreen()
        ajustaParaAbrirTelaQuandoEstiveBloqueadoDevice()

        setupFundo()
        setupLigacao()
    }

    /**
     * The receiver is live only between onStart and onStop; RECEIVER_NOT_EXPORTED keeps broadcasts
     * from other apps out. The answered flag is checked again each time the screen becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver(
            finalizarLigacaoReceiver,
            IntentFilter("com.talbelia.center.ACTION_FINALIZAR_LIGACAO"),
            Context.RECEIVER_NOT_EXPORTED
        )
        fecharTelaDeLigacao()
    }
    /**
     * Closes the image view with pararRtsp = false, unlike onDestroy, which uses the default
     * close.
     */
    override fun onStop() {
        super.onStop()
        unregisterReceiver(finalizarLigacaoReceiver)
        CameraHelper.cancelTicker()
        ligacaoImageView?.close(pararRtsp = false)
    }
    override fun onPause() {
        super.onPause()

    }
    override fun onResume() {
        super.onResume()
        fecharTelaDeLigacao()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is consumed by returning true, so no up navigation happens.
            android.R.id.home -> {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * On a finishing destroy, LIGACAO_ATENDIDA is stored as true so a later instance closes itself
     * in fecharTelaDeLigacao. enviarDuracaoChamada only reports while atendeuLigacao is true, and
     * finalizarLigacao clears that flag after making its own report.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(isFinishing){
            SharedPreferencesHelper.sharedPreferences.edit()
                .putBoolean("LIGACAO_ATENDIDA", true)
                .apply()
        }
        handler.removeCallbacks(runnable)
        if (isFinishing) {
            finalizarLigacao()
            enviarDuracaoChamada()
        }

        ligacaoImageView?.close()
        ligacaoImageView = null
    }

    /**
     * Uses the bitmap cached in SharedPreferencesHelper.fast as the window background, or a dark
     * gray rgb(24, 24, 24) when none is cached.
     */
    private fun setupFundo() {
        SharedPreferencesHelper.fast?.let { bitmap ->
            val drawable = BitmapDrawable(resources, bitmap)
            window.setBackgroundDrawable(drawable)
        } ?: run {
            val color = Color.rgb(24, 24, 24)
            val drawable: Drawable = ColorDrawable(color)
            window.setBackgroundDrawable(drawable)
        }
    }

    private fun ajustaTelaParaFicarFullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

    }

    /**
     * Sets both the Activity setters and the equivalent window flags so the screen wakes, stays on
     * and shows above the lock screen.
     */
    private fun ajustaParaAbrirTelaQuandoEstiveBloqueadoDevice() {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
    }

    /**
     * Timer first, then listeners, camera view, and accept button disabled until a subclass calls
     * habilitarBotaoAceitarLigacao.
     */
    private fun setupLigacao() {
        configTempoChamada()
        configuraButtons()
        setupImagemCamera()
        desabilitarBotaoAceitarLigacao()
        setNomeDoInterfone()
    }

    /**
     * Seconds become milliseconds: a tempoChamada of 30 posts the timeout 30000 ms later. WebRTC
     * calls return early and get no timer.
     */
    private fun configTempoChamada() {
        if (!isRTSP()) return
        val mili = interfone.tempoChamada!! * 1000
        handler.postDelayed(
            runnable,
            mili.toLong()
        )
    }

    /**
     * Both recusarLinear and desligarLinear use the same handler, so refusing before answering and
     * hanging up afterwards log and end the call the same way.
     */
    private fun configuraButtons() {
        binding.microfoneImageView.setOnClickListener { microphoneClick() }
        binding.vivaVozLinear.setOnClickListener { vivaVozClick() }
        binding.aceitarLinear.setOnClickListener { aceitaChamadaClick() }
        binding.recusarLinear.setOnClickListener { recusarChamadaClick() }
        binding.desligarLinear.setOnClickListener { recusarChamadaClick() }
        binding.buttonView.setOnClickListener { abrirPortaClick() }
        configuraBotaoMaisChaves()
        configuraBtnAbrirPorta()
    }

    /**
     * When resultFalse is true, the text info block is shown and the camera container is reset to
     * a zero-height, weight-1 layout. The else-if tests the exact negation, so in practice it is a
     * plain else that builds the camera view.
     */
    private fun setupImagemCamera() {
        if (interfone.isCamera().resultFalse()) {
            binding.infoLinearLayout.setVisible()
            binding.nomeInterfoneTextView.setGone()
            // Reset layout params
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
            params.weight = 1.0f
            binding.cameralLigacaoLinear.layoutParams = params
        } else if(!interfone.isCamera().resultFalse()) {
            ligacaoImageView = LigacaoImagemView(this, binding, interfone)
        }
    }

    fun desabilitarBotaoAceitarLigacao() {
        binding.aceitarLinear.alpha = 0.5F
        binding.aceitarLinear.isEnabled = false
    }

    private fun setNomeDoInterfone() {
        binding.nomeInterfoneTextView.text = interfone.nome
        binding.nomeInterfoneTextView2.text = interfone.nome
    }

    private fun microphoneClick() {
        binding.microfoneImageView.setImageResource(configuraMicrofone())
    }

    private fun vivaVozClick() {
        binding.vivaVozImageView.setImageResource(configuraVivaVoz())
    }

    /**
     * The subclass hook runs first and is expected to flip microphoneActive; the icon is chosen
     * from the value it leaves.
     */
    private fun configuraMicrofone(): Int {
        setupMicrophone()
        return when (microphoneActive) {
            true -> R.drawable.mudo_sem_click
            false -> R.drawable.mudo_click
        }
    }

    abstract fun setupMicrophone()

    private fun configuraVivaVoz(): Int {
        setupvivaVoz()
        return when (vivaVozActive) {
            true -> R.drawable.viva_voz_click
            false -> R.drawable.viva_voz_sem_click
        }
    }

    abstract fun setupvivaVoz()
    abstract fun checkPermission()
    abstract fun isRTSP(): Boolean

    /**
     * Order: log, cancel the timeout, take the proximity lock, swap to the in-call controls, start
     * the chronometer, block a second accept, and report the answer. The flag, service and
     * notification cleanup follow.
     */
    private fun aceitaChamadaClick() {
        val answeredProperties = mutableMapOf<String, Any?>(
            "webRTC" to !isRTSP(),
            "has_ramal" to (interfone.ramal != null)
        )
        // Only a WebRTC-driven answer adds the trigger property; a direct user tap logs without
        // it.
        if (webRtcClickTrigger == "ANSWERED") {
            answeredProperties["trigger"] = "webrtc_answered"
        }
        CallLoggerService.log("call_answered_by_user", answeredProperties)
        handler.removeCallbacks(runnable)
        ativarSensorDeAproximidade()
        mostrarOpcoesDeLigacao()
        configuraContadorTempo()
        desabilitarBotaoAceitarLigacao()
        validarTenantLigacao()

        atendeuLigacao = true
        // Sinaliza que a ligação foi atendida para evitar notificações de "canceled"
        CustomNotificationReceivedHandler.markCallAnswered()
        // Parar o serviço de tela cheia
        IncomingCallService.stop(this, "answer")
        // Cancelar a notificação fullscreen
        NotificationManagerCompat.from(this).cancel(7001)
    }

    /**
     * A missing tenant only logs and reports nothing. A tenant matching the selected account's
     * schema reports at once. Otherwise the account is switched first, and in its callback the
     * more-keys button is rebuilt, because it reads Perfil.perfilAtual, before the answer is
     * reported.
     */
    private fun validarTenantLigacao() {
        interfone.tenant ?: CallLoggerService.log(
            "call_answer_report_skipped",
            mapOf("reason" to "tenant_missing")
        )
        interfone.tenant?.also { tenant ->
            val contaAtual = Conta.contaSelecionada
            if (tenant == contaAtual?.schema) {
                avisarQueLigacaoFoiAtendida()
            } else {
                CallLoggerService.log(
                    "call_answer_report_deferred",
                    mapOf("reason" to "account_switch")
                )
                RequestsTrocarConta(context, tenant) {
                    configuraBotaoMaisChaves()
                    avisarQueLigacaoFoiAtendida()
                }
            }
        }
    }

    abstract fun avisarQueLigacaoFoiAtendida()

    /**
     * Only RTSP calls take the lock, with a timeout of 60 * 10 * 1000 = 600000 ms, that is ten
     * minutes.
     */
    private fun ativarSensorDeAproximidade() {
        if (isRTSP())
            wakeLock.acquire(60 * 10 * 1000L)
    }

    private fun mostrarOpcoesDeLigacao() {
        binding.acaoPrimariaLinearLayout.visibility = View.GONE
        binding.linearControles.visibility = View.VISIBLE
    }

    /**
     * Camera calls use tempoTextView and non-camera calls use tempoTextView2. Both restart from
     * the current elapsedRealtime and reset timeIncial.
     */
    private fun configuraContadorTempo() {
        if (!interfone.isCamera().resultFalse()) {
            binding.tempoTextView.visibility = View.VISIBLE
            binding.tempoTextView.base = SystemClock.elapsedRealtime()
            binding.tempoTextView.start()
            timeIncial = Date()
        } else {
            binding.tempoTextView2.visibility = View.VISIBLE
            binding.tempoTextView2.base = SystemClock.elapsedRealtime()
            binding.tempoTextView2.start()
            timeIncial = Date()
        }
    }

    private fun recusarChamadaClick() {
        // Captured before finalizarLigacao clears atendeuLigacao, so the log shows whether the
        // call had been answered.
        val isAtendida = atendeuLigacao

        when (webRtcClickTrigger) {
            "ERROR" -> {
                CallLoggerService.log(
                    "call_error_webrtc",
                    mapOf(
                        "isAtendida" to isAtendida,
                        "webRTC" to true,
                        "state" to "ERROR"
                    )
                )
            }
            "ENDED" -> {
                CallLoggerService.log(
                    "call_ended_by_caller_webrtc",
                    mapOf(
                        "isAtendida" to isAtendida,
                        "webRTC" to true,
                        "state" to "ENDED"
                    )
                )
            }
            else -> {
                CallLoggerService.log(
                    "call_ended_by_user",
                    mapOf(
                        "isAtendida" to isAtendida,
                        "webRTC" to !isRTSP()
                    )
                )
            }
        }
        finalizarLigacao()
    }

    /**
     * This can run more than once (timeout, broadcast, buttons, onDestroy), so the wake lock is
     * released only if held. Afterwards, a call opened with ORIGINATED_FROM_RN just finishes,
     * otherwise BaseActivity.isMain leads to MainActivityK. When neither holds, the activity stays
     * open.
     */
    fun finalizarLigacao() {
        handler.removeCallbacks(runnable)
        finalizar()
        BaseActivity.isLigacao = false
        enviarDuracaoChamada()
        atendeuLigacao = false
        if (wakeLock.isHeld)
            wakeLock.release()
        // Parar o serviço de tela cheia (se ainda estiver rodando)
        IncomingCallService.stop(this, "call_finished")
        // Cancelar a notificação fullscreen
        NotificationManagerCompat.from(this).cancel(7001)
        if(intent.getBooleanExtra("ORIGINATED_FROM_RN", false)) {
            finish()
        } else if(BaseActivity.isMain) {
            irParaTelaInicial()
        }
    }

    /**
     * With a pending deep link the intent becomes ACTION_VIEW with SINGLE_TOP and CLEAR_TOP, so an
     * existing MainActivityK on the task receives it instead of a new copy. Without one, a plain
     * launch is used.
     */
    private fun irParaTelaInicial() {
        val intent = Intent(applicationContext, MainActivityK::class.java)
        pendingDeepLink?.let { deepLink ->
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(deepLink)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }

    abstract fun finalizar()

    /**
     * Opening the door cancels the timeout so the call is not ended automatically while the
     * request runs. The location request starts but is not awaited.
     */
    private fun abrirPortaClick() {
        handler.removeCallbacks(runnable)
        setLocalizaocao()
        abrirPorta()
    }

    /**
     * A profile with isMostrarKey false gets the security button and link, and true gets the doors
     * button and link. A click stores the link and ends the call, so irParaTelaInicial carries it
     * to MainActivityK unless the call came from RN.
     */
    private fun configuraBotaoMaisChaves() {
        val deepLink: String
        if (!Perfil.perfilAtual.isMostrarKey) {
            binding.maisChavesImageView.setImageResource(R.drawable.chamada_seguranca)
            binding.maisChavesTextView.text = getString(R.string.seguranca)
            deepLink = "scondapp://call/security"
        } else {
            binding.maisChavesImageView.setImageResource(R.drawable.chamada_abrir)
            binding.maisChavesTextView.text = getString(R.string.chaves)
            deepLink = "scondapp://call/doors"
        }
        binding.maisChavesLinear.setOnClickListener {
            pendingDeepLink = deepLink
            CallLoggerService.log(
                "call_ended_by_user",
                mapOf(
                    "isAtendida" to atendeuLigacao,
                    "webRTC" to !isRTSP(),
                    "trigger" to "mais_chaves"
                )
            )
            finalizarLigacao()
        }
    }

    /**
     * Only portaId is checked; porta2Id does not affect whether the button is enabled.
     */
    private fun configuraBtnAbrirPorta() {
        if (interfone.portaId.isNullOrEmpty()) {
            abrirPortaView.desabilitarAbrirPorta()
        }
    }

    /**
     * The selected camera decides the door: primary uses portaId, otherwise porta2Id. A null id
     * returns without a request, and toInt needs a numeric string.
     */
    private fun abrirPorta() {
        val portaId = if (CamerasChamadaView.isPrimaryCameraSelected()) {
            interfone.portaId
        } else {
            interfone.porta2Id
        }
        val porta = AberturaPorta((portaId ?: return).toInt(), latitude.toString(), longitude.toString())
        abrirPortaView.abrir(porta)
    }

    /**
     * When migrateFromOldPrefs returns true, the flag is copied from the old "scondApp"
     * preferences into the current ones and removed from the old file. Otherwise the current
     * preferences are read. A true value ends the call right away and tells the caller to stop.
     */
    private fun fecharTelaDeLigacao(): Boolean {
        val oldPreferences = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
        // Migra o valor das preferências antigas, se ainda existir lá
        val atendida = if (SharedPreferencesHelper.migrateFromOldPrefs("LIGACAO_ATENDIDA", oldPreferences)) {
            val value = oldPreferences.getBoolean("LIGACAO_ATENDIDA", false)
            SharedPreferencesHelper.sharedPreferences.edit()
                .putBoolean("LIGACAO_ATENDIDA", value)
                .apply()
            oldPreferences.edit().remove("LIGACAO_ATENDIDA").apply()
            value
        } else {
            SharedPreferencesHelper.sharedPreferences.getBoolean("LIGACAO_ATENDIDA", false)
        }

        if (atendida) {
            finalizarLigacao()
        }
        return atendida
    }

    /**
     * Unanswered calls report nothing. Both chronometers are stopped and the elapsed time is
     * truncated to whole seconds: 95400 ms since timeIncial sends duracao 95 with the intercom's
     * ramal. Exceptions from the send are printed and not rethrown.
     */
    protected fun enviarDuracaoChamada() {
        if (!atendeuLigacao) return
        binding.tempoTextView.stop()
        binding.tempoTextView2.stop()
        val millis = Date().time - timeIncial.time
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        val dto = RegistroChamadaDTO(interfone.ramal, duracao = seconds.toInt())
        try {
            PushManger().enviarDuracao(dto)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Asynchronous: coordinates update only when the last known location is delivered and
     * non-null, otherwise the previous values stay.
     */
    protected fun setLocalizaocao() {
        locationService.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                latitude = location.latitude
                longitude = location.longitude
            }
        }
    }

    /**
     * Counterpart of desabilitarBotaoAceitarLigacao, left to subclasses to call once the call can
     * be accepted.
     */
    protected fun habilitarBotaoAceitarLigacao() {
        binding.aceitarLinear.alpha = 1.0F
        binding.aceitarLinear.isEnabled = true
    }
}
