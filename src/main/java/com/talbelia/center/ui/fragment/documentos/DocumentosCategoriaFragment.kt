/*
 * Lets the user pick a category and a subcategory for a Documentos object and reports each choice
 * to a DocumentosDelegate. The Documentos given to create is edited in place. onViewCreated copies
 * its category into the local categoria, loads the category list, fills both text fields and then
 * wires their clicks. Tapping a field opens a CategoriasDocumentosDialog, whose callback updates
 * documentos, refreshes the field and calls atualizaValores so the delegate receives the changed
 * object.
 */
package com.talbelia.center.ui.fragment.documentos

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentDocumentosCategoriaBinding
import com.talbelia.center.enums.CoresDocumentos
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.DocumentosDelegate
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.Documentos
import com.talbelia.center.model.SubCategoriaDocumentos
import com.talbelia.center.network.documentos.DocumentosManager
import com.talbelia.center.viewModel.CategoriasDocumentosDialog

class DocumentosCategoriaFragment : Fragment() {

    /* Variaveis Locais */
    private var categorias: MutableList<CategoriaDocumentos> = mutableListOf()
    /**
     * Set only through create; when it is null, changes stay local to documentos.
     */
    private var delegate: DocumentosDelegate? = null
    private var documentos = Documentos()
    /**
     * Selected category whose subCategorias decide whether the subcategory field opens a dialog.
     * It starts from documentos.categoria in onViewCreated and is replaced on each category pick.
     */
    private var categoria = CategoriaDocumentos()

    /* Binding */
    private val binding: FragmentDocumentosCategoriaBinding by lazy {
        // The cast requires the fragment's context to be an Activity; the first access happens in
        // onCreateView.
        FragmentDocumentosCategoriaBinding.inflate((context as Activity).layoutInflater)
    }

    companion object {
        /**
         * Use this instead of the constructor, since documentos and delegate are set as plain
         * fields rather than fragment arguments.
         */
        fun create(documentos: Documentos, delegate: DocumentosDelegate): DocumentosCategoriaFragment {
            val fragment = DocumentosCategoriaFragment()
            fragment.documentos = documentos
            fragment.delegate = delegate

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /* Funções de Ciclo de Vida */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the document has no category, the default CategoriaDocumentos() is kept.
        documentos.categoria?.let { categoria = it }
        getCategorias()
        setupCategoriaEditext()
        setupSubCategoriaEditext()
        setupButton()
    }

    /* Metodos Locais */

    private fun getCategorias() {
        // Only the success callback is handled. Its list, sorted by nome, replaces categorias and
        // is what the category dialog offers.
        DocumentosManager().getCategorias(success = {
            categorias = it.sortedBy { it.nome }.toMutableList()
        })
    }

    private fun setupCategoriaEditext() {
        binding.categoriaTextInputEditText.setText(documentos.categoria?.nome)

        // cor_2 tints the circle icon; a null category leaves the field's icons untouched.
        val cor = documentos.categoria?.cor_2
        setupIconCircle(cor, binding.categoriaTextInputEditText)
    }

    private fun setupSubCategoriaEditext(isCategoria: Boolean = false) {

        var texto: String?
        var cor: Int?
        when {
            // Placeholder case: for example, a category that has subcategories but no subcategory
            // chosen still lands here. isCategoria forces this case while the category is being
            // changed.
            categoria.subCategorias.isNullOrEmpty() || isCategoria || documentos.subCategoria == null -> {
                texto = getString(R.string.sem_subcategoria)
                // The default color, passed through colorWithAlpha(38f), tints the placeholder's
                // circle.
                cor = CoresDocumentos.corPadrao().colorWithAlpha(38f)
            }
            else -> {
                texto = documentos.subCategoria?.nome
                // A chosen subcategory is shown in its parent category's cor_2.
                cor = documentos.categoria?.cor_2
            }
        }

        binding.subcategoriaTextInputEditText.setText(texto)
        setupIconCircle(cor, binding.subcategoriaTextInputEditText)
    }

    private fun setupButton() {
        binding.categoriaTextInputEditText.setOnClickListener {
            setupCategoriaDialog()
            // Runs as soon as the dialog opens, not after a choice, so the subcategory field shows
            // the placeholder before a new category is picked.
            setupSubCategoriaEditext(true)
        }

        binding.subcategoriaTextInputEditText.setOnClickListener {
            // When there are no subcategories to choose from, a snackbar message is shown instead
            // of the dialog.
            if(!categoria.subCategorias.isNullOrEmpty()) {
                setupSubCategoriaDialog()
            } else {
                Alertas.snackAlerta(this.binding.subcategoriaTextInputLayout as View, getString(R.string.categoria_sem_sucategoria))
            }
        }
    }

    private fun setupCategoriaDialog() {
        // Receives a copy of categorias; picks that are not CategoriaDocumentos are ignored.
        CategoriasDocumentosDialog(requireContext(), categorias.toMutableList(), R.string.categoria, {
            (it as? CategoriaDocumentos)?.let {
                documentos.categoria = it
                categoria = it
                // Cleared because the old subcategory belonged to the previous category.
                documentos.subCategoria = null
                setupCategoriaEditext()
                atualizaValores()
            }
        })
    }

    private fun setupSubCategoriaDialog() {
        // When the list is null, nothing opens.
        categoria.subCategorias?.let { sub ->
            CategoriasDocumentosDialog(requireContext(), sub.toMutableList(), R.string.subcategoria, {
                (it as? SubCategoriaDocumentos)?.let {
                    documentos.subCategoria = it
                    setupSubCategoriaEditext()
                    atualizaValores()
                }
            })
        }
    }

    private fun atualizaValores() {
        // Sends the same documentos instance, already mutated, so the delegate sees every field
        // changed so far.
        this.delegate?.atualizaDocumentos(this.documentos)
    }

    private fun setupIconCircle(cor: Int?, editText: EditText) {
        // A null color leaves whatever compound drawables the field already has.
        cor?.let {
            val icCircleCor: Drawable = requireContext().resources.getDrawable(R.drawable.ic_circle_cor)

            val icBtnSelect: Drawable = requireContext().resources.getDrawable(R.drawable.ic_btn_select)
            icCircleCor.setBounds(0, 0, 60, 60)
            icBtnSelect.setBounds(0, 0, 60, 60)

            DrawableCompat.setTint(icCircleCor, cor)

            // The tinted circle goes on the left and the ic_btn_select icon on the right; top and
            // bottom are cleared.
            editText.setCompoundDrawablesWithIntrinsicBounds(icCircleCor, null, icBtnSelect, null)
        }
    }
}
