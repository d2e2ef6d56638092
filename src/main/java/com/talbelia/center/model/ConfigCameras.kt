/*
 * Holds a camera-server configuration that Gson fills from JSON and that is passed between Android
 * components as a Parcelable. Companion helpers check which VMS is configured and build image or
 * playback URLs from a Camera's configCameras. The URLs join servidor, porta, the encoded
 * credentials and the camera codigo into a VMS-specific path. When the configuration or VMS does
 * not match, the helpers return an empty string or null. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because the parcel carries no field
 * names.
 */
package com.talbelia.center.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.enums.SistemaVMS
import com.talbelia.center.extension.toFormattedDateISORange
import com.talbelia.center.extension.toFormattedDateTimeObject

class ConfigCameras(
    @SerializedName("id")
    val id: Int = 0,
    val login: String? = null,
    val porta: Int = 0,
    val senha: String? = null,
    val servidor: String? = null,
    var hostRtsp: String? = null,
    var codCliente: String? = null,
    var particao: String? = null,
    var codEmpresa: String? = null,
    val sistemaVMS: SistemaVMS? = null,
    val cameras: List<Camera>? = null,
    @SerializedName(value = "dguardNovaApiToken", alternate = ["dguard_nova_api_token", "dguardApiToken"])
    val dguardNovaApiToken: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigCameras> = Creator()

        /**
         * Identity comparison matches == for enum constants; this overload needs a non-null
         * config.
         */
        fun isSistemaWmsSigma(config: ConfigCameras): Boolean = SistemaVMS.DIGIFORTSIGMA === config.sistemaVMS

        fun isCftv(config: ConfigCameras?): Boolean = SistemaVMS.CFTV == config?.sistemaVMS

        fun isBenuvem(config: ConfigCameras?): Boolean = SistemaVMS.BENUVEM == config?.sistemaVMS

        fun isSigmaIM(config: ConfigCameras?): Boolean = SistemaVMS.SIGMAIM == config?.sistemaVMS

        fun isDGuardNovaApi(config: ConfigCameras?): Boolean = SistemaVMS.DGUARD_NOVA_API == config?.sistemaVMS

        /**
         * True when at least one porta's camera is configured for Digifort Sigma; false for an
         * empty list or when every chain has a null link.
         */
        fun isSistemaWmsSigma(portas: List<Porta>): Boolean = portas.any { SistemaVMS.DIGIFORTSIGMA === it.camera?.configCameras?.sistemaVMS }

        fun getUrlSigmaIM(camera: Camera?): String? {
            if (camera == null || camera.configCameras == null) return null

            return camera.configCameras?.servidor + "partner/channels/${camera.codigo}/thumbnail.jpg"
        }

        fun getUrlSigmaIM(interfoneCamera: InterfoneCamera?): String? {
            if (interfoneCamera == null) return null

            return interfoneCamera.servidor + "partner/channels/${interfoneCamera.codigo}/thumbnail.jpg"
        }

        fun getURLSnapshotPlayback(camera: Camera?, ticketMail: ComprovanteCorrespondencia? = null): String {
            val configCameras = camera?.configCameras

            // Null when no ticket is given; the -15 offset goes to the extension, which returns
            // the date and time parts used below.
            val time = ticketMail?.dtAcionamentoAsString?.toFormattedDateTimeObject(-15L)

            val sistemaVMS = SistemaVMS.DIGIFORTSIGMA === configCameras?.sistemaVMS
            if (configCameras != null && sistemaVMS) {
                return "${configCameras.servidor}:${configCameras.porta}" +
                        "/Interface/Cameras/Playback/GetSnapshot?" +
                        "AuthUser=${Uri.encode(configCameras.login)}&" +
                        "AuthPass=${Uri.encode(configCameras.senha)}&" +
                        "Camera=${camera?.codigo}&" +
                        "Width=720&Height=360&Quality=80&Date=${time?.date}&Time=${time?.time}&Profile=Mobile"
            }
            return ""
        }

        fun getUrlPlayback(camera: Camera?, ticketMail: ComprovanteCorrespondencia? = null): String {
            // Returns an empty string at once when the camera or its configuration is missing, so
            // the when below works on a non-null config.
            val configCameras = camera?.configCameras ?: return ""

            val time = ticketMail?.dtAcionamentoAsString?.toFormattedDateTimeObject(-15L)

            return when (configCameras.sistemaVMS) {

                SistemaVMS.DIGIFORTSIGMA -> {
                    "${configCameras.servidor}:${configCameras.porta}" +
                            "/Interface/Cameras/Playback/GetJPEGStream?" +
                            "AuthUser=${Uri.encode(configCameras.login)}&" +
                            "AuthPass=${Uri.encode(configCameras.senha)}&" +
                            "Camera=${camera?.codigo}&" +
                            "Quality=100&StartDate=${time?.date}&StartTime=${time?.time}&Profile=Mobile"
                }

                SistemaVMS.SIGMAIM -> {
                    // The window runs from -15 to +15 around the ticket's activation time,
                    // formatted by the ISO range extension; both values are null without a ticket.
                    val startDate = ticketMail?.dtAcionamentoAsString?.toFormattedDateISORange(-15)
                    val endDate = ticketMail?.dtAcionamentoAsString?.toFormattedDateISORange(15)
                    // This return exits the function with the HLS playlist URL; the other branches
                    // yield their value through the when, and any other VMS gives "".
                    return configCameras.servidor + "partner/channels/${camera?.codigo}/playback/playlist.m3u8?startDate=$startDate&endDate=$endDate"
                }

                else -> ""
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(login)
        writeInt(this@ConfigCameras.porta)
        writeString(senha)
        writeString(servidor)
        writeString(hostRtsp)
        writeString(codCliente)
        writeString(particao)
        writeString(codEmpresa)

        // The nullable enum gets a 0/1 presence flag and is stored by name; createFromParcel reads
        // it back with valueOf, so the reading side must still have a constant with that name.
        if (sistemaVMS == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(sistemaVMS.name)
        }

        if (cameras == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cameras.size)
            cameras.forEach { it.writeToParcel(this, flags) }
        }

        writeString(dguardNovaApiToken)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ConfigCameras> {

        override fun createFromParcel(inParcel: Parcel): ConfigCameras = with(inParcel) {
            ConfigCameras(
                id = readInt(),
                login = readString(),
                porta = readInt(),
                senha = readString(),
                servidor = readString(),
                hostRtsp = readString(),
                codCliente = readString(),
                particao = readString(),
                codEmpresa = readString(),
                sistemaVMS = if (readInt() == 0) null else SistemaVMS.valueOf(readString()!!),
                cameras = if (readInt() == 0) null else ArrayList<Camera>().apply {
                    val size = readInt()
                    for (i in 0 until size) add(Camera.CREATOR.createFromParcel(inParcel))
                },
                dguardNovaApiToken = readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigCameras?> = arrayOfNulls(size)
    }

}
