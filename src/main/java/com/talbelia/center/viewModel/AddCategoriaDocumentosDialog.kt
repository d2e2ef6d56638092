/*
 * Dialog for creating or editing a document category. The base dialog supplies the fields (nome,
 * cor, grupos) and calls salvar. salvar turns those fields into a CategoriaDocumentos and sends it
 * to the server to be created or updated. On success it passes the server's result to the callback
 * and shows the finishing snackbar.
 */
package com.talbelia.center.viewModel

import android.app.Activity
import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.network.documentos.DocumentosManager

class AddCategoriaDocumentosDialog(
    context: Activity,
    private var categoriaDocumentos: CategoriaDocumentos?,
    categoria: (Any?) -> Unit
) : BaseAddCategoriaDocumentosDialog(context, categoriaDocumentos, categoria) {

    /**
     * Saving stays disabled until there is a name and a colour has been picked.
     */
    override val isDesativarButton get() = nome.isEmpty() || cor == null
    /**
     * This depends on whether an existing category was passed in, not on the state of the prepared
     * object.
     */
    override val resIdMsgSucesso get() =
        if (categoriaDocumentos == null) R.string.nova_categoria_salva else R.string.categoria_editada

    override fun salvar() {
        val categoria = prepararCategoria()
        // The prepared object's id decides between creating and updating.
        if (categoria.idCategoriaDocumentos == null) salvarCategoria(categoria)
        else editarCategoria(categoria)
    }

    override val resIdTitulo get() = R.string.nova_categoria

    /**
     * When editing, apply changes the caller's instance in place. The caller sees the new values
     * even if the server call later fails.
     */
    private fun prepararCategoria() =
        if (categoriaDocumentos == null) CategoriaDocumentos(
            cor = cor?.codigoCor,
            nome = nome,
            grupos = grupos
        )
        else categoriaDocumentos!!.apply {
            // The qualifier is needed here. Inside apply, a bare nome, cor or grupos would mean
            // the entity's own property and assign it to itself.
            nome = this@AddCategoriaDocumentosDialog.nome
            cor = this@AddCategoriaDocumentosDialog.cor?.codigoCor
            grupos = this@AddCategoriaDocumentosDialog.grupos
        }

    private fun salvarCategoria(categoria: CategoriaDocumentos) {
        // With no connection it returns before creating the loading dialog or making any request.
        if (naoPossuiConexao()) return
        val loading = Alertas.carregando(
            context,
            context.getString(R.string.salvando_categoria_documentos)
        )
        DocumentosManager().saveCategoria(
            categoria,
            { loading.show() },
            { loading.dismiss() },
            {
                // this.categoria is the callback held by the base dialog, not the category being
                // saved.
                this.categoria(it)
                snackFinalizar()
            },
            ::msgErro
        )
    }

    private fun editarCategoria(categoria: CategoriaDocumentos) {
        if (naoPossuiConexao()) return
        val loading = Alertas.carregando(
            context,
            context.getString(R.string.editando_categoria_documentos)
        )
        DocumentosManager().editarCategoria(
            categoria,
            { loading.show() },
            { loading.dismiss() },
            {
                this.categoria(it)
                snackFinalizar()
            },
            ::msgErro
        )
    }

    /**
     * Returns true here and false in the subcategory dialog.
     */
    override val isCategoria get() = true

}
