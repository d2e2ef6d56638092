package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A division of the condominium (a block or tower) that units belong to.
 */
class Divisao(
    @SerializedName("id")
    val idDivisao: Int = 0,
    val nome: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Unidade embeds this inline, so CREATOR must read exactly these two fields. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idDivisao)
        parcel.writeString(nome)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Divisao> = object : Parcelable.Creator<Divisao> {
            override fun createFromParcel(parcel: Parcel): Divisao = Divisao(parcel.readInt(), parcel.readString())
            override fun newArray(size: Int): Array<Divisao?> = arrayOfNulls(size)
        }
    }
}
