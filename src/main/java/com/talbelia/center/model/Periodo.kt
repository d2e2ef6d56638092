/*
 * Carries a time window (start and end hour strings), its scheduling rule and an optional id
 * between Android components as a Parcelable. writeToParcel and Creator keep one field order: id
 * flag and id, start hour, nested rule, end hour.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Periodo(
    @SerializedName("id") var idPeriodo: Int? = null,
    var horaInicio: String = "",
    var regraAgendamento: RegraAgendamento = RegraAgendamento(),
    var horaFim: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val idPeriodo = idPeriodo
        // A lone 0 stands for a null id, so the reader skips the second int; 1 is followed by the
        // id itself.
        if (idPeriodo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idPeriodo)
        }
        parcel.writeString(horaInicio)
        // The rule is written inline, so its own CREATOR must consume exactly these bytes before
        // horaFim is read.
        regraAgendamento.writeToParcel(parcel, flags)
        parcel.writeString(horaFim)
    }

    class Creator : Parcelable.Creator<Periodo> {
        override fun createFromParcel(parcel: Parcel): Periodo {
            return Periodo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                RegraAgendamento.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Periodo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Periodo> = Creator()
    }
}
