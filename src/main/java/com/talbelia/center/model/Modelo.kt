/*
 * Parcelable holder for an optional id and a name. writeToParcel writes the id as a 0/1 presence
 * flag followed by the value, then the name as a nullable string. The Parcel constructor reads
 * these back in the same order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Modelo(
    @SerializedName("id") var idModelo: Int? = null,
    var nome: String? = null,
) : Parcelable {
    /**
     * For idModelo 5 and nome "X" the parcel holds 1, 5, "X"; a null id leaves only 0, and the
     * next read is the name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value for the nullable id
        val idModelo = this.idModelo
        if (idModelo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idModelo)
        }
        parcel.writeString(nome)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Modelo> {
        override fun createFromParcel(parcel: Parcel): Modelo {
            return Modelo(parcel)
        }

        override fun newArray(size: Int): Array<Modelo?> {
            return arrayOfNulls(size)
        }
    }
}
