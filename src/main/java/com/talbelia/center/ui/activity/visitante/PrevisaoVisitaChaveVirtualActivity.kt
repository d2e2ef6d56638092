/*
 * A step that asks whether to send a virtual key and then saves the visit forecast. The button
 * stays disabled until the key view reports a choice. That choice is written to
 * previsao.isEnviarChaveVirtual before the button is enabled, and saving then sends previsao
 * through VisitanteRequest.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.widget.Button
import com.talbelia.center.databinding.ActivityPrevisaoChaveVirtualBinding
import com.talbelia.center.network.previsaoVisita.VisitanteRequest

class PrevisaoVisitaChaveVirtualActivity :
    AutoCadastroVisitantePorEtapa<ActivityPrevisaoChaveVirtualBinding>(
        ActivityPrevisaoChaveVirtualBinding::inflate
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponents()

    }

    private fun setupComponents() {
        binding.buttonView.desativar()
        onClickButtonSalvar = { salvar() }
        // Either answer, yes or no, enables the button, because only making a choice is required.
        binding.chaveVirtualView.execute { isChaveVirtual ->
            previsao.isEnviarChaveVirtual = isChaveVirtual
            binding.buttonView.ativar()
        }
    }

    private fun salvar() {
        VisitanteRequest(binding.buttonView, this, previsao).salvarPrevisao()
    }

    override val isBtnSalvar get() = true

    override fun tipoAutoCadastro() = TipoAutoCadastro.VISITANTE

    override val button get() = binding.buttonView as Button
}
