/*
 * Shows a dialog for adding a guest to a ListaConvidados, or for editing or just viewing an
 * existing one. setupComponents wires the form. Every field change runs validarSalvar, which
 * enables or disables the save button. salvar builds or updates a Convidado and hands it to
 * salvarApi. salvarApi changes the shared list in place and, when the list already has an id,
 * sends it through ListaConvidadosRequest.editar. On success the listener receives the list and a
 * message string resource id, and the dialog closes.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.databinding.DialogConvidadoAddBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.desabilitarCampos
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.limitLength
import com.talbelia.center.extension.postEditTexts
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.string
import com.talbelia.center.extension.validarEmail
import com.talbelia.center.extension.validarPlaca
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.BitmapResultActivityHelper
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.ui.fragment.BaseBindingDialogFragment

/**
 * A null convidadoEdicao means add mode, and isVisualizar means read-only. listaConvidados is
 * mutated directly, so the caller's list changes too.
 */
class ConvidadoDialogFragment(
    private var listaConvidados: ListaConvidados,
    private var convidadoEdicao: Convidado? = null,
    private val isVisualizar: Boolean = false,
    private val listener: (ListaConvidados, Int) -> Unit
) :
    BaseBindingDialogFragment<DialogConvidadoAddBinding>(DialogConvidadoAddBinding::inflate) {

    private var isSobrenomeObrigatorio = false
    private val _bitmapResult = BitmapResultActivityHelper(fragment = this)
    private val _helper = VisitanteHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order below matters: the surname flag must be set before setupEdicao calls
        // validarSalvar, which reads it through validarSobrenome.
        setupComponents()
    }

    // region Setup
    private fun setupComponents() {
        validarSobrenomeObrigatorio()
        setupButton()
        setupEditTexts()
        setupEdicao()
        setupFoto()
        setupVisualizar()
        setupHint()
    }

    private fun setupFoto() = with(binding) {
        // Falls back to an empty Convidado in add mode; the callback re-validates whenever the
        // photo changes.
        includeVisitantes.fotoCircleView.execute(
            _bitmapResult,
            convidadoEdicao ?: Convidado(), isVisualizar
        ) { validarSalvar() }
    }

    private fun validarSobrenomeObrigatorio() {
        // The surname becomes optional only when the config explicitly sets sobrenomeObrigatorio
        // to false; a missing config or a null flag leaves it required.
        val isSobrenomeOpcional = Configuracoes.get()?.configPrevisaoVisita?.sobrenomeObrigatorio == false
        if (!isSobrenomeOpcional.resultFalse()) return
        binding.includeVisitantes.sobrenomeTextInputLayoutView.setObrigatorio()
        isSobrenomeObrigatorio = true
    }

    private fun setupButton() = with(binding) {
        // Starts the save button disabled depending on whether an existing guest is being edited;
        // validarSalvar toggles it afterwards.
        if (!(convidadoEdicao == null).resultFalse()) {
            buttonView.desativar()
        }

        closeImageView.setOnClickListener { closeDialog() }
        cancelarTextView.setOnClickListener { closeDialog() }
        buttonView.setOnClickListener { salvar() }
        // In edit mode only the label changes; the icon is swapped in setupEdicao.
        convidadoEdicao?.let { buttonView.setText(string(R.string.editar_convidado)) }
    }

    private fun setupEditTexts() = with(binding.includeVisitantes) {
        // The phone is required either when the list sends a virtual key or when the helper config
        // demands a phone; it is prefilled in edit mode.
        celularLinearLayout.execute(
            listaConvidados.enviarChaveVirtual || _helper.isTelefoneObrigatorio(false),
            convidadoEdicao?.telefone
        )
        // CPF and RG each get a fresh PrevisaoVisita and re-validate on every change, like every
        // other input below.
        cpfLinearLayout.execute(PrevisaoVisita()) { validarSalvar() }
        rgLinearLayout.execute(PrevisaoVisita()) { validarSalvar() }
        celularLinearLayout.afterTextChanged = { validarSalvar() }
        arrayOf(
            nomeTextInputLayoutView.editText,
            sobrenomeTextInputLayoutView.editText,
            emailTextInputLayoutView.editText,
            placaTextInputLayoutView.editText
        ).forEach { editText ->
            editText.afterTextChanged { validarSalvar() }
        }
        placaTextInputLayoutView.maskPlaca()
        // The mask is applied before the length limit of Constantes.TAMANHO_PLACA.
        placaTextInputLayoutView.editText.limitLength(Constantes.TAMANHO_PLACA)
        // The lower fields are registered in one group, and the upper fields below in a second
        // group with isTop = true.
        binding.scrollView.postEditTexts(
            *arrayOf(
                placaTextInputLayoutView.editText,
                emailTextInputLayoutView.editText,
                cpfLinearLayout.getEditText(),
                rgLinearLayout.getEditText()
            )
        )
        binding.scrollView.postEditTexts(
            *arrayOf(
                celularLinearLayout.editText,
                sobrenomeTextInputLayoutView.editText,
                nomeTextInputLayoutView.editText
            ), isTop = true
        )
    }

    private fun setupEdicao() =
        with(binding) {
            // Add mode skips this block; the phone and photo are prefilled elsewhere
            // (setupEditTexts and setupFoto).
            convidadoEdicao?.let { convidado ->
                return@with with(includeVisitantes) {
                    nomeTextInputLayoutView.setText(convidado.nome)
                    sobrenomeTextInputLayoutView.setText(convidado.sobrenome)
                    emailTextInputLayoutView.setText(convidado.email)
                    placaTextInputLayoutView.setText(convidado.placa)
                    cpfLinearLayout.getEditText().setText(convidado.cpf)
                    rgLinearLayout.getEditText().setText(convidado.documento)
                    binding.buttonView.setDrawable(R.drawable.ic_editar)
                    // Validates right away so the button reflects the prefilled values instead of
                    // its initial state.
                    validarSalvar()
                }
            }
            return@with
        }

    private fun setupVisualizar() {
        if (isVisualizar.resultFalse()) return
        with(binding) {
            with(includeVisitantes) {
                buttonView.setGone()
                cancelarTextView.text = getString(R.string.fechar)
                // Every text input and the phone field become read-only; the photo view is already
                // told isVisualizar in setupFoto.
                desabilitarCampos(
                    nomeTextInputLayoutView.editText,
                    sobrenomeTextInputLayoutView.editText,
                    placaTextInputLayoutView.editText,
                    emailTextInputLayoutView.editText,
                    cpfLinearLayout.getEditText(),
                    rgLinearLayout.getEditText()
                )
                celularLinearLayout.desabilitar()
            }
        }
    }

    private fun setupHint() {
        // These only mark fields as required; the matching checks live in validarPlaca and
        // validarEmail.
        if (_helper.isPlacaObrigatorio(false)) {
            binding.includeVisitantes.placaTextInputLayoutView.setObrigatorio()
        }

        if (_helper.isEmailObrigatorio(false)) {
            binding.includeVisitantes.emailTextInputLayoutView.setObrigatorio()
        }
    }
    // endregion

    private fun salvar() = with(binding.includeVisitantes) {
        convidadoEdicao?.let {
            // Edits mutate the existing object inside the list, so no add is needed and the entry
            // reflects the new values even before the request returns.
            return@with salvarApi(it.apply {
                nome = nomeTextInputLayoutView.getText()
                sobrenome = sobrenomeTextInputLayoutView.getText()
                email = emailTextInputLayoutView.getText()
                placa = placaTextInputLayoutView.getText()
                telefone = getTelefone()
                cpf = cpfLinearLayout.getEditText().text.toString()
                documento = rgLinearLayout.getEditText().text.toString()
                foto = fotoCircleView.foto
            }, true)
        }

        val convidado = Convidado(
            nome = nomeTextInputLayoutView.getText(),
            sobrenome = sobrenomeTextInputLayoutView.getText(),
            email = emailTextInputLayoutView.getText(),
            placa = placaTextInputLayoutView.getText(),
            telefone = getTelefone(),
            cpf = cpfLinearLayout.getEditText().text.toString(),
            documento = rgLinearLayout.getEditText().text.toString(),
            foto = fotoCircleView.foto
        )
        return@with salvarApi(convidado)
    }


    private fun salvarApi(convidado: Convidado, isEdicao: Boolean = false) {
        esconderTeclado()
        // A new guest is added to the list before the request so that it is included in what gets
        // sent.
        if (isEdicao.resultFalse()) listaConvidados.convidados.add(convidado)
        // Without a saved list there is nothing to send, so only the local list is updated
        if (listaConvidados.idListaConvidados.resultFalse()) return invokeListener(isEdicao)

        // For additions the virtual-key flag is sent as false, then restored in the callback. For
        // example, a flag of true becomes false for the request and is true again afterwards,
        // whatever the outcome.
        val enviarChaveVirtual = listaConvidados.enviarChaveVirtual
        if (!isEdicao) listaConvidados.enviarChaveVirtual = false
        ListaConvidadosRequest(
            listaConvidados,
            binding.buttonView,
            requireActivity() as BaseActivity
        ).editar { lista, isSucesso ->
            listaConvidados.enviarChaveVirtual = enviarChaveVirtual
            if (!isSucesso.resultFalse()) {
                // Replaces the local content with the list returned by the server before notifying
                // the listener.
                listaConvidados.setListaConvidados(lista)
                invokeListener(isEdicao)
                return@editar
            }

            // On failure only an addition is undone, by removing the guest; an edited guest keeps
            // its new field values.
            if (isEdicao.resultFalse()) {
                listaConvidados.convidados.remove(convidado)
            }
        }
    }

    private fun invokeListener(isEdicao: Boolean = false) {
        // Edits report convidado_editado_sucesso and additions report
        // convidado_adicionado_sucesso; the listener gets the resource id, not the text.
        val mensagem = if (isEdicao) {
            R.string.convidado_editado_sucesso
        } else R.string.convidado_adicionado_sucesso
        listener.invoke(listaConvidados, mensagem)
        closeDialog()
    }

    private fun getTelefone(): String? {
        // Reads the raw field text, so an empty field yields null rather than whatever the
        // formatted getTelefone returns.
        val isVazio = binding.includeVisitantes.celularLinearLayout.editText.text.toString().isEmpty()
        val telefone = binding.includeVisitantes.celularLinearLayout.getTelefone()
        if (!isVazio.resultFalse()) return null
        return telefone
    }

    private fun validarSalvar() {
        val helper = VisitanteHelper()
        val isValid = binding.includeVisitantes.run {
            // Collects one result per rule, as text or Boolean. The phone entry is simply true
            // when the list does not send a virtual key.
            arrayOf<Any?>(
                nomeTextInputLayoutView.getText(),
                if (listaConvidados.enviarChaveVirtual) celularLinearLayout.getText() else true,
                validarSobrenome(),
                emailTextInputLayoutView.inputLayout.validarEmail(emailTextInputLayoutView.getText()),
                placaTextInputLayoutView.inputLayout.validarPlaca(
                    placaTextInputLayoutView.getText()
                ),
                cpfLinearLayout.isDocValid(),
                celularLinearLayout.validarTelefone(),
                fotoCircleView.isValid(),
                validarPlaca(),
                validarRG(),
                validarTelefone(),
                validarEmail()
            )
        }

        // The button is enabled only when isTrue accepts the whole array; any failing rule keeps
        // it disabled.
        return if (isValid.isTrue()) {
            binding.buttonView.ativar()
        } else binding.buttonView.desativar()
    }

    private fun validarSobrenome(): Boolean {
        // An optional surname always passes; a required one must have text.
        if (isSobrenomeObrigatorio.resultFalse()) return true
        return binding.includeVisitantes.sobrenomeTextInputLayoutView.getText().isTrue()
    }

    private fun validarPlaca(): Boolean {
        // The validarPlaca, validarRG, validarEmail and validarTelefone checks follow the same
        // rule: when the helper config does not require the field it passes, and otherwise it must
        // not be empty.
        if (_helper.isPlacaObrigatorio(false).resultFalse()) return true
        return binding.includeVisitantes.placaTextInputLayoutView.getText().isTrue()
    }

    private fun validarRG(): Boolean {
        if (_helper.isRgObrigatorio(false).resultFalse()) return true
        // RG checks raw emptiness with isNotEmpty, unlike the other checks, which go through
        // isTrue.
        return binding.includeVisitantes.rgLinearLayout.getEditText().text.toString().isNotEmpty()
    }

    private fun validarEmail(): Boolean {
        if (_helper.isEmailObrigatorio(false).resultFalse()) return true
        return binding.includeVisitantes.emailTextInputLayoutView.getText().isTrue()
    }

    private fun validarTelefone(): Boolean {
        if (_helper.isTelefoneObrigatorio(false).resultFalse()) return true
        return binding.includeVisitantes.celularLinearLayout.getText().isTrue()
    }
}
