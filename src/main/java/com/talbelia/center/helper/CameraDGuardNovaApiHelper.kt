/*
 * Authenticates through DGuardNovaApiManager with a camera's stored settings and streams the
 * result in an ObriVioVideoView. execute checks the config, server and camera code, builds a base
 * URL, and on success keeps the credentials and calls play; any missing value or failure ends in
 * onError. close detaches the listener, stops the stream and clears the credentials.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.talbelia.center.model.Camera
import com.talbelia.center.model.dguardnovaapi.CameraCredentials
import com.talbelia.center.network.dguardnovaapi.DGuardNovaApiManager
import com.obrivio.ObriVioVideoView

class CameraDGuardNovaApiHelper(
    private val activity: Activity,
    private val videoView: ObriVioVideoView,
    private val relativeLayout: RelativeLayout?,
    private val progressBar: ProgressBar?
) {
    var credentials: CameraCredentials? = null
        private set

    fun execute(camera: Camera?, onError: () -> Unit = {}) {
        val configCameras = camera?.configCameras
        if (configCameras == null) {
            onError()
            return
        }

        val servidor = configCameras.servidor
        if (servidor == null) {
            onError()
            return
        }
        val baseUrl = buildBaseUrl(servidor, configCameras.porta)
        // A missing token, login or password is sent as an empty string rather than treated as an
        // error.
        val token = configCameras.dguardNovaApiToken.orEmpty()
        val deviceId = camera.codigo ?: run {
            onError()
            return
        }

        DGuardNovaApiManager(baseUrl, token).authenticate(
            login = configCameras.login.orEmpty(),
            password = configCameras.senha.orEmpty(),
            cameraId = deviceId,
            onSuccess = {
                credentials = it
                play(it.streamUrl, it.authToken, onError)
            },
            onError = { onError() }
        )
    }

    fun play(streamUrl: String, authToken: String, onError: () -> Unit = {}) {
        videoView.setEventListener(object : ObriVioVideoView.VideoEventListener {
            override fun onStreamStarted() = Unit
            override fun onStreamStopped() = Unit
            // Stream errors are posted to the UI thread before onError runs.
            override fun onStreamError(error: String) = activity.runOnUiThread { onError() }
        })
        videoView.setStreamUrl(streamUrl)
        videoView.setAuthToken(authToken)
        videoView.setAutoPlay(true)
        videoView.startStream()
    }

    fun close() {
        videoView.setEventListener(null)
        videoView.stopStream()
        credentials = null
    }

    companion object {
        fun buildBaseUrl(servidor: String, porta: Int): String {
            val urlHasPort = Regex("""https?://[^/]+:\d+.*""").matches(servidor)
            val baseUrl = if (porta > 0 && !urlHasPort) "$servidor:$porta" else servidor
            return if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        }
    }
}
