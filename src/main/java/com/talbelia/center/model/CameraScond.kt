package com.talbelia.center.model

/**
 * The address and credentials CameraRtspHelper opens an RTSP stream with.
 */
class CameraScond(
    var url: String? = null,
    var login: String? = null,
    var senha: String? = null
) {
    companion object {
        /** A CFTV stream: the credentials come from the camera configuration, when there is one. */
        fun getCamera(url: String, configCameras: ConfigCameras?) =
            CameraScond(url, configCameras?.login, configCameras?.senha)

        /** A Benuvem stream: the URL it hands out carries its own access. */
        fun getCameraBenuvem(url: String) = CameraScond(url)
    }
}
