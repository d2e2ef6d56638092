package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SubCategoriaDocumentos(
    @SerializedName("id")
    var idSubCategoriaDocumentos: Int? = null,
    var nome: String? = null,
    var categoria: CategoriaDocumentos? = null
) : Parcelable {

    /**
     * Before sending, the parent category is reduced to its id, so its own subcategory list and
     * groups are not sent along.
     */
    fun prepararSalvar() {
        categoria = categoria?.let { CategoriaDocumentos(idCategoriaDocumentos = it.idCategoriaDocumentos) }
    }

    override fun toString(): String = nome ?: ""
}
