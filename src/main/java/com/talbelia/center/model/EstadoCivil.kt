package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Item do spinner de estado civil: mostra a descrição e é igual a outro do mesmo id, para que
 * ArrayAdapter.getPosition ache o item salvo na pessoa.
 */
class EstadoCivil(
    @SerializedName("id")
    val idEstadoCivil: Int?,
    val descricao: String?
) : Parcelable {

    override fun toString(): String = descricao ?: ""

    override fun equals(other: Any?): Boolean = other is EstadoCivil && other.idEstadoCivil == idEstadoCivil

    override fun hashCode(): Int = idEstadoCivil ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (idEstadoCivil == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idEstadoCivil)
        }
        dest.writeString(descricao)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstadoCivil> = object : Parcelable.Creator<EstadoCivil> {
            override fun createFromParcel(parcel: Parcel): EstadoCivil =
                EstadoCivil(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())

            override fun newArray(size: Int): Array<EstadoCivil?> = arrayOfNulls(size)
        }
    }
}
