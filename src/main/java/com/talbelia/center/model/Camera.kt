/*
 * Camera model parsed by Gson, taking its nested ConfigCameras from the "configCamerasDTO" key,
 * and parcelled through a nested Creator class exposed as the static CREATOR field. The companion
 * also builds Camera objects from two sources: one copies the channel and config fields of an
 * existing camera, the other maps an interphone camera's code, password and server.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talbelia.center.auth.Permission

class Camera(
    @SerializedName("id")
    val idCamera: Int = 0,
    val nome: String? = null,
    val codigo: String? = null,
    val habilitada: Boolean = false,
    @SerializedName("configCamerasDTO")
    var configCameras: ConfigCameras? = null,
    var canal: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(idCamera)
            writeString(nome)
            writeString(codigo)
            // The Boolean is stored as the Int 1 or 0; the reader turns any non-zero value back
            // into true.
            writeInt(if (habilitada) 1 else 0)
            // The nested config follows a presence flag and is written into this same parcel, so
            // its fields sit between habilitada and canal.
            if (configCameras == null) writeInt(0)
            else {
                writeInt(1)
                configCameras!!.writeToParcel(this, flags)
            }
            writeString(canal)
        }
    }

    class Creator : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
            return Camera(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ConfigCameras.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Camera> = Creator()

        fun isVisualizar(perfil: Perfil): Boolean {
            // True only when the profile's camera switch is on and the permission check also
            // passes.
            return perfil.isHabilitarCameras && Permission.hasPermission("113_R")
        }

        fun getCameraBenuvem(camera: Camera?): Camera {
            // A null camera still yields a Camera, with the channel and every copied config field
            // null and the id, name and code left at their defaults.
            val configCameras = camera?.configCameras
            return Camera(
                canal = camera?.canal,
                configCameras = ConfigCameras(
                    codCliente = configCameras?.codCliente,
                    codEmpresa = configCameras?.codEmpresa,
                    particao = configCameras?.particao,
                    sistemaVMS = configCameras?.sistemaVMS,
                    login = configCameras?.login,
                    senha = configCameras?.senha
                ),
            )
        }

        fun getCameraInterfone(interfone: InterfoneCamera): Camera {
            return Camera(
                codigo = interfone.codigo,
                configCameras = ConfigCameras(
                    senha = interfone.senha,
                    servidor = interfone.servidor
                )
            )
        }
    }
}
