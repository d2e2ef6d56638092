/*
 * An intercom configuration holding internal and external addresses and ports, login data,
 * extension numbers, call timeout, tenant, a WebRTC flag, two optional cameras and a SIP flag. It
 * travels between components as a Parcelable. Each nullable Int and each camera is written as a 0
 * or 1 marker followed by the value only when present, and CREATOR reads the fields in the same
 * order. A new field has to be added at the same position in writeToParcel and in
 * createFromParcel, or every later value is read from the wrong bytes.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.talbelia.center.extension.isTrue

class Interfone(
    val nome: String? = null,
    val urlI: String? = null,
    val portaI: Int? = null,
    val urlE: String? = null,
    val portaE: Int? = null,
    val usuario: String? = null,
    val senha: String? = null,
    val ramal: String? = null,
    val portaId: String? = null,
    val porta2Id: String? = null,
    val data: String? = null,
    val mod: String? = null,
    val tempoChamada: Int? = null,
    val tenant: String? = null,
    val webRTC: Boolean = false,
    val cameraVMS1: InterfoneCamera? = null,
    val cameraVMS2: InterfoneCamera? = null,
    val ramalDestino: String? = null,
    val isSip: Boolean = false
) : Parcelable {

    /**
     * The result comes from the isTrue extension applied to cameraVMS1. isCameraSecundaria does
     * the same for cameraVMS2.
     */
    fun isCamera(): Boolean = cameraVMS1.isTrue()

    fun isCameraSecundaria(): Boolean = cameraVMS2.isTrue()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format. For example, portaI = 8080 writes 1 then 8080,
     * while a null portaI writes only 0 and the reader goes straight to urlE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nome)
        dest.writeString(urlI)
        if (portaI == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(portaI)
        }
        dest.writeString(urlE)
        if (portaE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(portaE)
        }
        dest.writeString(usuario)
        dest.writeString(senha)
        dest.writeString(ramal)
        dest.writeString(portaId)
        dest.writeString(porta2Id)
        dest.writeString(data)
        dest.writeString(mod)
        if (tempoChamada == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tempoChamada)
        }
        dest.writeString(tenant)
        dest.writeInt(if (webRTC) 1 else 0)
        // Each camera is a marker followed by the camera's own writeToParcel output, so its size
        // varies and the fields after it depend on it being read in full.
        if (cameraVMS1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cameraVMS1.writeToParcel(dest, flags)
        }
        if (cameraVMS2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cameraVMS2.writeToParcel(dest, flags)
        }
        // Read only after both cameras.
        dest.writeString(ramalDestino)
        dest.writeInt(if (isSip) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interfone> = object : Parcelable.Creator<Interfone> {
            // The arguments are evaluated left to right, which matches the write order. Each
            // "readInt() == 0" consumes the marker before the value read.
            override fun createFromParcel(parcel: Parcel): Interfone {
                return Interfone(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else /*portaI*/parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else /*portaE*/parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else /*tempoChamada*/parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else InterfoneCamera.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else InterfoneCamera.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Interfone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
