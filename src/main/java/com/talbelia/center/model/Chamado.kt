/*
 * Holds one record's identifier, text fields, permission-style flags, optional category and
 * optional attachment list, and moves it between Android components as a Parcelable. Gson fills it
 * from JSON, reading the keys "id" and "dataAberturaAsString" into idChamado and data. The Parcel
 * constructor must read values in exactly the order writeToParcel writes them.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.auth.Permission

class Chamado(
    @SerializedName("id") var idChamado: Int? = null,
    var assunto: String? = null,
    var descricao: String? = null,
    var nomeApresentar: String? = null,
    var status: String? = null,
    @SerializedName("dataAberturaAsString") var data: String? = null,
    var publico: Boolean = false,
    var autorChamado: Boolean = false,
    var chamadoResolvidoAutor: Boolean = false,
    var isChamadoUpdate: Boolean = false,
    var editarChamadoResolvido: Boolean = false,
    var possuiAnexo: Boolean = false,
    var podeResponder: Boolean = false,
    var categoria: CategoriaChamado? = null,
    var anexos: MutableList<Anexo>? = null
) : Parcelable {

    /**
     * Each nullable field is read as a presence int first: 0 yields null with nothing more
     * consumed, so an id of 7 travels as 1 then 7. Booleans travel as 0 or 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else CategoriaChamado.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else {
            // Exactly size attachments are read after the flag, so an empty list (1, 0) comes back
            // empty, not null.
            val size = parcel.readInt()
            MutableList(size) { Anexo.CREATOR.createFromParcel(parcel) }
        }
    )

    /**
     * Write order here is the wire format; reordering or adding a field without changing the
     * constructor shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        idChamado?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(assunto)
        dest.writeString(descricao)
        dest.writeString(nomeApresentar)
        dest.writeString(status)
        dest.writeString(data)
        dest.writeInt(if (publico) 1 else 0)
        dest.writeInt(if (autorChamado) 1 else 0)
        dest.writeInt(if (chamadoResolvidoAutor) 1 else 0)
        dest.writeInt(if (isChamadoUpdate) 1 else 0)
        dest.writeInt(if (editarChamadoResolvido) 1 else 0)
        dest.writeInt(if (possuiAnexo) 1 else 0)
        dest.writeInt(if (podeResponder) 1 else 0)
        categoria?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        anexos?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { anexo -> anexo.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    companion object {
        /**
         * Exposed as a static field because Android looks up CREATOR by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Chamado> = object : Parcelable.Creator<Chamado> {
            override fun createFromParcel(parcel: Parcel): Chamado = Chamado(parcel)
            override fun newArray(size: Int): Array<Chamado?> = arrayOfNulls(size)
        }

        /**
         * Recomputed on each read through Permission.hasPermission rather than cached, and shared
         * by all instances.
         */
        val isVisualizar: Boolean
            get() = Permission.hasPermission("122_R")
    }

    override fun describeContents(): Int = 0
}
