/*
 * Holds one vote record with nullable ids and a description, filled from JSON by Gson
 * (idAssembleiaVoto maps to the "id" key) and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel carries no
 * field names.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AssembleiaVoto(
    @SerializedName("id")
    var idAssembleiaVoto: Int? = null,
    var opcaoVotoId: Int? = null,
    var itemAssembleiaId: Int? = null,
    var pessoaId: Int? = null,
    var descricao: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each nullable Int is written as a presence flag, 0 for null or 1 followed by the
            // value, so null survives the round trip; for example, pessoaId = 7 writes 1 then 7.
            if (idAssembleiaVoto == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(idAssembleiaVoto!!)
            }

            if (opcaoVotoId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(opcaoVotoId!!)
            }
            if (itemAssembleiaId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(itemAssembleiaId!!)
            }

            if (pessoaId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(pessoaId!!)
            }

            writeString(descricao)
        }
    }

    companion object CREATOR : Parcelable.Creator<AssembleiaVoto> {
        override fun createFromParcel(parcel: Parcel): AssembleiaVoto {
            // Kotlin evaluates arguments left to right, so each flag read pairs with the value
            // read right after it, in the same order they were written.
            return AssembleiaVoto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssembleiaVoto?> {
            return arrayOfNulls(size)
        }
    }
}
