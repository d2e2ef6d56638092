/*
 * One step of the step-by-step visitor pre-registration, for a service provider. It collects
 * access instructions and weekday rules into the shared previsao object and then saves it. The
 * save button starts disabled and follows the validity flag reported by the weekdays view. Each
 * switch writes straight into previsao, and pressing the button sends previsao through
 * VisitanteRequest.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.talbelia.center.databinding.ActivityPrestadorRegrasBinding
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Perfil
import com.talbelia.center.network.previsaoVisita.VisitanteRequest

class PrestadorRegrasActivity :
    AutoCadastroVisitantePorEtapa<ActivityPrestadorRegrasBinding>(ActivityPrestadorRegrasBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The save action is a lambda, so it reads previsao at click time, after the switches and
        // the weekday view have filled it in.
        onClickButtonSalvar = { salvar() }
        setupComponents()
        setupRegrasDias()
        setupSwitchs()
    }

    private fun setupComponents() {
        binding.buttonView.desativar()

        if (!Perfil.perfilAtual.isHabilitarChaveVirtual)
            binding.chaveVirtualSwitch.visibility = View.GONE

        VisitanteHelper().desabilitarCamposInstruAcesso(
            binding.chegadaSwitch,
            binding.acompanhadoSwitch,
            previsao.prestador
        )

        // The section heading is hidden only when all three switches are hidden, so it never
        // labels an empty section.
        if (
            View.GONE == binding.chegadaSwitch.visibility
            &&
            View.GONE == binding.acompanhadoSwitch.visibility
            &&
            View.GONE == binding.chaveVirtualSwitch.visibility
        ) binding.regrasAcessoTextView.visibility = View.GONE
    }

    private fun setupRegrasDias() {
        // The callback gets the provider's weekday rules and a validity flag. The rules are stored
        // even when they are invalid, but the button is enabled or disabled by the flag.
        binding.diasSemanaView.execute(previsao) { prestadorServico, isValid ->
            previsao.prestadorServico = prestadorServico
            binding.buttonView.validar(isValid)
        }
    }

    private fun setupSwitchs() {
        binding.acompanhadoSwitch.setOnCheckedChangeListener { _, isChecked ->
            previsao.isAcompanhado = isChecked
        }

        binding.chegadaSwitch.setOnCheckedChangeListener { _, isChecked ->
            previsao.isInformarChegada = isChecked
        }

        binding.chaveVirtualSwitch.setOnCheckedChangeListener { _, isChecked ->
            previsao.isEnviarChaveVirtual = isChecked
        }
    }

    private fun salvar() {
        VisitanteRequest(binding.buttonView, this, previsao).salvarPrevisao()
    }

    override val button get() = binding.buttonView as Button

    override fun tipoAutoCadastro() = TipoAutoCadastro.VISITANTE

    override val isBtnSalvar get() = true
}
