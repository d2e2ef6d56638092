package com.talbelia.center.model

import android.app.Activity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.media3.ui.PlayerView

/**
 * O que CameraBenuvemHelper precisa para mostrar uma câmera Benuvem: onde tocar o vídeo RTMP e o
 * que fazer quando a câmera só tem RTSP (onRtsp com a URL), quando o RTMP começa (onRtmp) e quando
 * o vídeo termina de carregar (onFinish).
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
)
