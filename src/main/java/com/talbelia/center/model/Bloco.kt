/*
 * Block model with an id and a name, read from JSON by Gson and sent between components as a
 * Parcelable.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Bloco(
    @SerializedName("id")
    val idBloco: Int = 0,
    val nome: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // idBloco is a non-null Int, so it is written without a presence flag;
            // createFromParcel reads it back first, then the name.
            writeInt(idBloco)
            writeString(nome)
        }
    }

    companion object CREATOR : Parcelable.Creator<Bloco> {
        override fun createFromParcel(parcel: Parcel): Bloco {
            return Bloco(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Bloco?> {
            return arrayOfNulls(size)
        }
    }
}
