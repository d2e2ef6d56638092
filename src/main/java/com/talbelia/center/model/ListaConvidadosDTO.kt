/*
 * Parcelable holder for a guest-list id, an area id and two lists of nested Parcelables, Convidado
 * and AutoCadastroVisitante. writeToParcel writes each nullable id as a flag plus value, then each
 * list as a count followed by each element's own writeToParcel output. The Parcel constructor
 * reads everything back in that exact order, so adding or moving a field means changing both sides
 * together.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class ListaConvidadosDTO(
    @SerializedName("id") var idListaConvidados: Int? = null,
    var idArea: Int? = null,
    var convidados: MutableList<Convidado> = mutableListOf(),
    var visitantePreCadastroListaConvidados: MutableList<AutoCadastroVisitante> = mutableListOf(),
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        mutableListOf<Convidado>().apply {
            // The count written before the list tells repeat how many Convidado records to read; a
            // count of 2 reads two consecutive records, and a wrong count shifts every field read
            // after it.
            repeat(parcel.readInt()) {
                add(Convidado.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<AutoCadastroVisitante>().apply {
            repeat(parcel.readInt()) {
                // The creator for AutoCadastroVisitante is obtained at runtime through parcelize's
                // parcelableCreator rather than a named CREATOR field.
                add(parcelableCreator<AutoCadastroVisitante>().createFromParcel(parcel))
            }
        },
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value for each nullable id
        val idListaConvidados = this.idListaConvidados
        if (idListaConvidados == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idListaConvidados)
        }
        val idArea = this.idArea
        if (idArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idArea)
        }
        // Elements are written with no presence flag, which matches the non-null element types of
        // both lists.
        parcel.writeInt(convidados.size)
        convidados.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(visitantePreCadastroListaConvidados.size)
        visitantePreCadastroListaConvidados.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListaConvidadosDTO> {
        override fun createFromParcel(parcel: Parcel): ListaConvidadosDTO {
            return ListaConvidadosDTO(parcel)
        }

        override fun newArray(size: Int): Array<ListaConvidadosDTO?> {
            return arrayOfNulls(size)
        }
    }

}
