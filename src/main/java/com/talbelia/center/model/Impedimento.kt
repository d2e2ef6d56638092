/*
 * A blocked period with optional start and end dates, a description and a holiday flag read from
 * the JSON field "feriado". It is parcelled in a fixed order: two serialized dates, the string,
 * then the flag as an int.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

class Impedimento(
    var dataInicio: Date? = null,
    var dataFim: Date? = null,
    var descricao: String = "",
    @SerializedName("feriado")
    var isFeriado: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Dates go through Java serialization, and a null date is written and read back as null.
        dest.writeSerializable(dataInicio)
        dest.writeSerializable(dataFim)
        dest.writeString(descricao)
        dest.writeInt(if (isFeriado) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Impedimento> = object : Parcelable.Creator<Impedimento> {
            // descricao is non-null on write, so readString() gives a value back. The !! holds
            // only while the write order stays the same.
            override fun createFromParcel(parcel: Parcel): Impedimento {
                return Impedimento(
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Impedimento?> {
                return arrayOfNulls(size)
            }
        }
    }
}
