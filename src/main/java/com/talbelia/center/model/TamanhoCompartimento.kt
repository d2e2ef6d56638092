/*
 * Parcels a compartment size by hand: the nullable id goes as a presence flag followed by its
 * value, then the description, and CREATOR reads the fields back in that order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A compartment size of a locker, e.g. "P", "M", "G".
 */
class TamanhoCompartimento(
    @SerializedName("id") var idTamanhoCompartimento: Int? = null,
    var descricao: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written inline by Compartimento, so CREATOR reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only 0; an id of 5 writes 1 then 5, so the reader's first readInt
        // decides whether a second readInt follows.
        idTamanhoCompartimento?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(descricao)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TamanhoCompartimento> = object : Parcelable.Creator<TamanhoCompartimento> {
            override fun createFromParcel(parcel: Parcel): TamanhoCompartimento = TamanhoCompartimento(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TamanhoCompartimento?> = arrayOfNulls(size)
        }
    }
}
