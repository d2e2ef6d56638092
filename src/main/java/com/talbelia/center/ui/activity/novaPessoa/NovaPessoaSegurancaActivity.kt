/*
 * Security step of the step-by-step resident registration, where the user enters a keyword and a
 * duress password. Both fields live in an included layout and are resolved lazily from the
 * binding. Whether each field is required comes from the perfil flags. prepararPessoa copies both
 * texts into a new SegurancaPessoa on the shared pessoa and always advances to the RESPONSAVEL
 * step.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.text.Html
import android.text.Spanned
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityNovaPessoaSegurancaBinding
import com.talbelia.center.databinding.IncludeCamposPessoaSegurancaBinding
import com.talbelia.center.model.SegurancaPessoa

class NovaPessoaSegurancaActivity : MoradorPorEtapaActivity<ActivityNovaPessoaSegurancaBinding>(ActivityNovaPessoaSegurancaBinding::inflate) {

    /**
     * The lazy getters read binding only on first use, by which point the base class has already
     * inflated it.
     */
    private val includeCamposPessoaSeguranca: IncludeCamposPessoaSegurancaBinding by lazy { binding.includeCamposPessoaSeguranca }
    private val palavraChaveTextInputEditText: TextInputEditText by lazy { includeCamposPessoaSeguranca.palavraChaveTextInputEditText }
    private val senhaCoacaoTextInputEditText: TextInputEditText by lazy { includeCamposPessoaSeguranca.senhaCoacaoTextInputEditText }
    private val palavraChaveTextInputLayout: TextInputLayout by lazy { includeCamposPessoaSeguranca.palavraChaveTextInputLayout }
    private val senhaCoacaoTextInputLayout: TextInputLayout by lazy { includeCamposPessoaSeguranca.senhaCoacaoTextInputLayout }

    override fun getDescritivo(): Spanned {
        val descritivo = getString(R.string.informe_palavra_senha_morador)
        val parametro1 = fontHtml(getString(R.string.palavra_chave))
        val parametro2 = fontHtml(getString(R.string.senha_coacao))
        // The string has two placeholders: the first takes the keyword, the second the duress
        // password.
        val descritivoFormatado = String.format(descritivo, parametro1, parametro2)
        return Html.fromHtml(descritivoFormatado)
    }

    /**
     * The duress password field, the second of the two inputs, is the field returned for the enter
     * action.
     */
    override fun campoActionEnter(): TextInputEditText = senhaCoacaoTextInputEditText

    /**
     * The required list can hold zero, one or both fields, depending on the two profile flags. The
     * array is passed even when it is empty.
     */
    override fun setCamposObrigatorios() {
        val campos = ArrayList<EditText>()
        if (perfil.isPalavraChaveObrigatoria) {
            campos.add(palavraChaveTextInputEditText)
        }
        if (perfil.isSenhaCoacaoObrigatoria) {
            campos.add(senhaCoacaoTextInputEditText)
        }

        setCamposObrigatorios(campos.toTypedArray())
    }

    override fun inicializaComponentes() {
        // The base initialisation runs first, and the hints are configured after it.
        super.inicializaComponentes()
        configuraHints()
    }

    override fun prepararPessoa() {
        val segurancaPessoa = SegurancaPessoa().apply {
            // The field texts are copied as typed, so an empty field becomes an empty string, not
            // null.
            palavraChave = palavraChaveTextInputEditText.text.toString()
            senhaCoacao = senhaCoacaoTextInputEditText.text.toString()
        }
        // This replaces any SegurancaPessoa already set on the shared pessoa.
        pessoa.segurancaPessoa = segurancaPessoa

        // No profile check is made here: the next step is always RESPONSAVEL.
        proximaPagina(MoradorEtapas.RESPONSAVEL)
    }

    private fun configuraHints() {
        validacoes.configuraHintPalavraChave(palavraChaveTextInputLayout)
        validacoes.configuraHintSenhaCoacao(senhaCoacaoTextInputLayout)
    }
}
