/*
 * Data holder for a reply, filled by Gson with the "id" and "dataAsString" JSON keys mapped to
 * renamed fields, and passed between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and format. Changing one
 * without the other misaligns every later field.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RespostaChamado(@SerializedName("id")
                      var idRespostaChamado: Int? = null,
                      var descricao: String? = null,
                      var nomeApresentar: String? = null,
                      var status: String? = null,
                      @SerializedName("dataAsString")
                      var data: String? = null,
                      var publico: Boolean? = null,
                      var chamadoId: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (idRespostaChamado == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idRespostaChamado!!)
        }
        dest.writeString(descricao)
        dest.writeString(nomeApresentar)
        dest.writeString(status)
        dest.writeString(data)
        // The Boolean is written as a presence flag followed by 1 or 0. For example, false writes
        // 1,0, true writes 1,1, and null writes a single 0.
        if (publico == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (publico!!) 1 else 0)
        }
        if (chamadoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chamadoId!!)
        }
    }

    class Creator : Parcelable.Creator<RespostaChamado> {
        override fun createFromParcel(parcel: Parcel): RespostaChamado {
            // Reads in the exact write order. Each readInt()==0 test consumes the flag, and the
            // value is read only when the flag is 1. For publico, the pair 1,0 yields false.
            return RespostaChamado(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RespostaChamado?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RespostaChamado> = Creator()
    }

}
