package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.auth.Permission
import kotlinx.parcelize.Parcelize

/**
 * A document of the condominium with its category, optional subcategory and attachments.
 * isNaoPodeEditar comes from the server for the logged-in person.
 */
@Parcelize
class Documentos(
    @SerializedName("id")
    var idDocumentos: Int? = null,
    var nome: String? = null,
    var descricao: String? = null,
    var categoria: CategoriaDocumentos? = null,
    var subCategoria: SubCategoriaDocumentos? = null,
    var anexos: List<Anexo>? = null,
    var dataCadastroString: String? = null,
    @SerializedName("naoPodeEditar")
    var isNaoPodeEditar: Boolean = false
) : Parcelable {

    /**
     * Before sending, the category and subcategory are reduced to their ids.
     */
    fun prepararSalvar() {
        categoria = categoria?.let { CategoriaDocumentos(idCategoriaDocumentos = it.idCategoriaDocumentos) }
        subCategoria = subCategoria?.let { SubCategoriaDocumentos(idSubCategoriaDocumentos = it.idSubCategoriaDocumentos) }
    }

    companion object {
        fun iscriar(): Boolean = Permission.hasPermission(Permission.DOCUMENTO_CREATE)

        val isEditar: Boolean
            get() = Permission.hasPermission(Permission.DOCUMENTO_UPDATE)

        val isDeletar: Boolean
            get() = Permission.hasPermission(Permission.DOCUMENTO_DELETE)

        /**
         * The category screens are for those who may change categories.
         */
        fun isMostrarCategoria(): Boolean = iscriar() || isEditar || isDeletar
    }
}
