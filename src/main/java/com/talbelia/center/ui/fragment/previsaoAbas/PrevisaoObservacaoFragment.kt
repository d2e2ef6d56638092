/*
 * Edits the visit's observation text and shows how many of the 500 characters remain. The text is
 * loaded from PrevisaoVisita before the change listener is attached, so the initial fill sends
 * nothing. Each later edit is copied into the visit, passed to the PrevisaoVisitaDelegate and then
 * used to recount the remaining characters. When the settings mark the observation as required,
 * the hint says so.
 */
package com.talbelia.center.ui.fragment.previsaoAbas

import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentPrevisaoObservacaoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.interfaces.PrevisaoVisitaDelegate
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.ui.fragment.BaseBindingFragment

class PrevisaoObservacaoFragment : BaseBindingFragment<FragmentPrevisaoObservacaoBinding>(FragmentPrevisaoObservacaoBinding::inflate) {

    companion object {
        fun create(previsaoVisita: PrevisaoVisita, response: PrevisaoVisitaDelegate): PrevisaoObservacaoFragment {
            PrevisaoObservacaoFragment().apply {
                this.previsaoVisita = previsaoVisita
                this.response = response
                return this
            }
        }
    }

    private var previsaoVisita: PrevisaoVisita? = null
    private val totalCaracteres = 500
    private var naoPrecisaValidar = false
    private var response: PrevisaoVisitaDelegate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setValores()
        setupEditText()
        binding.includeCaracter.caracterTextView.text = totalCaracteres.toString()
        validaobsObrigatorio()
    }

    private fun setValores() {
        previsaoVisita?.let { visita ->
            binding.previsaoEdicaoObservacao.setText(visita.observacao)
            setarValorCaracteres()
        }
    }

    private fun setupEditText() {
        // atualizaValores has to run first, because it copies the new text into observacao, which
        // setarValorCaracteres reads for its count.
        binding.previsaoEdicaoObservacao.afterTextChanged {
            atualizaValores()
            setarValorCaracteres()
        }
    }

    private fun atualizaValores() {
        // The text is written to the visit and the delegate notified only while naoPrecisaValidar
        // is false.
        if (!naoPrecisaValidar) {
            setNovosValoresVisitante()
            previsaoVisita?.let {
                response?.atualizaPrevisao(it)
            }
        }
    }

    private fun setNovosValoresVisitante() {
        previsaoVisita?.let { visitante ->
            visitante.observacao = binding.previsaoEdicaoObservacao.text.toString()
        }
    }

    private fun validaobsObrigatorio() {
        // Missing settings, or an observation that is not required, leave the default hint in
        // place.
        Configuracoes.get()?.let { configuracoes ->
            if (configuracoes.configPrevisaoVisita.observacaoObrigatoria) {
                binding.previsaoEdicaoObservacao.hint = getString(R.string.observacao_obrigatorio)
            }
        }
    }

    private fun setarValorCaracteres() {
        previsaoVisita?.observacao?.let {
            // Example: a 120 character observation shows 380, while a null observation leaves the
            // label unchanged.
            val valorCaracteres = totalCaracteres - it.length
            binding.includeCaracter.caracterTextView.text = valorCaracteres.toString()
        }
    }

}
