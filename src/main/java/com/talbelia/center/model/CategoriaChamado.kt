package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Category of an occurrence. abrirPublico tells whether an occurrence of this category may be
 * opened as public by any resident.
 */
class CategoriaChamado(
    @SerializedName("id") var idCategoriaChamado: Int? = null,
    var descricao: String? = null,
    var abrirPublico: Boolean = false
) : Parcelable {

    /**
     * The label shown for the category: a description sent as an enum constant name
     * ("MANUTENCAO_PREDIAL") reads "Manutencao predial"; any other description is shown as it is.
     */
    val descricaoToEnum: String
        get() {
            val texto = descricao ?: return ""
            if (!texto.matches(Regex("[A-Z0-9_]+"))) return texto
            return texto.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
        }

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        idCategoriaChamado?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(descricao)
        dest.writeInt(if (abrirPublico) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriaChamado> = object : Parcelable.Creator<CategoriaChamado> {
            override fun createFromParcel(parcel: Parcel): CategoriaChamado = CategoriaChamado(parcel)
            override fun newArray(size: Int): Array<CategoriaChamado?> = arrayOfNulls(size)
        }

        /**
         * The categories in the order they are offered: by label, ignoring case.
         */
        fun get(categorias: List<CategoriaChamado>): List<CategoriaChamado> =
            categorias.sortedBy { it.descricaoToEnum.lowercase() }
    }
}
