/*
 * Fetches a SigmaIM stream description for a camera and passes its url and token to a
 * CameraExoPlayerHelper that plays it in the given PlayerView. The camera overload asks
 * CameraHelper for the description, stores it in cameraSigmaIM, then calls the argument-less
 * overload, and close forwards to whichever player helper was built last.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.media3.ui.PlayerView

import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraSigmaIM

class CameraSigmaIMHelper(
    private val activity: Activity,
    private val styledPlayerView: PlayerView,
    private val relativeLayout: RelativeLayout?,
    private val progressBar: ProgressBar?,
    private val onError: () -> Unit = {},
    private val onSuccess: () -> Unit = {}
) {

    var cameraSigmaIM: CameraSigmaIM? = null
        private set

    private var cameraM3u8Helper: CameraExoPlayerHelper? = null

    fun execute(camera: Camera?, error: () -> Unit = {}) {
        CameraHelper.requetCameraSigmaIM(
            camera = camera,
            listener = {
                this.cameraSigmaIM = it
                execute()
            },
            error = error
        )
    }

    fun execute(
        url: String = cameraSigmaIM?.url!!,
        token: String = cameraSigmaIM?.token!!,
    ) {
        cameraM3u8Helper = CameraExoPlayerHelper(
            context = activity,
            url = url,
            playerView = styledPlayerView,
            relativeLayout = relativeLayout,
            progressBar = progressBar,
            onFinish = onSuccess,
            token = token,
            onError = onError
        )
        cameraM3u8Helper?.execute()
    }

    // Returns null when execute has not yet built a player helper.
    fun close(): Unit? {
        return cameraM3u8Helper?.close()
    }
}
