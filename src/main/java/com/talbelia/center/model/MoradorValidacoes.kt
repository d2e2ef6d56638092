/*
 * Checks a resident's email and sets hints on form fields to mark them as required, using the app
 * settings and the current profile. Both `Perfil.perfilAtual` and `Configuracoes.get()` are read
 * once, on first use, and the instance keeps those values. Email checking runs in two steps:
 * `validarEmail` handles null and blank input, then hands the rest to `validarRegraEmail` for the
 * format check. The hint methods only change a layout's hint, and most of them change it only when
 * the field is required.
 */
package com.talbelia.center.model

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.extension.isNotEmailValido
import com.talbelia.center.helper.TextInputLayoutHelper
import org.apache.commons.lang3.StringUtils

class MoradorValidacoes(private val context: Context) {

    /**
     * Lazy, so a profile that changes after the first access is not seen by this instance.
     */
    private val perfil: Perfil by lazy { Perfil.perfilAtual }

    /**
     * Nullable. The checks below that use `?.` treat missing settings as "not required".
     */
    private val configuracoes: Configuracoes? by lazy { Configuracoes.get() }

    /**
     * Returns true only when the format check passes. Null returns false and leaves the layout's
     * error as it was, while a blank value such as "  " shows the empty-email message.
     */
    fun validarEmail(email: String?, textInputLayout: TextInputLayout): Boolean {
        return when {
            email == null -> {
                false
            }
            StringUtils.isBlank(email) -> {
                val mensagem = context.getString(R.string.erro_email_vazio)
                TextInputLayoutHelper.setError(textInputLayout, mensagem)
                false
            }
            else -> {
                validarRegraEmail(email, textInputLayout)
            }
        }
    }

    /**
     * Clears the error on success, so a message from an earlier wrong entry disappears once the
     * address is valid.
     */
    private fun validarRegraEmail(email: String, textInputLayout: TextInputLayout): Boolean {
        return when {
            email.isNotEmailValido() -> {
                val mensagem = context.getString(R.string.error_email_invalido)
                TextInputLayoutHelper.setError(textInputLayout, mensagem)
                return false
            }
            else -> {
                TextInputLayoutHelper.removerError(textInputLayout)
                return true
            }
        }
    }

    /**
     * When the field is not required, the hint is left unchanged rather than reset.
     */
    fun configuraHintRg(editText: TextInputLayout) {
        if (verificaSeRgEhObrigatorio())
            editText.hint = context.getString(R.string.rg_obrigatorio)
    }

    /**
     * The caller's flag forces the required hint no matter what the settings say. If the flag is
     * false and the setting is true, the required hint is still shown. Unlike the other hint
     * methods, this one also resets the plain hint.
     */
    fun configuraHintEmail(editText: TextInputLayout, isObrigatorio: Boolean) {
        if (isObrigatorio || verificaSeEmailEhObrigatorio())
            editText.hint = context.getString(R.string.email_obrigatorio)
        else
            editText.hint = context.getString(R.string.email)
    }

    fun configuraHintSobrenome(editText: TextInputLayout) {
        if (verificaSeSobrenomeEhObrigatorio())
            editText.hint = context.getString(R.string.sobrenome_obrigatorio)
    }

    fun verificaSeSobrenomeEhObrigatorio(): Boolean {
        return configuracoes?.pessoaSobrenomeObrigatorio ?: false
    }

    fun verificaSeCpfEhObrigatorio(): Boolean {
        return configuracoes?.cpfObrigatorio ?: false
    }

    fun verificaSeRgEhObrigatorio(): Boolean {
        return configuracoes?.documentoObrigatorio ?: false
    }

    fun verificaSeCelularEhObrigatorio(): Boolean {
        return configuracoes!!.celularObrigatorio
    }

    fun verificaSeDtNascEhObrigatorio(): Boolean {
        return configuracoes!!.dataNascimentoObrigatoria
    }

    fun verificaSeTelefoneEhObrigatorio(): Boolean {
        return configuracoes!!.telefoneObrigatorio
    }

    fun verificaSeEmailEhObrigatorio(): Boolean {
        // Comparing with `== true` means null settings, or any value other than true, count as not
        // required.
        return configuracoes?.emailObrigatorio == true
    }

    fun verificaEditarMeusDados(): Boolean {
        return configuracoes?.editarMeusDados ?: false
    }

    fun configuraHintPalavraChave(editText: TextInputLayout) {
        if (perfil.isPalavraChaveObrigatoria)
            editText.hint = context.getString(R.string.palavra_chave_obrigatoria)
    }

    fun configuraHintSenhaCoacao(editText: TextInputLayout) {
        if (perfil.isSenhaCoacaoObrigatoria)
            editText.hint = context.getString(R.string.senha_coacao_obrigatoria)
    }

    fun verificaDtNascHintTextInput(textInputLayout: TextInputLayout) {
        if (verificaSeDtNascEhObrigatorio()) {
            val dataNascimentoObrigatoria = context.getString(R.string.data_nascimento_obrigatoria)
            textInputLayout.hint = dataNascimentoObrigatoria
        }
    }

    /**
     * If `isTipoCrud` is true, the result depends on `PessoaUnidade.isResponsavelPessoaUnidade()`.
     * Otherwise it is true. For example, "veiculo" with `responsavelAddVeiculos` false gives true.
     */
    fun isCrudMorador(tipo: String = "morador"): Boolean {
        return if (isTipoCrud(tipo))
            PessoaUnidade.isResponsavelPessoaUnidade()
        else
            true
    }

    /**
     * Any type other than "veiculo", including the default "morador", reads
     * `responsavelAddPessoas`. With null settings the result is true, so the responsible check
     * applies.
     */
    private fun isTipoCrud(
        tipo: String
    ) = configuracoes?.let {
        if ("veiculo" == tipo)
            it.responsavelAddVeiculos
        else
            it.responsavelAddPessoas
    } ?: true
}
