/*
 * Lists the subcategories of a document category received through the intent, and lets the user
 * pick one to continue to the attachment screen. The user can also add or edit a subcategory
 * through a dialog, or delete one on the server. Each change edits `listCategorias` and then calls
 * `setAdapter(adapter)`. Because the `adapter` getter builds a new adapter on every read, that
 * call redraws the list. Picking a row stores the subcategory on `documentos` before the button is
 * enabled, so `proximaPagina` forwards the choice.
 */
package com.talbelia.center.ui.activity.documentos

import android.content.Intent
import android.widget.ListAdapter
import com.talbelia.center.R
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.SubCategoriaDocumentos
import com.talbelia.center.ui.adapter.CategoriaDocumentosListViewAdapter
import com.talbelia.center.viewModel.AddSubCategoriaDocumentosDialog

class SubCategoriasDocumentosActivity : BaseCategoriasDocumentosActivity() {
    /**
     * If the extra is missing, an empty `CategoriaDocumentos` is used, so the screen shows no rows
     * instead of failing.
     */
    private val categoria: CategoriaDocumentos by lazy { intent.getParcelableExtra("CATEGORIA_DOCUMENTO") ?: CategoriaDocumentos() }
    private var subCategoriaDocumentos: SubCategoriaDocumentos? = null
    private var listCategorias: MutableList<SubCategoriaDocumentos> = arrayListOf()

    override fun setupCategorias() {
        binding.conteudoTextView.text = getString(R.string.selecione_subcategoria)
        // When the category has subcategories, this is the same list object, so later adds and
        // removes also change `categoria.subCategorias`.
        listCategorias = categoria.subCategorias ?: arrayListOf()
        listCategorias.forEach {
            // Each item's `categoria` is replaced by a new object that holds only the parent's
            // `cor`, dropping any other parent data it carried.
            it.categoria = CategoriaDocumentos(cor = categoria.cor)
        }
        if(!isCadastroDocumentos)
            binding.includeToolbar.toolbar.title = categoria.nome

        setAdapter(adapter)
    }

    override fun addButtonAction() {
        setupDialog()
    }

    private fun setupDialog(subcategoriaDocumentos: SubCategoriaDocumentos? = null) {
        AddSubCategoriaDocumentosDialog(this, subcategoriaDocumentos, categoria) { subcategoria ->
            subcategoria?.let {
                // Only a newly created subcategory is appended; edits are already reflected in the list
                if (subcategoriaDocumentos == null) {
                    // An edit (non-null argument) skips this branch, so the list is only redrawn
                    // for new items.
                    listCategorias.add(subcategoria as SubCategoriaDocumentos)
                    setAdapter(adapter)
                }
            }
        }
    }

    /**
     * Each read builds a fresh adapter from a copy of the list, so the adapter never shares
     * `listCategorias`.
     */
    override val adapter: ListAdapter get() =
        CategoriaDocumentosListViewAdapter(listCategorias.toMutableList(), isCadastroDocumentos) {
            setupListener(it)
        }

    override fun setupClick(position: Int) {
        subCategoriaDocumentos = listCategorias[position]
        documentos?.subCategoria = subCategoriaDocumentos
        ativar()
    }

    override fun setupEdit(position: Int) {
        setupDialog(listCategorias[position])
    }

    override fun setupDelete(position: Int) {
        // When offline, nothing is sent and the row stays.
        if (naoPossuiConexao()) return
        // Rows without an id are ignored, so they can't be deleted from here.
        listCategorias[position].idSubCategoriaDocumentos?.let { idSubCategoria ->
            manager.deletarSubcategoria(idSubCategoria, { loading.show() }, { loading.dismiss() }, {
                // Uses the position captured when delete was tapped; the list must not change
                // before the server answers.
                listCategorias.removeAt(position)
                setAdapter(adapter)
                msgSucess(R.string.subcategoria_deletada)
            }) { msgErro(it) }
        }
    }

    override fun proximaPagina() {
        val intent = Intent(context, DocumentosAnexoActivity::class.java)
        intent.putExtra("DOCUMENTOS", documentos)
        // Request code 2 identifies this screen's result.
        startActivityForResult(intent, 2)
    }

    override val resIdTitulo: Int
        get() = R.string.subcategorias

    override val resIdTituloButton: Int
        get() = R.string.nova_subcategoria
}
