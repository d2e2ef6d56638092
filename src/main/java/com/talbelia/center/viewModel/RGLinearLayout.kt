/*
 * RG field for the shared document layout. It supplies include_campo_rg, fills the input from a
 * Pessoa, PessoaPreCadastro or Visitante, checks what was typed and writes it back to a model. The
 * format check uses a regex keyed by PFSECUNDARIO and runs only when TipoDocumentoAdmin enables
 * it. Whether the field is required depends on the modulo held by the base class.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.extension.removerError
import com.talbelia.center.helper.Utils
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaPreCadastro
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.model.Visitante

class RGLinearLayout(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDocumentoLinearLayout(context, attrs) {

    /**
     * The lookup is lazy, so it runs on first use rather than during construction. The !! throws
     * if the inflated layout has no view with this id.
     */
    private val rgTextInputEditText: TextInputEditText by lazy {
        findViewById<TextInputEditText>(R.id.rgTextInputEditText)!!
    }
    private val rgTextInputLayout: TextInputLayout by lazy {
        findViewById<TextInputLayout>(R.id.rgTextInputLayout)!!
    }

    override fun getResId(): Int {
        return R.layout.include_campo_rg
    }

    override fun getEditText() = rgTextInputEditText

    override fun getInputLayout() = rgTextInputLayout

    /**
     * This string is also passed to Utils.validarRegexTipo as the type key for the format check.
     */
    override fun getNameDocumentoEnum() = "PFSECUNDARIO"

    /**
     * Any other type leaves the field unchanged.
     */
    override fun setEditText(any: Any) {
        if (any is Pessoa) {
            getEditText().setText(any.getRg())
        } else if (any is PessoaPreCadastro) {
            getEditText().setText(any.documento)
        } else if (any is Visitante) {
            getEditText().setText(any.documento)
        }
    }

    override fun getHintPtBr(): String {
        return context.getString(R.string.rg)
    }

    override fun getHintPtBrPrevisao(): String {
        return context.getString(R.string.rg)
    }

    override fun isCpf(): Boolean {
        return false
    }

    /**
     * Foreign people always pass. For everyone else, the field fails only when the check is
     * enabled, the text is non-empty and the regex rejects it. For example, an empty field returns
     * true even with validation on; whether it may be empty is decided separately by
     * isDocumentObr.
     */
    override fun isDocumentValid(): Boolean {
        if (isPessoaEstrangeira) {
            removerError()
            return true
        }
        val text = rgTextInputEditText.text.toString()
        if (TipoDocumentoAdmin.validarPfSecundario() && text.isNotEmpty()) {
            if (Utils.validarRegexTipo(text, getNameDocumentoEnum()).not()) {
                addError(R.string.error_cpf_invalido)
                return false
            }
            removerError()
            return true
        }

        rgTextInputLayout.removerError()
        return true
    }

    override fun isDocumentObr(): Boolean {
        // Any module without a branch here makes the field optional.
        return when (modulo) {
            ModuloDocumento.PESSOA -> MoradorValidacoes(context).verificaSeRgEhObrigatorio()
            ModuloDocumento.PRE_CADASTRO -> configPreCadastro.documentoObrigatorio
            ModuloDocumento.PREVISAO_VISITA -> VisitanteHelper().isRgObrigatorio(PrevisaoVisita.isPrestador(previsao), isPessoaEstrangeira)
            else -> false
        }
    }

    /**
     * Null or an unsupported type writes nothing. Pessoa goes through setRg, while Visitante and
     * Convidado get the raw text in documento.
     */
    fun setRG(pessoaOuVisitanteOuConvidado: Any?) {
        if (pessoaOuVisitanteOuConvidado is Pessoa) {
            pessoaOuVisitanteOuConvidado.setRg(getEditText().text.toString())
        } else if (pessoaOuVisitanteOuConvidado is Visitante) {
            pessoaOuVisitanteOuConvidado.documento = rgTextInputEditText.text.toString()
        }
        if (pessoaOuVisitanteOuConvidado is Convidado) {
            pessoaOuVisitanteOuConvidado.documento = rgTextInputEditText.text.toString()
        }
    }

    fun setRG(preCadastro: PessoaPreCadastro) {
        preCadastro.documento = rgTextInputEditText.text.toString()
    }
}
