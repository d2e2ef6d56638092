package com.talbelia.center.model

/** Um fluxo RTSP e as credenciais para abri-lo. */
class CameraScond(
    val url: String?,
    val login: String? = null,
    val senha: String? = null
) {
    companion object {
        /** O fluxo com as credenciais da configuração de câmeras; sem configuração, sem credenciais. */
        fun getCamera(url: String?, configCameras: ConfigCameras?): CameraScond =
            CameraScond(url, configCameras?.login, configCameras?.senha)

        /** As URLs da Benuvem já trazem o acesso; o fluxo vai sem credenciais. */
        fun getCameraBenuvem(url: String?): CameraScond = CameraScond(url)
    }
}
