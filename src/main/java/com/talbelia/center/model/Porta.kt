package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A door the user may open. latitude, longitude and a positive raio, when set, replace the
 * condominium's own in the distance check; doorId names it to the status service.
 */
class Porta(
    @SerializedName("id")
    val idPorta: Int = 0,
    val nomeApresentacao: String? = null,
    val doorName: String? = null,
    val doorId: String = "",
    var status: String? = null,
    val raio: Double = 0.0,
    val latitude: String? = null,
    val longitude: String? = null,
    val veicular: Boolean = false,
    val camera: Camera? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * ConfigPorta and ValidarRaio embed doors inline, so CREATOR must read exactly these fields in
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idPorta)
        parcel.writeString(nomeApresentacao)
        parcel.writeString(doorName)
        parcel.writeString(doorId)
        parcel.writeString(status)
        parcel.writeDouble(raio)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(if (veicular) 1 else 0)
        if (camera == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            camera.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Porta> = object : Parcelable.Creator<Porta> {
            override fun createFromParcel(parcel: Parcel): Porta = Porta(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString().orEmpty(),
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
