/*
 * Dialog for creating or editing a subcategory under a given parent category. It follows the same
 * base-dialog flow as the category dialog. Only a name is needed, and the subcategory is always
 * linked to cat. Before the create or edit request, sub.prepararSalvar runs, and the server's
 * result goes to the callback.
 */
package com.talbelia.center.viewModel

import android.app.Activity
import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.SubCategoriaDocumentos
import com.talbelia.center.network.documentos.DocumentosManager

class AddSubCategoriaDocumentosDialog(
    context: Activity,
    private var subCategoriaDocumentos: SubCategoriaDocumentos?,
    private val cat: CategoriaDocumentos,
    categoria: (Any?) -> Unit
) : BaseAddCategoriaDocumentosDialog(context, subCategoriaDocumentos, categoria) {

    /**
     * Unlike the category dialog, there is no colour here, so a non-empty name is enough to enable
     * saving.
     */
    override val isDesativarButton get() = nome.isEmpty()
    override val resIdMsgSucesso get() =
        if (subCategoriaDocumentos == null) R.string.nova_subcategoria_salva else R.string.subcategoria_editada

    override fun salvar() {
        val subCategoria = prepararsubCategoria()
        if (subCategoria.idSubCategoriaDocumentos == null) salvarSubcategoria(subCategoria)
        else editarSubcategoria(subCategoria)
    }

    override val resIdTitulo get() = R.string.nova_subcategoria

    /**
     * Both paths set the parent to cat, so an edited subcategory is re-linked to the dialog's
     * category.
     */
    private fun prepararsubCategoria() =
        if (subCategoriaDocumentos == null) SubCategoriaDocumentos(
            categoria = cat,
            nome = nome
        )
        else subCategoriaDocumentos!!.apply {
            nome = this@AddSubCategoriaDocumentosDialog.nome
            // Inside apply, categoria means the entity's property, not the dialog's callback.
            categoria = cat
        }

    private fun salvarSubcategoria(sub: SubCategoriaDocumentos) {
        // It stops before showing the loading dialog when there is no connection.
        if (naoPossuiConexao()) return
        val loading = Alertas.carregando(
            context,
            context.getString(R.string.salvando_subcategoria_documentos)
        )
        // prepararSalvar runs before the request on both the create path and the edit path.
        sub.prepararSalvar()
        DocumentosManager().saveSubcategoria(
            sub,
            { loading.show() },
            { loading.dismiss() },
            {
                // Here categoria is the base dialog's callback. It receives whatever the server
                // returned.
                categoria(it)
                snackFinalizar()
            },
            ::msgErro
        )
    }

    private fun editarSubcategoria(sub: SubCategoriaDocumentos) {
        if (naoPossuiConexao()) return
        val loading = Alertas.carregando(
            context,
            context.getString(R.string.editando_subcategoria_documentos)
        )
        sub.prepararSalvar()
        DocumentosManager().editarSubcategoria(
            sub,
            { loading.show() },
            { loading.dismiss() },
            {
                categoria(it)
                snackFinalizar()
            },
            ::msgErro
        )
    }

    override val isCategoria get() = false

}
