/*
 * Holds seven weekday flags, from segunda to domingo. Gson fills them from the JSON, and they
 * travel between screens as seven ints in a Parcel, written and read in the same order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The weekdays a service provider works during the forecast's period.
 */
class PrestadorServico() : Parcelable {

    /**
     * SerializedName maps the key without the is prefix, so the JSON key segunda fills isSegunda;
     * the other six days work the same way.
     */
    @SerializedName("segunda")
    var isSegunda: Boolean = false

    @SerializedName("terca")
    var isTerca: Boolean = false

    @SerializedName("quarta")
    var isQuarta: Boolean = false

    @SerializedName("quinta")
    var isQuinta: Boolean = false

    @SerializedName("sexta")
    var isSexta: Boolean = false

    @SerializedName("sabado")
    var isSabado: Boolean = false

    @SerializedName("domingo")
    var isDomingo: Boolean = false

    /**
     * Reads the flags in the same segunda-to-domingo order that writeToParcel uses. The
     * no-argument constructor runs first, so every flag starts as false before it is read.
     */
    private constructor(parcel: Parcel) : this() {
        isSegunda = parcel.readInt() != 0
        isTerca = parcel.readInt() != 0
        isQuarta = parcel.readInt() != 0
        isQuinta = parcel.readInt() != 0
        isSexta = parcel.readInt() != 0
        isSabado = parcel.readInt() != 0
        isDomingo = parcel.readInt() != 0
    }

    /**
     * Each day becomes 1 or 0; for example, a provider who works only segunda and sexta writes
     * 1,0,0,0,1,0,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSegunda) 1 else 0)
        parcel.writeInt(if (isTerca) 1 else 0)
        parcel.writeInt(if (isQuarta) 1 else 0)
        parcel.writeInt(if (isQuinta) 1 else 0)
        parcel.writeInt(if (isSexta) 1 else 0)
        parcel.writeInt(if (isSabado) 1 else 0)
        parcel.writeInt(if (isDomingo) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrestadorServico> = object : Parcelable.Creator<PrestadorServico> {
            override fun createFromParcel(parcel: Parcel): PrestadorServico = PrestadorServico(parcel)

            override fun newArray(size: Int): Array<PrestadorServico?> = arrayOfNulls(size)
        }
    }
}
