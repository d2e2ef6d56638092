/*
 * Category step of the documents flow. On every resume it loads the categories from the manager,
 * sorts them by name and installs a fresh adapter. Tapping a row either stores the category on the
 * Documentos being registered and enables Avançar, or opens the subcategory screen directly.
 * Adding and editing go through a dialog whose callback reloads the list, and deleting removes the
 * row after the server confirms.
 */
package com.talbelia.center.ui.activity.documentos

import android.content.Intent
import android.widget.ListAdapter
import com.talbelia.center.R
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.ui.adapter.CategoriaDocumentosListViewAdapter
import com.talbelia.center.viewModel.AddCategoriaDocumentosDialog

class CategoriasDocumentosActivity: BaseCategoriasDocumentosActivity() {
    override val resIdTitulo: Int
        get() = R.string.categorias
    override val resIdTituloButton: Int
        get() = R.string.nova_categoria
    private var categoriaDocumentos: CategoriaDocumentos? = null
    private var listCategorias: MutableList<CategoriaDocumentos> = mutableListOf()
    override val adapter: ListAdapter
        get() = CategoriaDocumentosListViewAdapter(listCategorias.toMutableList(), isCadastroDocumentos) { setupListener(it) }

    /**
     * Reloads on each return to this screen, and disables Avançar until a row is chosen again.
     */
    override fun onResume() {
        super.onResume()
        getCategorias()
        desativar()
    }

    override fun setupCategorias() {
        desativar()
    }
    private fun getCategorias(){
        if (naoPossuiConexao()) return
        manager.getCategorias({ loading.show() }, { loading.dismiss() }, {
            // Sorting by nome makes adapter positions equal listCategorias indices, which the
            // click, edit and delete handlers rely on.
            listCategorias = it.sortedBy { it.nome }.toMutableList()
            setAdapter(adapter)
        }, { msgErro(it) })
    }
    override fun addButtonAction() {
        setupDialog()
    }
    /**
     * A null category makes the dialog create a new one; a non-null one is edited.
     */
    private fun setupDialog(categoriaDocumentos: CategoriaDocumentos? = null) {
        AddCategoriaDocumentosDialog(this, categoriaDocumentos) {
            getCategorias()
            desativar()
        }
    }
    override fun setupClick(pos: Int) {
        categoriaDocumentos = listCategorias[pos]
        documentos?.categoria = categoriaDocumentos
        if (isCadastroDocumentos) ativar() else proximaPagina()
    }
    override fun setupEdit(pos: Int) {
        setupDialog(listCategorias[pos])
    }
    override fun setupDelete(pos: Int) {
        if (naoPossuiConexao()) return
        // Rows without an id are skipped with no message.
        listCategorias[pos].idCategoriaDocumentos?.let { id ->
            manager.deletarCategoria(id, { loading.show() }, { loading.dismiss() }, {
                listCategorias.removeAt(pos)
                setAdapter(adapter)
                msgSucess(R.string.categoria_deletada)
            }, { msgErro(it) })
        }
    }
    override fun proximaPagina() {
        val intent = Intent(context, SubCategoriasDocumentosActivity::class.java)
        intent.putExtra("CATEGORIA_DOCUMENTO", categoriaDocumentos)
        if (isCadastroDocumentos) intent.putExtra("DOCUMENTOS", documentos)
        // Request code 2; a close result coming back is handled in the base onActivityResult.
        startActivityForResult(intent, 2)
    }
}
