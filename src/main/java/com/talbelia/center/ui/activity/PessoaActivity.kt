/*
 * Base screen for editing a person record, specialised by subclasses that supply every view
 * through getPessoaInterface() and are cached by the lazy fields below. Setup runs through
 * inicializaComponentes (submit button, birth date picker, hints, security fields), then
 * setEditTexts copies pessoa and segurancaPessoa into the views, may lock them and closes the
 * loading dialog. Saving reverses the path: prepararObjeto calls prepararPessoa, which reads the
 * views back into the same pessoa object. Which fields are required or rule-checked comes from
 * MoradorValidacoes and the current Perfil, and the create-user checkbox flips isCriarUsuario to
 * narrow validation to CPF and email.
 */
package com.talbelia.center.ui.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.extension.removerError
import com.talbelia.center.extension.textSubmit
import com.talbelia.center.helper.BaseEdicaoBindingActivity
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.MeusDadosHelper
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.SegurancaPessoa
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.viewModel.CPFLinearLayout
import com.talbelia.center.viewModel.RGLinearLayout
import com.talbelia.center.viewModel.TelefoneLinearLayout

abstract class PessoaActivity<VB: ViewBinding>(bindingInflater: (LayoutInflater) -> VB) : BaseEdicaoBindingActivity<VB>(bindingInflater) {

    abstract fun getPessoaInterface() : PessoaEdicaoInterface
    /**
     * Set only by the create-user checkbox listener; read by validarCamposRegrasMorador to pick
     * the short validation path.
     */
    private var isCriarUsuario = false
    protected var isMorador = false
    protected var pessoa: Pessoa = Pessoa()
    protected var segurancaPessoa: SegurancaPessoa = SegurancaPessoa()
    protected val perfil by lazy { Perfil.perfilAtual }

    private val validacoes = MoradorValidacoes(context)

    /**
     * Lazy, so getPessoaInterface() is not called until the first access, and each view reference
     * is then resolved once.
     */
    private val telefoneLinearLayout: TelefoneLinearLayout by lazy { getPessoaInterface().telefoneLinearLayout }
    private val celularLinearLayout: TelefoneLinearLayout by lazy { getPessoaInterface().celularLinearLayout }
    private val cpfLinearLayout: CPFLinearLayout by lazy { getPessoaInterface().cpfLinearLayout }
    private val rgLinearLayout: RGLinearLayout by lazy { getPessoaInterface().rgLinearLayout }
    private val salvarButton: Button by lazy { getPessoaInterface().salvarButton }
    private val dataNascimentoButton: ImageView by lazy { getPessoaInterface().dataNascimentoButton }

    override fun prepararObjeto() {
        prepararPessoa()
    }

    override fun validarButtonRegras(): Boolean {
        return validarCamposRegrasMorador()
    }

    override fun setCamposObrigatorios() {
        setCamposObrigatoriosTextInputEditText()
    }

    /**
     * The photo is kept on pessoa as Base64 text, so prepararPessoa does not need to read it from
     * the image view.
     */
    override fun setImagemSelecionada(bitmap: Bitmap) {
        configurarImagemSelecionada(bitmap)
        pessoa.foto = ImageHelper.bitmapToBase64(bitmap)
    }

    override fun inicializaComponentes() {
        // The base setup runs first; the steps after it then work on views that the base has
        // already prepared.
        super.inicializaComponentes()
        salvarButton.textSubmit()
        dataNascimentoButton.setOnClickListener { setDataNascimento() }
        configurarHints()
        habilitarCamposSeguranca()
    }

    private fun configurarHints() {
        val interfaceContext = getPessoaInterface()
        validacoes.apply {
            configuraHintSobrenome(interfaceContext.sobrenomeTextInputLayout)
            verificaDtNascHintTextInput(interfaceContext.dataNascimentoTextInputLayout)

            configuraHintPalavraChave(interfaceContext.palavraChaveTextInputLayout)
            configuraHintSenhaCoacao(interfaceContext.senhaCoacaoTextInputLayout)
            // Email starts as not required; validarHintEmail switches it when the create-user
            // checkbox changes.
            configuraHintEmail(interfaceContext.emailTextInputLayout, false)
        }
    }

    private fun validarHintEmail(isObrigatorio: Boolean) {
        validacoes.configuraHintEmail(getPessoaInterface().emailTextInputLayout, isObrigatorio)
    }

    private fun habilitarCamposSeguranca() {
        // The same perfil flag also gates these fields in the required list and in prepararPessoa,
        // so hidden fields are neither demanded nor saved.
        if (!perfil.isHabilitarPalavraChaveSenhaCoacao) {
            getPessoaInterface().palavraChaveTextInputEditText.visibility = View.GONE
            getPessoaInterface().senhaCoacaoTextInputEditText.visibility = View.GONE
        }
    }

    /**
     * validarEmail is true only when called from the checkbox listener with the box checked, which
     * forces email into the required list.
     */
    private fun setCamposObrigatoriosTextInputEditText(validarEmail: Boolean = false) {
        // When this check fails, no required fields are registered at all.
        if (!validacoes.verificaEditarMeusDados()) return

        val campos = mutableListOf<EditText>().apply {
            // Campos padrão obrigatórios
            add(getPessoaInterface().nomeTextInputEditText)

            // Campos condicionais
            if (validacoes.verificaSeSobrenomeEhObrigatorio()) add(getPessoaInterface().sobrenomeTextInputEditText)
            if (validacoes.verificaSeCpfEhObrigatorio()) add(cpfLinearLayout.getEditText())
            if (validacoes.verificaSeRgEhObrigatorio()) add(rgLinearLayout.getEditText())
            if (validacoes.verificaSeDtNascEhObrigatorio()) add(getPessoaInterface().dataNascimentoTextInputEditText)
            if (validacoes.verificaSeTelefoneEhObrigatorio()) add(telefoneLinearLayout.editText)
            if (validacoes.verificaSeCelularEhObrigatorio()) add(celularLinearLayout.editText)
            if (validacoes.verificaSeEmailEhObrigatorio()) add(getPessoaInterface().emailTextInputEditText)

            // Campos de segurança (só se habilitados)
            if (perfil.isHabilitarPalavraChaveSenhaCoacao) {
                if (perfil.isSenhaCoacaoObrigatoria) add(getPessoaInterface().senhaCoacaoTextInputEditText)
                if (perfil.isPalavraChaveObrigatoria) add(getPessoaInterface().palavraChaveTextInputEditText)
            }

            // Bloco condicional específico
            if (validarEmail) add(getPessoaInterface().emailTextInputEditText)
            // Nationality is required only for a foreign person, matching setupPessoaEstrangeira,
            // which shows that field only in that case.
            if (pessoa.isEstrangeira()) add(getPessoaInterface().nacionalidadeTextInputEditText)
        }.toTypedArray()

        // Chamada consolidada do método base
        setCamposObrigatorios(*campos)
    }

    /**
     * Registers fields that get format rules rather than presence checks, guarded by the same
     * check as the required list.
     */
    override fun setCamposRegras() {
        if (!validacoes.verificaEditarMeusDados()) return

        // Null entries mark excluded fields and are dropped by filterNotNull; e.g. with CPF
        // required and validarPfSecundario false, only email, telefone and celular remain, three
        // fields.
        val campos = listOf(
            getPessoaInterface().emailTextInputEditText,
            if (!validacoes.verificaSeCpfEhObrigatorio()) cpfLinearLayout.getEditText() else null,
            if (TipoDocumentoAdmin.validarPfSecundario()) rgLinearLayout.getEditText() else null,
            telefoneLinearLayout.editText,
            celularLinearLayout.editText
        )
            .filterNotNull()
            .toTypedArray()

        setCamposRegras(*campos)
    }

    protected fun configuraCheckCriarUsuario() {
        val criarUsuarioCheckBox = getPessoaInterface().criarUsuarioCheckBox
        // Without permission the checkbox (which may be absent, hence the safe calls) is hidden
        // and email is locked, and no listener is attached.
        if (!pessoa.isHabilitarCampoCriarUsuario) {
            criarUsuarioCheckBox?.visibility = View.GONE
            getPessoaInterface().emailTextInputEditText.isEnabled = false
            return
        }
        criarUsuarioCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            isCriarUsuario = isChecked
            validarHintEmail(isChecked)
            pessoa.setCriarUsuario(isChecked)
            // Rebuilds the required list so email enters or leaves it with the checkbox state.
            setCamposObrigatoriosTextInputEditText(isChecked)
            validarButton(validarCamposRegrasMorador(), true)
        }
    }

    private fun setupFotoPerfil() {
        val userImageView = getPessoaInterface().userImageView
        val userImageViewBtn = getPessoaInterface().userImageViewBtn

        // With no stored photo the views are left in their default state.
        if (pessoa.foto.isNullOrEmpty()) return

        userImageView.visibility = View.VISIBLE
        userImageViewBtn.visibility = View.GONE
        val imageBitmap = ImageHelper.base64ToBitmap(pessoa.foto!!)
        userImageView.setImageBitmap(imageBitmap)
    }

    /**
     * Order matters: fields are filled first, then the photo, then desabilitarCampos may lock
     * them, and the loading dialog is closed last. The false passed for celular is the same flag
     * used by setTelefone in prepararPessoa.
     */
    protected open fun setEditTexts() {
        telefoneLinearLayout.execute(pessoa.telefone)
        celularLinearLayout.execute(pessoa.celular, false)
        cpfLinearLayout.execute(pessoa)
        rgLinearLayout.execute(pessoa)
        with(getPessoaInterface()){
            nomeTextInputEditText.setText(pessoa.nome)
            sobrenomeTextInputEditText.setText(pessoa.sobrenome)
            nomeTratamentoTextInputEditText.setText(pessoa.nomeTratamento)
            emailTextInputEditText.setText(pessoa.email)
            profissaoTextInputEditText.setText(pessoa.profissao)
            dataNascimentoTextInputEditText.setText(pessoa.dataNascimento)
            nacionalidadeTextInputEditText.setText(pessoa.nacionalidade)
            senhaCoacaoTextInputEditText.setText(segurancaPessoa.senhaCoacao)
            palavraChaveTextInputEditText.setText(segurancaPessoa.palavraChave)
        }
        setupFotoPerfil()
        desabilitarCampos()
        fecharLoading(this, loading)
    }

    private fun desabilitarCampos() {
        // A true value keeps the fields editable and returns. For a resident both checks must
        // pass; otherwise only verificaEditarMeusDados counts. E.g. resident,
        // verificaEditarMeusDados true, isUpdate false: false, so every field below is locked.
        val naoEditarDados = (if (isMorador) validacoes.verificaEditarMeusDados() && MeusDadosHelper.isUpdate() else validacoes.verificaEditarMeusDados())
        if (naoEditarDados) return
        
        val userImageView = getPessoaInterface().userImageView
        val userImageViewBtn = getPessoaInterface().userImageViewBtn
        telefoneLinearLayout.desabilitar()
        celularLinearLayout.desabilitar()
        cpfLinearLayout.getEditText().isEnabled = false
        getPessoaInterface().emailTextInputEditText.isEnabled = false
        getPessoaInterface().nomeTextInputEditText.isEnabled = false
        getPessoaInterface().senhaCoacaoTextInputEditText.isEnabled = false
        getPessoaInterface().palavraChaveTextInputEditText.isEnabled = false
        getPessoaInterface().profissaoTextInputEditText.isEnabled = false
        rgLinearLayout.getEditText().isEnabled = false
        getPessoaInterface().dataNascimentoTextInputEditText.isEnabled = false
        // The spinners exist only in some layouts, so they are disabled only when present.
        if (getPessoaInterface().spinnerEscolaridade != null) getPessoaInterface().spinnerEscolaridade?.isEnabled = false
        if (getPessoaInterface().spinnerEstadoCivil != null) getPessoaInterface().spinnerEstadoCivil?.isEnabled = false
        getPessoaInterface().sobrenomeTextInputEditText.isEnabled = false
        getPessoaInterface().dataNascimentoTextInputEditText.isEnabled = false
        getPessoaInterface().nomeTratamentoTextInputEditText.isEnabled = false
        userImageView.isEnabled = false
        dataNascimentoButton.visibility = View.GONE
        userImageViewBtn.visibility = View.INVISIBLE
        // Hiding the save button and the photo and date pickers leaves the screen read-only.
        salvarButton.visibility = View.GONE
    }

    /**
     * Feeds the save button state through validarButtonRegras and the checkbox listener.
     */
    private fun validarCamposRegrasMorador(): Boolean {
        // Obtém a validação do CPF, que é comum a todos os fluxos.
        val isCpfValido = cpfLinearLayout.isDocValid()
        // validarEmail runs in both paths; in the normal path its error is cleared below and
        // isEmailValido decides instead.
        val isValidEmail = validacoes.validarEmail(getPessoaInterface().emailTextInputEditText.text.toString(), getPessoaInterface().emailTextInputLayout)

        // Se for o fluxo "Criar Usuário", ignora as verificações de RG, Telefone e Celular.
        if (isCriarUsuario) {
            // In create-user mode, RG and the phone numbers are not checked at all.
            return isCpfValido && isValidEmail
        }

        // --- O resto do código só será executado se isCriarUsuario for FALSE ---

        // Validações que só são necessárias quando o checkbox está desmarcado.
        val isRgValido = rgLinearLayout.isDocValid()
        getPessoaInterface().emailTextInputLayout.removerError()
        // Both phone checks run here, before the combined expression, so each executes even when
        // CPF or RG already failed; isEmailValido, inline in the chain, is skipped by
        // short-circuit once an earlier term is false.
        val isTelefoneValido = telefoneLinearLayout.validarTelefone()
        val isCelularValido = celularLinearLayout.validarTelefone()

        // Combina todas as validações para o fluxo normal.
        return isCpfValido &&
                isRgValido &&
                isEmailValido(getPessoaInterface().emailTextInputEditText.text.toString()) &&
                isTelefoneValido &&
                isCelularValido
    }


    private fun setDataNascimento() {
        // The picker starts from the fixed earliest date passed here; the picked string is written
        // to the field only after the future-date check.
        DataCalendarioHelper.showDataDialog(
            context,
            context.getString(R.string.data_nascimento),
            "01/01/1900",
            true,
            false,
            false
        ) { dateString ->
            // ⚠️ Validação crítica: Data não pode ser futura
            if (DataCalendarioHelper.isMaiorDataAtual(salvarButton, dateString!!)) return@showDataDialog

            // ✅ Atualiza o campo com a data validada
            getPessoaInterface().dataNascimentoTextInputEditText.setText(dateString)
        }
    }

    /**
     * Subclasses may override this to add fields; it writes into the existing pessoa instead of
     * creating a new one.
     */
    protected open fun prepararPessoa() {
        pessoa.apply{
            nome = getPessoaInterface().nomeTextInputEditText.text.toString()
            sobrenome = getPessoaInterface().sobrenomeTextInputEditText.text.toString()
            nomeTratamento = getPessoaInterface().nomeTratamentoTextInputEditText.text.toString()
            email = getPessoaInterface().emailTextInputEditText.text.toString()
            profissao = getPessoaInterface().profissaoTextInputEditText.text.toString()
            nacionalidade = getPessoaInterface().nacionalidadeTextInputEditText.text.toString()
            // The phone and document layouts write their own values into the Pessoa receiver
            // passed as this.
            telefoneLinearLayout.setTelefone(this)
            celularLinearLayout.setTelefone(this, false)
            cpfLinearLayout.setCPF(this)
            rgLinearLayout.setRG(this)
            dataNascimento = getPessoaInterface().dataNascimentoTextInputEditText.text.toString()
            // Security answers are copied only when the profile enables them; otherwise
            // segurancaPessoa keeps the values it had.
            if(perfil.isHabilitarPalavraChaveSenhaCoacao){
                this@PessoaActivity.segurancaPessoa.senhaCoacao = getPessoaInterface().senhaCoacaoTextInputEditText.text.toString()
                this@PessoaActivity.segurancaPessoa.palavraChave = getPessoaInterface().palavraChaveTextInputEditText.text.toString()
                // Inside apply, the unqualified name on the left resolves to the Pessoa receiver's
                // member if it has one, otherwise to the activity's own property.
                segurancaPessoa = this@PessoaActivity.segurancaPessoa
            }
        }
    }

    protected fun setupPessoaEstrangeira() {
        // This only ever shows the nationality field; nothing here hides it again.
        if (pessoa.isEstrangeira())
            getPessoaInterface().nacionalidadeTextInputEditText.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Internal and in the companion, so code in the same module can close a possibly null
         * loading dialog through DialogSafety without an instance of this class.
         */
        internal fun fecharLoading(activity: Activity, dialog: Dialog?) {
            DialogSafety.safeDismiss(activity, dialog)
        }
    }
}
