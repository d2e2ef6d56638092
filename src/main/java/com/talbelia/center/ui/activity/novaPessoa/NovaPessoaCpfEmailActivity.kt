/*
 * Collects the primary and secondary documents and the email for one step of the resident
 * registration, with an optional user-creation checkbox and notification opt-in. On start it asks
 * PessoaManager whether notifications may be enabled. Both the success and failure callbacks run
 * setupComponents, which hands pessoa to the document layouts, wires the field listeners and shows
 * the notification checkbox only when allowed. validarButtonRegras needs all three fields valid
 * together. prepararPessoa copies the inputs into pessoa and moves to the TELEFONE_PROFISSAO step.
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
import com.talbelia.center.databinding.ActivityNovaPessoaCpfEmailBinding
import com.talbelia.center.databinding.IncludeCampoEmailBinding
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.viewModel.CPFLinearLayout
import com.talbelia.center.viewModel.RGLinearLayout

class NovaPessoaCpfEmailActivity: MoradorPorEtapaActivity<ActivityNovaPessoaCpfEmailBinding>(ActivityNovaPessoaCpfEmailBinding::inflate) {

    /**
     * Set only from the PessoaManager callback. It stays false until then and is forced to false
     * on failure, which keeps the notification checkbox hidden.
     */
    private var isHabilitarNotificacoes: Boolean = false
    /**
     * Mirrors the notification checkbox and is written into pessoa in prepararPessoa. It stays
     * false if the box is never shown or never ticked.
     */
    private var acessoNotificacao: Boolean = false
    /**
     * Lazy, so the binding is read on first use rather than at construction.
     */
    private val cpfLinearLayout: CPFLinearLayout by lazy {
        binding.includeCamposPessoaDocumetos.linearLayoutCpf.cpfLinearLayout
    }
    private val rgLinearLayout: RGLinearLayout by lazy {
        binding.includeCamposPessoaDocumetos.linearLayoutRg.rgLinearLayout
    }
    private val includeCampoEmail: IncludeCampoEmailBinding by lazy {
        binding.includeCamposPessoaDocumetos.includeCampoEmail
    }

    private val emailTextInputEditText: TextInputEditText by lazy {
        includeCampoEmail.emailTextInputEditText
    }
    private val emailTextInputLayout: TextInputLayout by lazy {
        includeCampoEmail.emailTextInputLayout
    }
    private val criarUsuarioCheckBox: AppCompatCheckBox by lazy {
        binding.includePessoaCheckCriarUsuario.criarUsuarioCheckBox
    }
    private val pessoaNotificacaoCheckBox: AppCompatCheckBox by lazy {
        binding.includePessoaNotificacao.pessoaNotificacaoCheckBox
    }

    override fun getDescritivo(): Spanned {
       return Html.fromHtml(getSourceHtml())
    }

    override fun campoActionEnter(): TextInputEditText? {
        return emailTextInputEditText
    }

    override fun setCamposObrigatorios() {
        setCamposObrigatoriosTextInputEditText()
    }

    override fun inicializaComponentes() {
        super.inicializaComponentes()
        habilitarNotificacaoes()
    }

    override fun validarButtonRegras(): Boolean {
        // Each check is stored before they are combined, so all three run even when an earlier one
        // fails.
        val cpfValido = cpfLinearLayout.isDocValid()
        val emailValido = isEmailValido(emailTextInputEditText.text.toString())
        val rgValido = rgLinearLayout.isDocValid()

        return cpfValido && emailValido && rgValido
    }

    override fun prepararPessoa() {
        // The email is copied as typed, so an empty field stores an empty string.
        pessoa.email = emailTextInputEditText.text.toString()
        pessoa.setConfigNotificacaoEvento(acessoNotificacao)

        cpfLinearLayout.setCPF(pessoa)
        rgLinearLayout.setRG(pessoa)

        // The step only advances after pessoa holds this step's values.
        proximaPagina(MoradorEtapas.TELEFONE_PROFISSAO)
    }

    private fun habilitarNotificacaoes() {
        // Both callbacks end in setupComponents, so the fields are configured whichever way the
        // request ends. Until a callback arrives, the document layouts and listeners are not set
        // up.
        PessoaManager().habilitarNotificacoes(success = { habilitarNotificacoes ->
            this.isHabilitarNotificacoes = habilitarNotificacoes
            setupComponents()
        }, failure = { _ ->
            this.isHabilitarNotificacoes = false
            setupComponents()
        })
    }

    private fun setupComponents() {
        // Pessoa is handed to the document layouts before configuraEditTexts attaches the change
        // listeners.
        this.cpfLinearLayout.execute(pessoa, true)
        this.rgLinearLayout.execute(pessoa, true)
        configuraEditTexts()
        setupNotificacaoPessoa()
    }

    private fun getSourceHtml(): String {
        // The single isEstrangeira flag decides both whether a secondary document exists and which
        // labels are used.
        return if (TipoDocumentoAdmin.naoPossuiSecundario(pessoa.isEstrangeira())) {
            // Without a secondary document the first slot stays empty and the separators are dropped
            String.format(getString(R.string.informe_cpf_rg_email_morador), fontHtml(""), fontHtml(labelDocumentoCPF()), fontHtml(getString(R.string.email))).replace(",", "")
        } else {
            // The three slots are filled in order: primary document label, secondary document
            // label, email label.
            String.format(getString(R.string.informe_cpf_rg_email_morador), fontHtml(labelDocumentoCPF()), fontHtml(labelDocumentoRG()), fontHtml(getString(R.string.email)))
        }
    }

    private fun labelDocumentoCPF(): String {
        if (pessoa.isEstrangeira()) {
            return getString(R.string.doc_principal)
        } else {
            // Non-foreign persons get the registered description of the PFPRINCIPAL type, falling
            // back to "CPF" when no description is found.
            return TipoDocumentoAdmin.tipoDocumentoByTipo("PFPRINCIPAL")?.descricao ?: "CPF"
        }
    }

    private fun labelDocumentoRG(): String {
        if (pessoa.isEstrangeira()) {
            return getString(R.string.doc_secundario)
        } else {
            // Same lookup as labelDocumentoCPF but for PFSECUNDARIO, falling back to "RG".
            return TipoDocumentoAdmin.tipoDocumentoByTipo("PFSECUNDARIO")?.descricao ?: "RG"
        }
    }

    /**
     * With the default false, email is required only when validacoes says so. The user-creation
     * listener passes its checked state, so ticking the box forces email to be required. The list
     * is built in the order CPF, RG, email and may end up empty.
     */
    private fun setCamposObrigatoriosTextInputEditText(validarEmail: Boolean = false) {
        val emailObrigatorio = validarEmail || validacoes.verificaSeEmailEhObrigatorio()
        val cpfObrigatorio = validacoes.verificaSeCpfEhObrigatorio()
        val rgObrigatorio = validacoes.verificaSeRgEhObrigatorio()
        val textInputEditTexts: MutableList<EditText> = mutableListOf()

        if (cpfObrigatorio) {
            textInputEditTexts.add(this.cpfLinearLayout.getEditText())
        }

        if (rgObrigatorio) {
            textInputEditTexts.add(this.rgLinearLayout.getEditText())
        }

        if (emailObrigatorio) {
            textInputEditTexts.add(this.emailTextInputEditText)
        }

        setCamposObrigatorios(textInputEditTexts = textInputEditTexts.toTypedArray())
    }

    private fun configuraEditTexts() {
        // The same three inputs that validarButtonRegras checks are handed to changesCamposRegras.
        changesCamposRegras(
            arrayOf(
                this.cpfLinearLayout.getEditText(),
                this.emailTextInputEditText,
                this.rgLinearLayout.getEditText()
            )
        )
        // The hint starts with false, the same flag the user-creation listener passes when the box
        // is unticked.
        validacoes.configuraHintEmail(this.emailTextInputLayout, false)

        criarUsuarioCheckBox.setOnCheckedChangeListener { _, b ->
            validacoes.configuraHintEmail(this.emailTextInputLayout, b)
            pessoa.setCriarUsuario(b)

            // Required fields are recomputed before the button is revalidated, so the button
            // reflects the new email requirement. For example, unticking the box makes email
            // required again only if validacoes demands it.
            setCamposObrigatoriosTextInputEditText(b)
            validarButton(validarButtonRegras())
        }
    }

    private fun setupNotificacaoPessoa() {
        // Without permission no listener is attached, so acessoNotificacao stays false.
        if (!isHabilitarNotificacoes) return

        this.pessoaNotificacaoCheckBox.visibility = View.VISIBLE

        this.pessoaNotificacaoCheckBox.setOnCheckedChangeListener { _, isChecked ->
            this.acessoNotificacao = isChecked
        }
    }

}
