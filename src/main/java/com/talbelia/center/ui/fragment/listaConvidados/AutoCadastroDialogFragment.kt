/*
 * Dialog for adding, editing or only viewing one guest entry with a name and a phone number.
 * autoCadastroEdicao is null when adding, and isVisualizar turns the dialog read-only. Saving an
 * edit changes the passed object in place and sends an update only when it has an id. Adding
 * appends the guest to listaConvidados and, when the list is already registered, sends the whole
 * list to be edited. On success, listener receives the list and a string resource id for the
 * message, and the dialog then closes.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.DialogConvidadoAddBinding
import com.talbelia.center.extension.desabilitarCampos
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.fragment.BaseBindingDialogFragment

/**
 * The defaults let the dialog be built with no arguments: an empty list, add mode, editable fields
 * and a listener that does nothing.
 */
class AutoCadastroDialogFragment(
    private var listaConvidados: ListaConvidados = ListaConvidados(),
    private var autoCadastroEdicao: AutoCadastroVisitante? = null,
    private val isVisualizar: Boolean = false,
    private val listener: (ListaConvidados, Int) -> Unit = { _, _ -> },
) : BaseBindingDialogFragment<DialogConvidadoAddBinding>(DialogConvidadoAddBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the fragment manager, it no longer has the list and listener its creator
        // passed, so it closes.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }

        setupComponents()
    }

    // The edit prefill runs after the field listeners are attached, and the view mode runs last so
    // it overrides the button and field states set before it.
    private fun setupComponents() = binding.run {
        setVisibles(conteudoTextView, tituloTextView)

        setupButton()
        setupEditTexts()
        setupEdicao()
        setupVisualizar()
    }

    // The button's first state depends on whether an entry is being edited. After that,
    // validarSalvar sets it from the field contents.
    private fun setupButton() = binding.run {
        if (!resultFalse(autoCadastroEdicao == null)) {
            buttonView.desativar()
        }

        closeImageView.setOnClickListener { closeDialog() }
        cancelarTextView.setOnClickListener { closeDialog() }
        buttonView.setOnClickListener { salvar() }

        if (autoCadastroEdicao != null) {
            buttonView.setText(string(R.string.editar_convidado))
        }
    }

    private fun setupEditTexts() = binding.includeVisitantes.run {
        fotoCircleView.setGone()

        // The phone field starts with the edited entry's phone, or with null when adding.
        celularLinearLayout.execute(true, autoCadastroEdicao?.telefone)

        nomeTextInputLayoutView.afterTextChanged { validarSalvar() }
        celularLinearLayout.afterTextChanged = { validarSalvar() }

        // Only the name and phone inputs stay visible; these other fields are hidden with
        // isVisible = false.
        setVisibles(
            sobrenomeTextInputLayoutView,
            emailTextInputLayoutView,
            cpfLinearLayout,
            placaTextInputLayoutView,
            rgLinearLayout,

            isVisible = false
        )
    }
    // Runs only in edit mode. After the name is filled in, validarSalvar is called explicitly so
    // the button matches the prefilled values.
    private fun setupEdicao() = autoCadastroEdicao?.run {
        binding.includeVisitantes.run {
            binding.buttonView.setDrawable(R.drawable.ic_editar)

            nomeTextInputLayoutView.setText(nome)
            
            validarSalvar()
        }
    }

    // View mode hides the save button, relabels cancel as close and disables both inputs.
    private fun setupVisualizar() {
        if (resultFalse(isVisualizar)) return

        binding.includeVisitantes.run {
            binding.buttonView.setGone()
            binding.cancelarTextView.setText(getString(R.string.fechar))

            arrayOf(nomeTextInputLayoutView.editText).desabilitarCampos()
           
            celularLinearLayout.desabilitar()
            
        }
    }

    // In edit mode the caller's object is changed before any request, and return@run skips the add
    // path.
    private fun salvar() = binding.includeVisitantes.run {
        autoCadastroEdicao?.let {
            it.nome = nomeTextInputLayoutView.getText()
            it.telefone = getTelefone()

            atualizarRapidoApi(it)
            return@run
        }

        salvarApi(
            AutoCadastroVisitante(
                nome = nomeTextInputLayoutView.getText(),
                telefone = getTelefone()
            )
        )
    }


    // The guest is appended before the request so that the list sent includes it.
    private fun salvarApi(autoCadastro: AutoCadastroVisitante) {
        esconderTeclado()

        addConvidadosList(autoCadastro)

        // CASO NÃO TENHA LISTA DE CONVIDADOS CADASTRADO
        if (resultFalse(listaConvidados.idListaConvidados)) {
            invokeListener(listaConvidados, false)
            return
        }

        // ATUALIZA LISTA DE CONVIDADOS
        val enviarChaveVirtualAux = listaConvidados.enviarChaveVirtual
        // The flag is sent as false for this request and restored in the callback whatever the
        // result.
        listaConvidados.enviarChaveVirtual = false

        ListaConvidadosRequest(listaConvidados, binding.buttonView, requireActivity() as BaseActivity)
            .editar { code, sucesso ->
                listaConvidados.enviarChaveVirtual = enviarChaveVirtualAux

                if (resultFalse(sucesso)) {
                    // On failure the added guest is removed again and the listener is not called,
                    // so the dialog stays open for another try.
                    listaConvidados.visitantePreCadastroListaConvidados.remove(autoCadastro) // REMOVE DA LISTA, POIS DEU ERRO
                } else {
                    // The list is updated with the code returned by the request before the
                    // listener receives it.
                    listaConvidados.setListaConvidados(code)
                    invokeListener(listaConvidados, false)
                }
            }
    }

    private fun addConvidadosList(item: AutoCadastroVisitante) {
        listaConvidados.visitantePreCadastroListaConvidados.add(item)
    }

    private fun atualizarRapidoApi(autoCadastro: AutoCadastroVisitante) {
        esconderTeclado()

        // An entry without an id is changed only locally, and the caller still gets the edit
        // message.
        if (autoCadastro.idAutoCadastro == null || resultFalse(autoCadastro.idAutoCadastro)) {
            invokeListener(isEdicao = true)
            return
        }

        VisitanteRequest(binding.buttonView, requireActivity() as BaseActivity)
            .atualizarAutoCadastro(autoCadastro) {
                invokeListener(isEdicao = true)
            }
    }

    // Every save path that reaches the listener also closes the dialog. For example, isEdicao =
    // true passes R.string.convidado_editado_sucesso.
    private fun invokeListener(lista: ListaConvidados = listaConvidados, isEdicao: Boolean = false) {
        lista
            .run { listener.invoke(this, when (isEdicao) {
                true -> R.string.convidado_editado_sucesso
                else -> R.string.convidado_adicionado_sucesso
            }) }

        closeDialog()
    }

    // An empty phone text gives null, so no formatted value is stored for a blank field.
    private fun getTelefone() = binding.includeVisitantes.let {
        val isVazio = it.celularLinearLayout.editText.text.toString().isEmpty()
        val celular = it.celularLinearLayout.getTelefone()

        return@let when (resultFalse(isVazio)) {
            true -> celular
            else -> null
        }
    }


    // The name, the phone text and the phone validation result are checked together by isTrue, and
    // that outcome enables or disables the save button.
    private fun validarSalvar()  = binding.includeVisitantes.run {
        val isValido = arrayOf<Any?>(
            nomeTextInputLayoutView.getText(),
            celularLinearLayout.getText(),
            celularLinearLayout.validarTelefone()
        )
            .isTrue()

        when (resultFalse(isValido)) {
            true -> binding.buttonView.desativar()
            else -> binding.buttonView.ativar()
        }
    }
}
