/*
 * Parcels the keyword and duress password by hand: two nullable strings, written and read back in
 * the same order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Keyword and duress password of a person.
 */
class SegurancaPessoa(
    var palavraChave: String? = null,
    var senhaCoacao: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(palavraChave)
        parcel.writeString(senhaCoacao)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SegurancaPessoa> {
        override fun createFromParcel(parcel: Parcel): SegurancaPessoa =
            SegurancaPessoa(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SegurancaPessoa?> = arrayOfNulls(size)
    }
}
