/*
 * Shows and edits the start and end dates and times of a visit for one of two models: a
 * PrevisaoVisita reported to a PrevisaoVisitaDelegate, or an AutoCadastroVisitante reported to a
 * lambda. The create overload used decides the path, since onViewCreated sets up the auto-cadastro
 * model when present and the PrevisaoVisita otherwise. In both paths, datasView's callback copies
 * its four date and hour values into the model and forwards the model. validacoesView's callback
 * stores a chosen validation type only after datasView.setupTipoValidacao accepts it; otherwise it
 * re-checks a radio button according to isPeriodo and leaves the model unchanged.
 */
package com.talbelia.center.ui.fragment.previsaoAbas

import android.os.Bundle
import android.view.View

import com.talbelia.center.databinding.FragmentPrevisaoDatasBinding
import com.talbelia.center.databinding.IncludeTipoValidacaoPortariaBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setMargin
import com.talbelia.center.interfaces.PrevisaoVisitaDelegate
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.ui.fragment.BaseBindingFragment

class PrevisaoDatasFragment: BaseBindingFragment<FragmentPrevisaoDatasBinding>(FragmentPrevisaoDatasBinding::inflate) {

    companion object{
        fun create(previsaoVisita: PrevisaoVisita, response: PrevisaoVisitaDelegate):PrevisaoDatasFragment{
            val frag = PrevisaoDatasFragment()

            // Fields are set directly on the new instance, so onViewCreated can read them once the
            // view exists.
            frag.previsaoVisita = previsaoVisita
            frag.response = response

            return frag
        }

        fun create(autoCadastro: AutoCadastroVisitante, delegate: (autoCadastro: AutoCadastroVisitante) -> Unit):PrevisaoDatasFragment{
            return PrevisaoDatasFragment().apply {
                this.autoCadastro = autoCadastro
                this.delegate = delegate
            }
        }
    }
    private lateinit var previsaoVisita: PrevisaoVisita
    private var autoCadastro: AutoCadastroVisitante? = null
    private lateinit var response: PrevisaoVisitaDelegate
    private var delegate : ((autoCadastro: AutoCadastroVisitante) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The return is what stops setupPrevisaoVisita from also running; in that path
        // previsaoVisita was never set, and reading the lateinit would throw.
        autoCadastro?.let { setupAutoCadastro(it); return }
        setupPrevisaoVisita(previsaoVisita)
    }


    private fun setupAutoCadastro(visitante: AutoCadastroVisitante){
        binding.apply {
            // Validation options apply only to visitors who are not service providers (prestador
            // false).
            val validar = !visitante.prestador
            datasView.execute(autoCadastro = visitante){
                atualizaAutoCadastro(visitante)
            }
            if (validar.resultFalse()){
                validacoesView.setGone()
            }
            else{
                // autoCadastro is the same object as visitante here, because setupAutoCadastro is
                // only called with it.
                validacoesView.execute(validar, autoCadastro?.tipoValidacao) {
                    if (!datasView.setupTipoValidacao(it)) {
                        val leftRadio =
                            validacoesView.binding as IncludeTipoValidacaoPortariaBinding
                        if (it.isPeriodo) leftRadio.radioGroupView.getLeftRadioButton().setChecked(true) else leftRadio.radioGroupView.checkRigth()
                        return@execute
                    }
                    // Reached only when datasView accepted the type, so the model never holds a
                    // type the date view rejected.
                    autoCadastro?.tipoValidacao = it
                }
            }

            if (!validar.resultFalse()){
                datasView.setMargin(topMargin = 32)
            }
        }
    }

    private fun setupPrevisaoVisita(previsao: PrevisaoVisita) {
        binding.apply {
            // Validation is enabled only when the visit has no prestadorServico.
            val validar = previsao.prestadorServico == null
            datasView.execute(previsao = previsao){
                atualizaPrevisao(previsao)
            }

            // Unlike the auto-cadastro path, validacoesView is never hidden here; validar is
            // passed in to control its state.
            validacoesView.execute(validar, previsaoVisita.tipoValidacao) {
                if (!datasView.setupTipoValidacao(it)) {
                    val leftRadio = validacoesView.binding as IncludeTipoValidacaoPortariaBinding
                    if (it.isPeriodo) leftRadio.radioGroupView.getLeftRadioButton().setChecked(true)
                    else leftRadio.radioGroupView.checkRigth()
                    return@execute
                }
                previsaoVisita.tipoValidacao = it
            }

            if (!validar.resultFalse()){
                datasView.setMargin(topMargin = 32)
            }
        }
    }

    /**
     * Runs on every datasView change, so the delegate always receives the model with the latest
     * four values.
     */
    private fun atualizaPrevisao(previsao: PrevisaoVisita) {
        binding.apply {
            previsao.apply {
                dataInicio = datasView.dataInicio
                dataFim = datasView.dataFim
                horaInicio = datasView.horaInicio
                horaFim = datasView.horaFim
            }
            response.atualizaPrevisao(previsao)
        }
    }

    private fun atualizaAutoCadastro(visitante: AutoCadastroVisitante){
        binding.apply {
            visitante.apply {
                dataInicio = datasView.dataInicio
                dataFim = datasView.dataFim
                horaInicio = datasView.horaInicio
                horaFim = datasView.horaFim
            }
            // Safe call: nothing is notified if this fragment was built with the PrevisaoVisita
            // factory.
            delegate?.invoke(visitante)
        }
    }

}
