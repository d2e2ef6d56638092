/*
 * Registration step that collects a landline, a mobile number, a profession and a birth date for
 * the shared pessoa. It is declared open. inicializaComponentes wires the date-picker button, the
 * hints and the two phone widgets, and it registers the phone inputs with changesCamposRegras.
 * Which fields are required comes from validacoes, and validarButtonRegras demands that both phone
 * widgets validate. prepararPessoa writes all four values into pessoa and then picks the next step
 * from the profile flags.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.text.Html
import android.text.Spanned
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityNovaPessoaTelefoneProfissaoBinding
import com.talbelia.center.databinding.IncludeCampoDtNascimentoBinding
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.viewModel.TelefoneLinearLayout

open class NovaPessoaTelefoneProfissaoActivity : MoradorPorEtapaActivity<ActivityNovaPessoaTelefoneProfissaoBinding>(ActivityNovaPessoaTelefoneProfissaoBinding::inflate) {

    private val profissaoTextInputEditText: TextInputEditText by lazy { binding.includeCampoProfissao.profissaoTextInputEditText }
    private val includeCampoDtNascimento: IncludeCampoDtNascimentoBinding by lazy { binding.includeCampoDtNascimento }
    private val dataNascimentoTextInputEditText: TextInputEditText by lazy { includeCampoDtNascimento.dataNascimentoTextInputEditText }
    private val dataNascimentoTextInputLayout: TextInputLayout by lazy { includeCampoDtNascimento.dataNascimentoTextInputLayout }
    private val telefoneLinearLayout: TelefoneLinearLayout by lazy { binding.linearLayoutTelefone.telefoneLinearLayout }
    /**
     * This is the same widget type as the landline field above; the isTelefone flag passed to
     * execute and setTelefone tells the two apart.
     */
    private val celularLinearLayout: TelefoneLinearLayout by lazy { binding.linearLayoutCelular.celularLinearLayout }

    override fun inicializaComponentes() {
        super.inicializaComponentes()
        includeCampoDtNascimento.dataNascimentoButton.setOnClickListener { setDataNascimento() }
        configuraHints()

        // The default arguments configure the landline; passing isTelefone = false configures the
        // mobile field.
        telefoneLinearLayout.execute()
        celularLinearLayout.execute(isTelefone = false)
        // Both phone inputs go to changesCamposRegras; validarButtonRegras below checks exactly
        // these two widgets.
        changesCamposRegras(arrayOf(telefoneLinearLayout.editText, celularLinearLayout.editText))
    }

    private fun configuraHints() {
        validacoes.verificaDtNascHintTextInput(dataNascimentoTextInputLayout)
    }

    override fun setCamposObrigatorios() {
        setCamposObrigatoriosTextInputEditText()
    }

    override fun validarButtonRegras(): Boolean {
        // Both numbers must validate. Because && short-circuits, the mobile number is not checked
        // when the landline fails.
        return telefoneLinearLayout.validarTelefone() && celularLinearLayout.validarTelefone()
    }

    /**
     * Each of the three fields is added only when its validacoes check says it is required. The
     * profession field is never added, so it is always optional on this step.
     */
    private fun setCamposObrigatoriosTextInputEditText() {
        val editText = ArrayList<EditText>()
        if (validacoes.verificaSeTelefoneEhObrigatorio()) {
            editText.add(telefoneLinearLayout.editText)
        }
        if (validacoes.verificaSeCelularEhObrigatorio()) {
            editText.add(celularLinearLayout.editText)
        }
        if (validacoes.verificaSeDtNascEhObrigatorio()) {
            editText.add(dataNascimentoTextInputEditText)
        }

        setCamposObrigatorios(editText.toTypedArray())
    }

    private fun setDataNascimento() {
        DataCalendarioHelper.showDataDialog(context, getContext().getString(R.string.data_nascimento), "01/01/1900", true, false, false) { data ->
            if (DataCalendarioHelper.isMaiorDataAtual(binding.includeBtnAvancar.avancarButton, data!!)) return@showDataDialog
            dataNascimentoTextInputEditText.setText(data)
        }
    }

    override fun getDescritivo(): Spanned {
        val descritivo = getString(R.string.informe_telefone_profissao)
        val parametro1 = fontHtml(getString(R.string.telefone))
        val parametro2 = fontHtml(getString(R.string.celular))
        val parametro3 = fontHtml(getString(R.string.profissao))
        val parametro4 = fontHtml(getString(R.string.data_nascimento))

        // The four placeholders are filled in this order: landline, mobile, profession, birth
        // date.
        val descritivoFormatado = String.format(descritivo, parametro1, parametro2, parametro3, parametro4)
        return Html.fromHtml(descritivoFormatado)
    }

    /**
     * The birth-date field is the one returned for the enter action on this step.
     */
    override fun campoActionEnter(): TextInputEditText = dataNascimentoTextInputEditText

    override fun prepararPessoa() {
        telefoneLinearLayout.setTelefone(pessoa)
        celularLinearLayout.setTelefone(pessoa, false)
        pessoa.profissao = profissaoTextInputEditText.text.toString()
        // Profession and birth date are stored as raw text. The date keeps the string form that
        // the picker produced.
        pessoa.dataNascimento = dataNascimentoTextInputEditText.text.toString()

        proximaPagina(proximaEtapa())
    }

    /**
     * Facial photo takes precedence over security. For example, a profile with both
     * isHabilitarFotoFacialApp and isHabilitarPalavraChaveSenhaCoacao true goes to FOTO_FACIAL.
     * SEGURANCA is chosen only when the facial photo is disabled. With neither flag set, the flow
     * skips straight to RESPONSAVEL.
     */
    private fun proximaEtapa(): MoradorEtapas {
        return when {
            perfil.isHabilitarFotoFacialApp -> MoradorEtapas.FOTO_FACIAL
            perfil.isHabilitarPalavraChaveSenhaCoacao -> MoradorEtapas.SEGURANCA
            else -> MoradorEtapas.RESPONSAVEL
        }
    }
}
