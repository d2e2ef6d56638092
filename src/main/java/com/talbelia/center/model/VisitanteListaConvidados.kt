/*
 * Links a guest (Convidado) to a guest list (ListaConvidados) under a UUID that Gson reads from
 * the id key, and makes that link Parcelable. writeToParcel writes the UUID as a Serializable,
 * then writes each nested object after an int flag: 0 for null, 1 for present. Creator reads the
 * values back in that same order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import java.util.UUID

class VisitanteListaConvidados(

    @SerializedName("id")
    var idVisitanteListaConvidados: UUID? = null,

    var convidado: Convidado? = null,
    var listaConvidados: ListaConvidados? = null,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.idVisitanteListaConvidados)

        // Presence flag followed by the parceled value
        if (this.convidado == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            convidado?.writeToParcel(dest, flags)
        }
        if (this.listaConvidados == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            listaConvidados?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitanteListaConvidados> = Creator()

        /**
         * Wraps the Int id in a new ListaConvidados, and the link's own UUID stays null. For
         * example, get(c, 7) pairs c with ListaConvidados(7).
         */
        fun get(convidado: Convidado?, idListaConvidados: Int): VisitanteListaConvidados {
            val convidados = ListaConvidados(idListaConvidados)
            return VisitanteListaConvidados(convidado = convidado, listaConvidados = convidados)
        }
    }

    class Creator : Parcelable.Creator<VisitanteListaConvidados> {
        /**
         * Constructor arguments are evaluated left to right, so the convidado flag and body are
         * read before the list flag, which matches the write order. Convidado is rebuilt with its
         * CREATOR, and ListaConvidados with parcelableCreator.
         */
        override fun createFromParcel(parcel: Parcel): VisitanteListaConvidados {
            return VisitanteListaConvidados(
                parcel.readSerializable() as UUID?,
                if (parcel.readInt() == 0) null else Convidado.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ListaConvidados>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisitanteListaConvidados?> {
            return arrayOfNulls(size)
        }
    }
}
