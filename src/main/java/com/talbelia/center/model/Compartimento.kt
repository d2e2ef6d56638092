/*
 * Carries a compartment's two integer identifiers and optional size object as a Parcelable that
 * Gson can also fill. JSON "id" goes to idCompartimento while JSON "idCompartimento" goes to
 * identificacao. Each nullable field is parceled as a 0/1 presence int followed by its value.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Compartimento(
    @SerializedName("id") var idCompartimento: Int? = null,
    @SerializedName("idCompartimento") var identificacao: Int? = null,
    var tamanhoCompartimento: TamanhoCompartimento? = null
) : Parcelable {

    /**
     * Reads in writeToParcel's order; a 0 flag gives null and skips the value, so null, 5, null
     * travels as 0, 1, 5, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else TamanhoCompartimento.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        idCompartimento?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        identificacao?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        tamanhoCompartimento?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    /**
     * The companion is itself named CREATOR, so Kotlin exposes it as the static field Android's
     * unparceling looks up.
     */
    companion object CREATOR : Parcelable.Creator<Compartimento> {
        override fun createFromParcel(parcel: Parcel): Compartimento = Compartimento(parcel)
        override fun newArray(size: Int): Array<Compartimento?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
