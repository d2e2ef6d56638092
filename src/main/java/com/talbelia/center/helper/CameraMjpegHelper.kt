package com.talbelia.center.helper

import android.view.View
import android.widget.ImageView

/**
 * The MJPEG pane of a camera view shows the frames of a stream as images.
 */
object CameraMjpegHelper {

    /**
     * Takes the last frame off the pane and hides it, so a camera shown next never starts on the
     * previous camera's picture.
     */
    fun stop(mjpegView: ImageView) {
        mjpegView.setImageDrawable(null)
        mjpegView.visibility = View.GONE
    }
}
