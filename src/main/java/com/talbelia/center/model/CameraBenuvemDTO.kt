package com.talbelia.center.model

import android.app.Activity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.media3.ui.PlayerView

/**
 * O que CameraBenuvemHelper precisa para mostrar uma câmera Benuvem: onde tocar o vídeo RTMP e o
 * que fazer quando a câmera só tem RTSP (onRtsp com a URL), quando o RTMP começa (onRtmp) e quando
 * o vídeo termina de carregar (onFinish). As telas o criam com nomes de argumentos diferentes; os
 * invoke do companion aceitam as outras formas.
 */
class CameraBenuvemDTO(
    val activity: Activity,
    val styledPlayerView: PlayerView,
    val camera: Camera? = null,
    val relativeLayout: RelativeLayout? = null,
    val progressBar: ProgressBar? = null,
    val onRtsp: (String) -> Unit = {},
    val onFinish: () -> Unit = {},
    val onRtmp: () -> Unit = {}
) {
    companion object {
        @JvmName("comContext")
        operator fun invoke(
            context: Activity,
            styledPlayer: PlayerView,
            camera: Camera?,
            relativeImagem: RelativeLayout?,
            progressBar: ProgressBar?,
            doOnError: (String) -> Unit = {},
            doOnSuccess: () -> Unit = {}
        ) = CameraBenuvemDTO(context, styledPlayer, camera, relativeImagem, progressBar, doOnError, doOnSuccess)

        @JvmName("semCamera")
        operator fun invoke(
            activity: Activity,
            styledPlayer: PlayerView,
            progressBar: ProgressBar?,
            goRtsp: (String) -> Unit = {},
            endVideo: () -> Unit = {}
        ) = CameraBenuvemDTO(activity, styledPlayer, null, null, progressBar, goRtsp, endVideo)

        @JvmName("comMensagem")
        operator fun invoke(
            context: Activity,
            styledPlayerView: PlayerView,
            camera: Camera?,
            relativeLayout: RelativeLayout?,
            cameraProgressBar: ProgressBar?,
            solicitarRtsp: (String) -> Unit = {},
            semMensagem: () -> Unit = {},
            onPlay: () -> Unit = {}
        ) = CameraBenuvemDTO(context, styledPlayerView, camera, relativeLayout, cameraProgressBar, solicitarRtsp, onPlay, semMensagem)
    }
}
