/*
 * Describes a geographic area by latitude, longitude and radius, together with its list of portas
 * and whether their status is taken into account. It moves between Android components as a
 * Parcelable, and the reader must take the fields in exactly the order they are written.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ConfigPorta(
    var latitude: String? = "0.0",
    var longitude: String? = "0.0",
    var raio: Double? = 0.0,
    @SerializedName("considerarStatusPorta")
    var isConsiderarStatusPorta: Boolean = false,
    var portas: MutableList<Porta> = ArrayList(),
    val nome: String? = null
) : Parcelable {

    override fun writeToParcel(p0: Parcel, p1: Int) = with(p0) {
        // writeString accepts null, so the coordinate strings need no presence flag, unlike raio.
        writeString(latitude)
        writeString(longitude)

        if (raio == null) writeInt(0) else {
            writeInt(1)
            writeDouble(raio!!)
        }

        writeInt(if (isConsiderarStatusPorta) 1 else 0)

        // portas is non-null, so only its size comes before the entries; on reading, each entry is
        // rebuilt with Porta.CREATOR.
        writeInt(portas.size)
        portas.forEach { it.writeToParcel(p0, p1) }
        writeString(nome)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigPorta> {
        override fun createFromParcel(p0: Parcel): ConfigPorta = with(p0) {
            ConfigPorta(
                latitude = readString(),
                longitude = readString(),
                raio = if (readInt() == 0) null else readDouble(),
                isConsiderarStatusPorta = readInt() != 0,
                portas = ArrayList<Porta>().apply {
                    val size = readInt()
                    for (i in 0 until size) add(Porta.CREATOR.createFromParcel(p0))
                },
                nome = readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigPorta?> = arrayOfNulls(size)
    }

}
