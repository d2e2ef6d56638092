/*
 * Lets the user choose whether guests get a virtual key, and saves the guest list through
 * ListaConvidadosRequest. Toggling the key and resuming both re-run a silent phone check that
 * enables or disables the save button. The save click runs the same check with alerts shown before
 * sending.
 */
package com.talbelia.center.ui.activity.listaConvidados

import android.os.Bundle
import android.widget.Button
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityPrevisaoChaveVirtualBinding
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.msgAlerta
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.string
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest

class ListaConvidadosChaveVirtualActivity : ListaConvidadosPorEtapa<ActivityPrevisaoChaveVirtualBinding>(ActivityPrevisaoChaveVirtualBinding::inflate) {


    override val isBtnSalvar = true

    override val button: Button
        get() = binding.buttonView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupChaveVirtual()
        setupTextViews()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list from ListaConvidados.get() on each resume, before the button state is
        // recomputed.
        listaConvidados = ListaConvidados.get()
        binding.root.post { validarBotao() }
    }

    private fun setupTextViews() {
        binding.textoView.setText(string(R.string.lista_convidados_chave_virtual))
    }

    private fun setupChaveVirtual() {
        // Starts disabled until validarBotao decides its state.
        binding.buttonView.desativar()
        onClickButtonSalvar = { salvar() }
        binding.chaveVirtualView.execute {
            listaConvidados.enviarChaveVirtual = it
            validarBotao()
        }
    }

    private fun validarBotao() {
        if (validarTelefoneConvidados(false)) {
            binding.buttonView.ativar()
        } else {
            binding.buttonView.desativar()
        }
    }

    private fun salvar() {
        if (validarTelefoneConvidados(true).resultFalse()) return
        ListaConvidadosRequest(listaConvidados, binding.buttonView, this).salvar()
    }

    /**
     * Passes at once when the key is not to be sent. Otherwise two passes run, so a missing phone
     * on any guest is reported before an invalid one. With mostrarErro false the check is silent,
     * which is how it drives the button state.
     */
    private fun validarTelefoneConvidados(mostrarErro: Boolean) : Boolean{
        if (listaConvidados.enviarChaveVirtual.resultFalse()) return true
        for (convidado in listaConvidados.convidados) {
            if (convidado.telefone.isFalse) {
                if (mostrarErro) {
                    binding.buttonView.msgAlerta(getString(R.string.error_telefone_convidados_obrigatorio))
                }
                return false
            }
        }

        for (convidado in listaConvidados.convidados) {
            if (!isTelefoneValido(convidado.telefone)) {
                if (mostrarErro) {
                    binding.buttonView.msgAlerta(getString(R.string.error_telefone_convidado_invalido, convidado.nomeCompleto))
                }
                return false
            }
        }
        return true
    }

    /**
     * Example: "+55 (11) 98765-4321" gives 5511987654321, which is 13 digits; the 55 is dropped
     * and 11 digits remain, so it is valid. "551198765432" without a plus also reaches the strip
     * and leaves 10 digits. "+55 123" gives 55123, which is kept whole at 5 digits, so it is
     * invalid.
     */
    private fun isTelefoneValido(telefone: String?): Boolean {
        if (telefone.isNullOrBlank()) return false
        val digitos = telefone.replace(NON_DIGITS_REGEX, "")
        // Números que não parecem brasileiros são aceitos sem validar o tamanho
        if (telefone.contains("+55").not() && digitos.length !in 10..11) {
            if (digitos.startsWith("55").not() || digitos.length !in 12..13) {
                return true
            }
        }
        // The country code is dropped only above 11 digits, so a 10-digit number that happens to
        // start with 55 is kept whole.
        val digitosSemPais = if (digitos.startsWith("55") && digitos.length > 11) {
            digitos.substring(2)
        } else {
            digitos
        }
        return digitosSemPais.length in 10..11
    }
}

/**
 * Compiled once at file level and reused for every phone check.
 */
private val NON_DIGITS_REGEX = "[^0-9]".toRegex()
