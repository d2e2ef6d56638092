package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Booking rule of a common area. diasSemana holds the Calendar.DAY_OF_WEEK values that can be
 * booked; an empty list leaves every weekday open. periodoAgendamento holds the predefined time
 * slots; an empty list means free start and end times.
 */
class RegraAgendamento(
    @SerializedName("id") var idRegraAgendamento: Int? = null,
    var valorAgendamento: BigDecimal = BigDecimal("0.00"),
    var observacaoObrigatoria: Boolean = false,
    var agendamentoUnico: Boolean = false,
    var temTermosDeUso: Boolean = false,
    var nomeTermosDeUso: String = "",
    var diasSemana: MutableList<Int> = ArrayList(),
    var periodoAgendamento: MutableList<Periodo> = ArrayList()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written inline by Periodo as well, so the read order in CREATOR must match exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = idRegraAgendamento
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(valorAgendamento.toPlainString())
        parcel.writeInt(if (observacaoObrigatoria) 1 else 0)
        parcel.writeInt(if (agendamentoUnico) 1 else 0)
        parcel.writeInt(if (temTermosDeUso) 1 else 0)
        parcel.writeString(nomeTermosDeUso)
        parcel.writeInt(diasSemana.size)
        diasSemana.forEach { parcel.writeInt(it) }
        parcel.writeInt(periodoAgendamento.size)
        periodoAgendamento.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegraAgendamento> = object : Parcelable.Creator<RegraAgendamento> {
            override fun createFromParcel(parcel: Parcel): RegraAgendamento = RegraAgendamento(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                BigDecimal(parcel.readString() ?: "0.00"),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                MutableList(parcel.readInt()) { parcel.readInt() },
                MutableList(parcel.readInt()) { Periodo.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<RegraAgendamento?> = arrayOfNulls(size)
        }
    }
}
