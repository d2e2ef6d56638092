package com.talbelia.center.model

import android.app.Activity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.media3.ui.PlayerView

/**
 * What CameraBenuvemHelper plays a Benuvem camera with: onRtsp gets an RTSP URL to play elsewhere,
 * onRtmp runs before the player starts an RTMP stream and onFinish is handed to that player.
 */
class CameraBenuvemDTO(
    val activity: Activity,
    val styledPlayerView: PlayerView,
    val camera: Camera? = null,
    val relativeLayout: RelativeLayout? = null,
    val progressBar: ProgressBar? = null,
    val onRtsp: (String) -> Unit = {},
    val onRtmp: () -> Unit = {},
    val onFinish: () -> Unit = {}
)
