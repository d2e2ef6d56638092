/*
 * Opens the intercom's RTSP stream in a view built in code and drives the device's audio routing
 * during the call. iniciarOperacao keeps that view in rtsp so that finalizarLigacao can stop it
 * later. atenderLigacao, microfone and vivaVoz change the AudioManager's global state, and
 * finalizarLigacao resets the speaker, microphone and mode whatever those calls left behind.
 */
package com.talbelia.center.rtsp

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import com.alexvas.rtsp.widget.RtspStatusListener
import com.alexvas.rtsp.widget.RtspSurfaceView
import com.talbelia.center.model.Interfone
import com.talbelia.center.rtsp.interfaces.RtspStatus
import com.talbelia.center.rtsp.model.RTSPUrl

/**
 * The audio session of an intercom call over RTSP. iniciarOperacao opens the stream and reports
 * through RtspStatus; answering switches the audio to a call, and the microphone and speaker follow
 * the screen's buttons until the call ends.
 */
class RTSPControl(
    private val context: Context,
    private val status: RtspStatus,
    private val interfone: Interfone
) {
    /**
     * Lazy, so the system service is looked up only when an audio method first runs.
     */
    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Null until iniciarOperacao builds a view, and null again after finalizarLigacao.
     */
    private var rtsp: RtspSurfaceView? = null

    /**
     * A blank url reports failure at once and builds no view. Otherwise only the connected,
     * unauthorized and failed callbacks reach status; the other three are ignored.
     */
    fun iniciarOperacao(url: RTSPUrl) {
        if (url.url.isBlank()) {
            status.setupFalha()
            return
        }
        val view = RtspSurfaceView(context)
        view.setStatusListener(object : RtspStatusListener {
            override fun onRtspStatusConnecting() {}
            override fun onRtspStatusConnected() = status.setupOk()
            override fun onRtspStatusDisconnected() {}
            override fun onRtspStatusFailedUnauthorized() = status.setupFalha()
            override fun onRtspStatusFailed(message: String?) = status.setupFalha()
            override fun onRtspFirstFrameRendered() {}
        })
        // A null user or password from the intercom is passed on as an empty string.
        view.init(Uri.parse(url.url), interfone.usuario.orEmpty(), interfone.senha.orEmpty(), USER_AGENT, null)
        // Stored before start so that finalizarLigacao can stop the stream even if no status has
        // arrived yet.
        rtsp = view
        view.start(false, true, false)
    }

    fun atenderLigacao() {
        // The mode is switched to a call first, and then the microphone is unmuted in that mode.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isMicrophoneMute = false
    }

    fun microfone(ativo: Boolean) {
        audioManager.isMicrophoneMute = !ativo
    }

    fun vivaVoz(ativo: Boolean) {
        audioManager.isSpeakerphoneOn = ativo
    }

    /**
     * Without an open stream, rtsp is null and only the audio settings are reset.
     */
    fun finalizarLigacao() {
        rtsp?.stop()
        rtsp = null
        audioManager.isSpeakerphoneOn = false
        audioManager.isMicrophoneMute = false
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    companion object {
        private const val USER_AGENT = "Center Android"
    }
}
