package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** O bloco (divisão) de uma unidade; o spinner mostra o nome. */
class Divisao(
    @SerializedName("id")
    val idDivisao: Int = 0,
    val nome: String? = null
) : Parcelable {

    override fun toString(): String = nome ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idDivisao)
        dest.writeString(nome)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Divisao> = object : Parcelable.Creator<Divisao> {
            override fun createFromParcel(parcel: Parcel): Divisao = Divisao(parcel.readInt(), parcel.readString())

            override fun newArray(size: Int): Array<Divisao?> = arrayOfNulls(size)
        }
    }
}
