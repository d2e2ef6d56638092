/*
 * Carries a door through a Parcel so that screens can pass it along. writeToParcel writes the
 * fields in a fixed order and CREATOR.createFromParcel reads them back one by one; the nested
 * Camera is written inline after a 0/1 presence flag.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Uma porta que o morador pode abrir. raio (metros) e as coordenadas, quando presentes, valem no
 * lugar dos de ConfigPorta; status é "ABERTA" ou "FECHADA" quando o condomínio informa.
 */
class Porta(
    @SerializedName("id")
    val idPorta: Int = 0,
    val doorId: String = "",
    val doorName: String? = null,
    val nomeApresentacao: String? = null,
    var status: String? = null,
    val raio: Double = 0.0,
    val latitude: String? = null,
    val longitude: String? = null,
    val veicular: Boolean = false,
    val camera: Camera? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each read in createFromParcel takes the next value, so adding or moving a field needs the
     * same change on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idPorta)
        dest.writeString(doorId)
        dest.writeString(doorName)
        dest.writeString(nomeApresentacao)
        dest.writeString(status)
        dest.writeDouble(raio)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeInt(if (veicular) 1 else 0)
        // camera is a val, so this null check smart-casts it and the call below needs no !!.
        if (camera == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            camera.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Porta> = object : Parcelable.Creator<Porta> {
            // doorId is non-null in Kotlin, so a null string read back becomes "". idPorta and
            // raio are primitives and come back exactly as written, 0 and 0.0 by default.
            override fun createFromParcel(parcel: Parcel): Porta = Porta(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Camera.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Porta?> = arrayOfNulls(size)
        }
    }
}
