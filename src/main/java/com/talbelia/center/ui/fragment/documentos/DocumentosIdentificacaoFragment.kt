/*
 * Shows and edits the subject and the HTML description of a Documentos object, reports each edit
 * to a DocumentosDelegate and shows how many of 3000 characters remain. onViewCreated fills the
 * fields from documentos and applies the read-only mode before it attaches the text listeners, so
 * the initial setText calls happen before any afterTextChanged callback exists. Each edit writes
 * into the same documentos and passes it to atualizaDocumentos.
 */
package com.talbelia.center.ui.fragment.documentos

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talbelia.center.databinding.FragmentDocumentosIdentificacaoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.interfaces.DocumentosDelegate
import com.talbelia.center.model.Documentos

class DocumentosIdentificacaoFragment : Fragment() {

    /* Delegate */
    private var delegate: DocumentosDelegate? = null

    /* Binding */
    private val binding: FragmentDocumentosIdentificacaoBinding by lazy {
        // Inflated with the fragment's own layoutInflater; first used in onCreateView.
        FragmentDocumentosIdentificacaoBinding.inflate(layoutInflater)
    }

    /* Objetos */
    private var documentos = Documentos()

    /* Variaveis Locais */
    private val totalCaracteres = 3000

    companion object {
        fun create(documentos: Documentos, delegate: DocumentosDelegate): DocumentosIdentificacaoFragment {
            val fragment = DocumentosIdentificacaoFragment()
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
        inicializarComponents()
        setupEditText()
        // Starting value; the next call replaces it whenever descricao is non-null.
        binding.includeCaracteresRestantes.caracterTextView.text = "$totalCaracteres"
        setarValorCaracteres()
    }

    /* Metodos Locais */

    private fun inicializarComponents() {
        setValores()
        configurarPermissoes()
    }

    private fun setValores() {
        binding.documentosEdicaoAssunto.setText(documentos.nome)
        // descricao is stored as HTML, so it is parsed into styled text for editing.
        binding.documentosEdicaoDescricao.setText(Html.fromHtml(documentos.descricao))

        /* Preencher visualizacao */
        binding.documentosEdicaoTextView.setText(Html.fromHtml(documentos.descricao))
        // Lets links in the read-only view respond to taps.
        binding.documentosEdicaoTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun configurarPermissoes() {
        // Read-only mode disables the subject, swaps the description editor for the rendered
        // TextView and hides the counter. Otherwise the layout's own visibility applies.
        if (documentos.isNaoPodeEditar) {
            binding.documentosEdicaoAssunto.isEnabled = false
            binding.documentosEdicaoDescricao.visibility = GONE
            binding.documentosEdicaoTextView.visibility = VISIBLE

            /* Caracteres Restantes */
            binding.includeCaracteresRestantes.caracterLayout.visibility = GONE
        }
    }

    private fun setupEditText() {
        binding.apply {
            binding.documentosEdicaoAssunto.afterTextChanged {
                documentos.nome = it
                atualizaValores()
            }
            binding.documentosEdicaoDescricao.afterTextChanged {
                // Converts the styled editor content back to HTML, so markup tags count toward the
                // limit.
                documentos.descricao = Html.toHtml(binding.documentosEdicaoDescricao.text as Spanned)
                atualizaValores()
                setarValorCaracteres()
            }
        }
    }

    private fun atualizaValores() {
        this.delegate?.atualizaDocumentos(this.documentos)
    }

    @SuppressLint("SetTextI18n")
    private fun setarValorCaracteres() {
        documentos.descricao?.let {
            // Example: a 120-character HTML description leaves 2880; a string longer than 3000
            // gives a negative number.
            val valor = totalCaracteres - it.length
            binding.includeCaracteresRestantes.caracterTextView.text = valor.toString()
        }
    }
}
