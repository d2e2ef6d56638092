/*
 * Collects the name, surname and treatment name for the first registration step, plus the
 * nationality when the person is marked foreign. The name is always required, the surname only
 * when validacoes demands it, and the nationality only when pessoa is foreign. The foreign-person
 * checkbox listener updates pessoa, shows or hides the nationality field, and recomputes the
 * required fields and button state. prepararPessoa copies the inputs into pessoa with a fixed
 * relationship and moves to the CPF_EMAIL step.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatCheckBox

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityNovaPessoaNomeBinding
import com.talbelia.center.databinding.IncludeCampoSobrenomeBinding
import com.talbelia.center.enums.Parentesco

class NovaPessoaNomeParentescoActivity: MoradorPorEtapaActivity<ActivityNovaPessoaNomeBinding>(ActivityNovaPessoaNomeBinding::inflate) {

    private val nacionalidadeTextInputEditText: TextInputEditText by lazy {
        binding.includeCampoNacionalidade.nacionalidadeTextInputEditText
    }
    private val nomeTextInputEditText: TextInputEditText by lazy {
        binding.includeCamposPessoaIdentificacao.includeCampoNome.nomeTextInputEditText
    }
    private val nomeTratamentoTextInputEditText: TextInputEditText by lazy {
        binding.includeCamposPessoaIdentificacao.includeCampoNomeTratamento.nomeTratamentoTextInputEditText
    }
    private val includeCampoSobrenome: IncludeCampoSobrenomeBinding by lazy {
        binding.includeCamposPessoaIdentificacao.includeCampoSobrenome
    }
    private val sobrenomeTextInputEditText: TextInputEditText by lazy {
        includeCampoSobrenome.sobrenomeTextInputEditText
    }
    private val sobrenomeTextInputLayout: TextInputLayout by lazy {
        includeCampoSobrenome.sobrenomeTextInputLayout
    }
    private val pessoaEstrangeiraCheckBox: AppCompatCheckBox by lazy {
        binding.includePessoaCheckEstrangeira.pessoaEstrangeiraCheckBox
    }

    override fun getDescritivo(): Spanned {
       // Three highlighted labels are formatted into the description in the order name, surname,
       // treatment name.
       return Html.fromHtml(String.format(getString(R.string.informe_nome_sobrenome_morador), fontHtml(getString(R.string.nome)), fontHtml(getString(R.string.sobrenome)), fontHtml(getString(R.string.nome_tratamento))))
    }

    override fun campoActionEnter(): TextInputEditText? {
        // The enter action is tied to the treatment name field, not to name or surname.
        return this.nomeTratamentoTextInputEditText
    }

    override fun setCamposObrigatorios() {
        val textInputEditTexts: MutableList<EditText> = mutableListOf()

        textInputEditTexts.add(nomeTextInputEditText)

        if (validacoes.verificaSeSobrenomeEhObrigatorio()) {
            textInputEditTexts.add(sobrenomeTextInputEditText)
        }

        // This reads pessoa at call time. The checkbox listener calls this method again after each
        // toggle, so the list follows the current state.
        if (pessoa.isEstrangeira()) {
            textInputEditTexts.add(nacionalidadeTextInputEditText)
        }

        setCamposObrigatorios(textInputEditTexts = textInputEditTexts.toTypedArray())
    }

    override fun inicializaComponentes() {
        super.inicializaComponentes()
        validacoes.configuraHintSobrenome(this.sobrenomeTextInputLayout)
        configuraEditTexts()
    }

    override fun prepararPessoa() {
        pessoa.nome = nomeTextInputEditText.text.toString()
        pessoa.sobrenome = sobrenomeTextInputEditText.text.toString()
        pessoa.nomeTratamento = nomeTratamentoTextInputEditText.text.toString()
        // The relationship is always set to AMIGO, whatever was entered on this step.
        pessoa.parentesco = Parentesco.AMIGO
        // When the box is unticked, the nationality in pessoa is not overwritten, even if text was
        // typed earlier.
        if (pessoaEstrangeiraCheckBox.isChecked) {
            pessoa.nacionalidade = nacionalidadeTextInputEditText.text.toString()
        }
        // The checkbox state is written again here, so pessoa matches the box even if the listener
        // never fired.
        pessoa.setSociedade(pessoaEstrangeiraCheckBox.isChecked)

        proximaPagina(MoradorEtapas.CPF_EMAIL)
    }

    private fun configuraEditTexts() {
        pessoaEstrangeiraCheckBox.setOnCheckedChangeListener { _, b ->
            pessoa.setSociedade(b)
            nacionalidadeTextInputEditText.visibility = if (b) View.VISIBLE else View.GONE
            // The field is shown or hidden first, then the required fields are rebuilt. After that
            // the change handling and button validation run against the new set.
            setCamposObrigatorios()
            changesCamposObrigatorios()
            validarButton(validarButtonRegras())
        }
    }

}
