/*
 * Edits an existing resident: it loads the person whose id arrives in the intent, asks the server
 * whether notifications can be enabled, then fills the shared person form. Loading runs as a
 * callback chain: getPessoa, then habilitarNotificacaoes, then setValores, which runs the base
 * setup only once the person is known. Saving runs prepararPessoa, then atualizarPessoa, then
 * atualizarPessoaAposSalvar. The base class's pessoa and segurancaPessoa are shared with these
 * methods, and two local flags decide how the notification checkbox is shown and saved.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityMoradorBinding
import com.talbelia.center.model.Pessoa
import com.talbelia.center.network.moraComigo.MoraComigoManger
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.ui.activity.PessoaActivity
import com.talbelia.center.ui.activity.PessoaEdicaoInterface

class MoradorActivity : PessoaActivity<ActivityMoradorBinding>(ActivityMoradorBinding::inflate) {

    /**
     * Holds the server's answer from habilitarNotificacaoes, or false if that call fails; it gates
     * both the checkbox setup and the notification field on save.
     */
    private var isHabilitarNotificacoes: Boolean = false
    /**
     * Mirrors the notification checkbox; it starts from the person's configNotificacaoEvento
     * acesso value, or false when that is null.
     */
    private var acessoNotificacao: Boolean = false

    /**
     * Points the base class's form interface at this layout's views; both spinners return null.
     */
    private val pessoaInterface = object : PessoaEdicaoInterface {
        override fun getTelefoneLinearLayout() = binding.linearLayoutTelefone.telefoneLinearLayout
        override fun getCelularLinearLayout() = binding.linearLayoutCelular.celularLinearLayout
        override fun getCpfLinearLayout() = binding.includeCamposPessoaDocumetos.linearLayoutCpf.cpfLinearLayout
        override fun getRgLinearLayout() = binding.includeCamposPessoaDocumetos.linearLayoutRg.rgLinearLayout
        override fun getSalvarButton() = binding.includeBtnSalvar.salvarButton
        override fun getDataNascimentoButton() = binding.includeCampoDtNascimento.dataNascimentoButton
        override fun getSobrenomeTextInputLayout() = binding.includeCamposPessoaIdentificacao.includeCampoSobrenome.sobrenomeTextInputLayout
        override fun getDataNascimentoTextInputLayout() = binding.includeCampoDtNascimento.dataNascimentoTextInputLayout
        override fun getPalavraChaveTextInputLayout() = binding.includeCamposPessoaSeguranca.palavraChaveTextInputLayout
        override fun getSenhaCoacaoTextInputLayout() = binding.includeCamposPessoaSeguranca.senhaCoacaoTextInputLayout
        override fun getEmailTextInputLayout() = binding.includeCamposPessoaDocumetos.includeCampoEmail.emailTextInputLayout
        override fun getPalavraChaveTextInputEditText() = binding.includeCamposPessoaSeguranca.palavraChaveTextInputEditText
        override fun getSenhaCoacaoTextInputEditText() = binding.includeCamposPessoaSeguranca.senhaCoacaoTextInputEditText
        override fun getNomeTextInputEditText() = binding.includeCamposPessoaIdentificacao.includeCampoNome.nomeTextInputEditText
        override fun getSobrenomeTextInputEditText() = binding.includeCamposPessoaIdentificacao.includeCampoSobrenome.sobrenomeTextInputEditText
        override fun getDataNascimentoTextInputEditText() = binding.includeCampoDtNascimento.dataNascimentoTextInputEditText
        override fun getEmailTextInputEditText() = binding.includeCamposPessoaDocumetos.includeCampoEmail.emailTextInputEditText
        override fun getProfissaoTextInputEditText() = binding.includeCampoProfissao.profissaoTextInputEditText
        override fun getNacionalidadeTextInputEditText() = binding.includeCampoNacionalidade.nacionalidadeTextInputEditText
        override fun getNomeTratamentoTextInputEditText() = binding.includeCamposPessoaIdentificacao.includeCampoNomeTratamento.nomeTratamentoTextInputEditText
        override fun getCriarUsuarioCheckBox() = binding.includePessoaCheckCriarUsuario.criarUsuarioCheckBox
        override fun getUserImageViewBtn() = binding.includeAdicionarFoto.userImageViewBtn
        override fun getUserImageView() = binding.includeAdicionarFoto.userImageView
        override fun getSpinnerEscolaridade(): Spinner? = null
        override fun getSpinnerEstadoCivil(): Spinner? = null
    }

    /**
     * Lazy, so the binding is read on first access rather than when the activity object is built.
     */
    private val salvarButton: AppCompatButton by lazy { binding.includeBtnSalvar.salvarButton }
    private val responsavelUnidadeCheckBox: AppCompatCheckBox by lazy { binding.includePessoaCheckResponsavelUnidade.responsavelUnidadeCheckBox }
    private val pessoaNotificacaoCheckBox: AppCompatCheckBox by lazy { binding.includePessoaNotificacao.pessoaNotificacaoCheckBox }

    override fun titleToolbar() = getString(R.string.moram_comigo)
    override fun msgLoading() = getString(R.string.atualizando_morador)
    override fun getPessoaInterface(): PessoaEdicaoInterface = pessoaInterface

    /**
     * Skips super here on purpose: the base setup runs later in setValores, after the person has
     * loaded.
     */
    override fun inicializaComponentes() {
        setupWindowInsets()
        getPessoa()
    }

    private fun setupWindowInsets() {
        // Pads only the top and bottom by the system bar sizes; returning insets unchanged lets
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    private fun getPessoa() {
        // A missing extra gives 0, which is still passed to getPessoa.
        val idPessoa = intent.getIntExtra("MORA_COMIGO_PARCELABLE", 0)
        // The loading shown by the first lambda is not dismissed here; the second lambda in
        // habilitarNotificacaoes dismisses it.
        PessoaManager().getPessoa(
            idPessoa,
            { loading.show() },
            {},
            { habilitarNotificacaoes(it) },
            { showGetErro() },
        )
    }

    private fun habilitarNotificacaoes(pessoa: Pessoa) {
        PessoaManager().habilitarNotificacoes(
            {},
            {
                loading.dismiss()
            },
            {
                // Both outcomes call setValores, so the form is filled even when the check fails;
                // a failure only disables notifications.
                isHabilitarNotificacoes = it
                setValores(pessoa)
            },
            {
                isHabilitarNotificacoes = false
                setValores(pessoa)
            },
        )

    }

    /**
     * pessoa, segurancaPessoa and isMorador are set before super.inicializaComponentes so the base
     * setup sees them.
     */
    private fun setValores(pessoa: Pessoa) {
        this.pessoa = pessoa
        pessoa.segurancaPessoa?.let { segurancaPessoa = it }
        isMorador = true
        super.inicializaComponentes()
        configuraCheckCriarUsuario()

        setTitulo()
        setEditTexts()
        setupPessoaEstrangeira()
        setupNotificacaoPessoa()
    }

    override fun setEditTexts() {
        super.setEditTexts()

        // Checked if at least one unit marks the person as responsible; a null list gives false.
        responsavelUnidadeCheckBox.isChecked = pessoa.pessoaUnidades?.any { it.isResponsavel } ?: false
    }

    private fun setTitulo() {
        // Throws if the activity has no action bar.
        supportActionBar!!.title = pessoa.nome
    }

    private fun setupNotificacaoPessoa() {
        // When notifications are disabled, the checkbox keeps whatever visibility the layout gives
        // it.
        if (!isHabilitarNotificacoes) return
        acessoNotificacao = pessoa.configNotificacaoEvento?.acesso ?: false
        pessoaNotificacaoCheckBox.visibility = View.VISIBLE
        pessoaNotificacaoCheckBox.isChecked = pessoa.configNotificacaoEvento?.acesso ?: false
        pessoaNotificacaoCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            acessoNotificacao = isChecked
        }
    }

    override fun prepararPessoa() {
        super.prepararPessoa()

        // One checkbox value is copied to every unit: with two units, checking it marks both as
        // responsible.
        pessoa.pessoaUnidades?.forEach {
            it.isResponsavel = responsavelUnidadeCheckBox.isChecked
        }
        // When disabled, the person's notification config is left as loaded.
        if (isHabilitarNotificacoes) pessoa.setConfigNotificacaoEvento(acessoNotificacao)

        atualizarPessoa()
    }

    private fun atualizarPessoa() {
        // With no connection nothing is sent and no loading is shown.
        if (naoPossuiConexao()) return

        esconderTeclado()
        MoraComigoManger(context).atualizar(
            pessoa,
            { loadingSave.show() },
            { loadingSave.dismiss() },
            {
                atualizarPessoaAposSalvar(it)
                showSave(R.string.morador_atualizar_sucesso)
            },
            { showSaveErro(it, R.string.falha_atualizar_morador) },)
    }

    /**
     * The parameter shadows the field: only the security data and notification config from the
     * server response are copied into this.pessoa, and each only when non-null.
     */
    private fun atualizarPessoaAposSalvar(pessoa: Pessoa) {
        pessoa.segurancaPessoa?.let { segurancaPessoa = it }
        pessoa.configNotificacaoEvento?.let { this.pessoa.configNotificacaoEvento = it }
    }
}
