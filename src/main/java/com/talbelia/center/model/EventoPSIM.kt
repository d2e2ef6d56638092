/*
 * Event record with nullable fields; Gson maps the JSON key "id" to idEventoPSIM. For parcelling,
 * each nullable Int is written as a 0 flag for null, or a 1 flag followed by the value. The
 * Boolean is written as 1 or 0. createFromParcel reads in exactly writeToParcel's order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EventoPSIM(
    @SerializedName("id")
    var idEventoPSIM: Int? = null,
    var direcao: Int? = null,
    var mensagem: String? = null,
    var dataEvento: String? = null,
    var tipo: String? = null,
    var nomePorta: String? = null,
    var nomeTipoAbertura: String? = null,
    var autorizado: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventoPSIM> {
            override fun createFromParcel(parcel: Parcel) = EventoPSIM(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<EventoPSIM?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (idEventoPSIM == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(idEventoPSIM!!)
        }

        if (direcao == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(direcao!!)
        }

        dest.writeString(mensagem)
        dest.writeString(dataEvento)
        dest.writeString(tipo)
        dest.writeString(nomePorta)
        dest.writeString(nomeTipoAbertura)
        dest.writeInt(if (autorizado) 1 else 0)
    }
}
