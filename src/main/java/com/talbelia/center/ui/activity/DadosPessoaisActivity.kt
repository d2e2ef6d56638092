/*
 * Loads the logged-in person's personal data together with the education and marital-status option
 * lists, fills the shared person form with them, and sends the edited person back.
 * inicializaComponentes applies window insets and starts DadosPessoaisRequest; only when that
 * succeeds does setValores store the person, the lists and the security data, run the base class
 * initialization, attach the spinner listeners and fill the fields. The base class reaches every
 * view through pessoaInterface, which maps each form field to its include in the binding. On save,
 * prepararPessoa clears each unit's dataFim and atualizarPessoa submits through PessoaManager;
 * success then updates the stored person and the current Perfil.
 */
package com.talbelia.center.ui.activity

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityDadosPessoaisBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.RetornoRequestPessoa
import com.talbelia.center.model.DadosPessoaisRequest
import com.talbelia.center.model.Escolaridade
import com.talbelia.center.model.EstadoCivil
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Pessoa
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.ui.adapter.SpinnerAdapter

class DadosPessoaisActivity :
    PessoaActivity<ActivityDadosPessoaisBinding>(ActivityDadosPessoaisBinding::inflate) {

    /**
     * Every accessor reads binding at call time, so none of them may be called before the binding
     * has been inflated.
     */
    private val pessoaInterface = object : PessoaEdicaoInterface {

        override fun getNomeTextInputEditText() =
            binding.includeCamposPessoaIdentificacao.includeCampoNome.nomeTextInputEditText
        override fun getSobrenomeTextInputEditText() =
            binding.includeCamposPessoaIdentificacao.includeCampoSobrenome.sobrenomeTextInputEditText
        override fun getSobrenomeTextInputLayout() =
            binding.includeCamposPessoaIdentificacao.includeCampoSobrenome.sobrenomeTextInputLayout
        override fun getNomeTratamentoTextInputEditText() =
            binding.includeCamposPessoaIdentificacao.includeCampoNomeTratamento.nomeTratamentoTextInputEditText
        override fun getUserImageView() = binding.includeAdicionarFoto.userImageView
        override fun getUserImageViewBtn() = binding.includeAdicionarFoto.userImageViewBtn

        override fun getPalavraChaveTextInputEditText() =
            binding.includeCamposPessoaSeguranca.palavraChaveTextInputEditText
        override fun getPalavraChaveTextInputLayout() =
            binding.includeCamposPessoaSeguranca.palavraChaveTextInputLayout
        override fun getSenhaCoacaoTextInputEditText() =
            binding.includeCamposPessoaSeguranca.senhaCoacaoTextInputEditText
        override fun getSenhaCoacaoTextInputLayout() =
            binding.includeCamposPessoaSeguranca.senhaCoacaoTextInputLayout

        override fun getEmailTextInputEditText() =
            binding.includeCamposPessoaDocumetos.includeCampoEmail.emailTextInputEditText
        override fun getEmailTextInputLayout() =
            binding.includeCamposPessoaDocumetos.includeCampoEmail.emailTextInputLayout
        override fun getCpfLinearLayout() =
            binding.includeCamposPessoaDocumetos.linearLayoutCpf.cpfLinearLayout
        override fun getRgLinearLayout() =
            binding.includeCamposPessoaDocumetos.linearLayoutRg.rgLinearLayout
        override fun getDataNascimentoTextInputEditText() =
            binding.includeCampoDtNascimento.dataNascimentoTextInputEditText
        override fun getDataNascimentoTextInputLayout() =
            binding.includeCampoDtNascimento.dataNascimentoTextInputLayout
        override fun getDataNascimentoButton() = binding.includeCampoDtNascimento.dataNascimentoButton

        override fun getNacionalidadeTextInputEditText() =
            binding.includeCampoNacionalidade.nacionalidadeTextInputEditText
        override fun getProfissaoTextInputEditText() = binding.includeCampoProfissao.profissaoTextInputEditText

        override fun getTelefoneLinearLayout() =
            binding.includeCamposPessoaContato.linearLayoutTelefone.telefoneLinearLayout
        override fun getCelularLinearLayout() =
            binding.includeCamposPessoaContato.linearLayoutCelular.celularLinearLayout

        override fun getSpinnerEscolaridade() =
            binding.includeCamposPessoaSpinner.spinnerEscolaridade
        override fun getSpinnerEstadoCivil() =
            binding.includeCamposPessoaSpinner.spinnerEstadoCivil

        // No view from this layout is supplied for the create-user checkbox, so the base class
        // receives null for it.
        override fun getCriarUsuarioCheckBox(): AppCompatCheckBox? = null

        override fun getSalvarButton() = binding.includeBtnSalvar.salvarButton
    }

    override fun getPessoaInterface(): PessoaEdicaoInterface = pessoaInterface

    /**
     * These lazy properties resolve their view on first access and cache it. pessoaInterface is
     * declared above them, so it is already initialized when they first run.
     */
    private val telefoneLinearLayout by lazy { pessoaInterface.getTelefoneLinearLayout() }
    private val celularLinearLayout by lazy { pessoaInterface.getCelularLinearLayout() }
    private val cpfLinearLayout by lazy { pessoaInterface.getCpfLinearLayout() }
    private val rgLinearLayout by lazy { pessoaInterface.getRgLinearLayout() }
    private val salvarButton by lazy { pessoaInterface.getSalvarButton() }
    private val spinnerEscolaridade by lazy { pessoaInterface.getSpinnerEscolaridade() }
    private val spinnerEstadoCivil by lazy { pessoaInterface.getSpinnerEstadoCivil() }

    /**
     * Both lists stay empty until setValores replaces them with the lists from the request. The
     * spinner adapters are built from them in setEditTexts.
     */
    private var estadoCivils: List<EstadoCivil> = ArrayList()
    private var escolaridades: List<Escolaridade> = ArrayList()

    override fun titleToolbar() = getString(R.string.dados_pessoais)
    override fun msgLoading() = getString(R.string.atualizando_dados_pessoais)

    /**
     * super.inicializaComponentes is not called here. It runs later in setValores, once the data
     * has arrived. Without a connection the request returns early, and the base initialization
     * never runs.
     */
    override fun inicializaComponentes() {
        setupWindowInsets()
        requestsDadosPessoais()
    }

    private fun setupWindowInsets() {
        // Aplica automaticamente o padding necessário para as barras do sistema
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom system-bar insets become padding; left and right stay 0. The
            // insets are returned unconsumed, so child views still receive them.
            view.setPadding(0, insets.top, 0, insets.bottom)
            windowInsets
        }
    }

    override fun validarButtonRegras(): Boolean {
        return validarCamposRegras()
    }

    /**
     * Each check is stored in a val before the && chain, so all five validators run even when an
     * earlier one fails.
     */
    private fun validarCamposRegras(): Boolean {
        val cpfValido = cpfLinearLayout.isDocValid()
        // The email is read straight from the binding. It is the same view that
        // getEmailTextInputEditText returns.
        val emailValido = isEmailValido(binding.includeCamposPessoaDocumetos.includeCampoEmail.emailTextInputEditText.text.toString())
        val rgValido = rgLinearLayout.isDocValid()
        val telefoneValido = telefoneLinearLayout.validarTelefone()
        val celularValido = celularLinearLayout.validarTelefone()

        return cpfValido && emailValido && rgValido && telefoneValido && celularValido
    }

    private fun requestsDadosPessoais() {
        // With no connection, no loading is shown and the form is never filled.
        if (naoPossuiConexao()) return

        loading.show()

        DadosPessoaisRequest(context, object : RetornoRequestPessoa<Any> {
            override fun sucesso(response: Triple<Pessoa, ArrayList<Escolaridade>, ArrayList<EstadoCivil>>) {
                setValores(response)
            }

            // Both the loading dialog and the error snackbar go through helpers. The snackbar is
            // anchored to the save button.
            override fun error(error: String) {
                PessoaActivity.fecharLoading(this@DadosPessoaisActivity, loading)
                Alertas.snackErro(salvarButton, getString(R.string.erro_consultar_dados_pessoais))
            }
        })
    }

    /**
     * The person and the lists are assigned before super.inicializaComponentes, so the base
     * initialization and setEditTexts work on the loaded data. segurancaPessoa is replaced only
     * when the response carries a non-null value; otherwise the previous value is kept.
     */
    private fun setValores(triple: Triple<Pessoa, ArrayList<Escolaridade>, ArrayList<EstadoCivil>>) {
        this.pessoa = triple.first
        this.escolaridades = triple.second
        this.estadoCivils = triple.third

        pessoa.segurancaPessoa?.run { this@DadosPessoaisActivity.segurancaPessoa = this }

        super.inicializaComponentes()
        configuraEditTexts()
        setEditTexts()
    }

    private fun configuraEditTexts() {
        spinnerEscolaridade?.let {
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Position 0 is ignored, so choosing it never clears the stored value.
                    // Choosing position 2, for example, casts adapter.getItem(2) and stores it in
                    // pessoa.escolaridade.
                    if (position != 0) {
                        val item = parent.adapter.getItem(position)
                        pessoa.escolaridade = item as Escolaridade
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
        spinnerEstadoCivil?.let {
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Same rule as the education spinner: only positions above 0 overwrite
                    // pessoa.estadoCivil.
                    if (position != 0) {
                        val item = parent.adapter.getItem(position)
                        pessoa.estadoCivil = item as EstadoCivil
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }

    /**
     * The base fields are filled first, then both spinners get their adapters and stored
     * selections, and the foreign-person setup runs last.
     */
    override fun setEditTexts() {
        super.setEditTexts()
        setValuesSpinnerEscolaridade()
        setValuesSpinnerEstadoCivil()
        setupPessoaEstrangeira()
    }

    /**
     * Each call installs a new adapter, which resets the selection. validaEscolaridade then
     * reapplies the person's stored value.
     */
    private fun setValuesSpinnerEscolaridade() {
        spinnerEscolaridade?.run {
            adapter = SpinnerAdapter(this@DadosPessoaisActivity.context, escolaridades).getAdapter()
        }
        validaEscolaridade()
    }

    private fun setValuesSpinnerEstadoCivil() {
        spinnerEstadoCivil?.run {
            adapter = SpinnerAdapter(this@DadosPessoaisActivity.context, estadoCivils).getAdapter()
        }
        validaEstadoCivil()
    }

    /**
     * getPosition finds the element with equals, so pessoa.escolaridade must equal an element of
     * the loaded list to be selected. Nothing is changed when the person has no education set.
     */
    private fun validaEscolaridade() {
        pessoa.escolaridade?.run {
            val adapter = spinnerEscolaridade?.adapter as ArrayAdapter<Escolaridade>
            val position = adapter.getPosition(pessoa.escolaridade)
            spinnerEscolaridade?.setSelection(position)
        }
    }

    /**
     * Mirrors validaEscolaridade for marital status, matching by equals against the loaded
     * estadoCivils.
     */
    private fun validaEstadoCivil() {
        pessoa.estadoCivil?.let {
            val adapter = spinnerEstadoCivil?.adapter as ArrayAdapter<EstadoCivil>
            val position = adapter.getPosition(pessoa.estadoCivil)
            spinnerEstadoCivil?.setSelection(position)
        }
    }

    /**
     * After the base class has built the person from the form, every linked unit's dataFim is set
     * to null, and then the update is sent.
     */
    override fun prepararPessoa() {
        super.prepararPessoa()
        pessoa.pessoaUnidades?.forEach {
            it.dataFim = null
        }

        atualizarPessoa()
    }

    private fun atualizarPessoa() {
        if (naoPossuiConexao()) return
        esconderTeclado()

        // The callbacks come in this order: start, finish, success, error. The start callback
        // shows loadingSave. The finish and error callbacks dismiss it only while the activity is
        // still alive, which avoids touching a dialog of a finishing or destroyed activity.
        PessoaManager().atualizarPessoa(
            pessoa, {
                loadingSave.show()
            }, {
                if (!isFinishing && !isDestroyed) {
                    loadingSave.dismiss()
                }
            }, { pessoa ->
                success(pessoa)
            }, { error ->
                if (!isFinishing && !isDestroyed) {
                    loadingSave.dismiss()
                    // An empty error string from the server falls back to the generic
                    // update-failure message.
                    Alertas.snackErro(
                        salvarButton,
                        (error.ifEmpty { getString(R.string.falha_atualizar_dados_pessoais) })
                    )
                }
            })
    }

    /**
     * Everything here, including persisting the person and updating Perfil, is skipped if the
     * activity is finishing or destroyed when the response arrives.
     */
    private fun success(pessoa: Pessoa) {
        if (!isFinishing && !isDestroyed) {
            loadingSave.dismiss()
            Alertas.snackSucesso(
                salvarButton,
                getString(R.string.dados_pessoais_atualizado_sucesso)
            )
            // As in setValores, the security data is replaced only when the returned person
            // carries a non-null value.
            pessoa.segurancaPessoa?.run { this@DadosPessoaisActivity.segurancaPessoa = this }
            pessoa.salvaPessoaLogada()
            // Only the name is copied into the profile. The profile is then published as
            // Perfil.perfilAtual, so other screens read the updated name.
            perfil.nome = pessoa.nome
            Perfil.perfilAtual = perfil
        }
    }
}
