package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Item do spinner de escolaridade: mostra a descrição e é igual a outro do mesmo id, para que
 * ArrayAdapter.getPosition ache o item salvo na pessoa.
 */
class Escolaridade(
    @SerializedName("id")
    val idEscolaridade: Int?,
    val descricao: String?
) : Parcelable {

    override fun toString(): String = descricao ?: ""

    override fun equals(other: Any?): Boolean = other is Escolaridade && other.idEscolaridade == idEscolaridade

    override fun hashCode(): Int = idEscolaridade ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (idEscolaridade == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idEscolaridade)
        }
        dest.writeString(descricao)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Escolaridade> = object : Parcelable.Creator<Escolaridade> {
            override fun createFromParcel(parcel: Parcel): Escolaridade =
                Escolaridade(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())

            override fun newArray(size: Int): Array<Escolaridade?> = arrayOfNulls(size)
        }
    }
}
