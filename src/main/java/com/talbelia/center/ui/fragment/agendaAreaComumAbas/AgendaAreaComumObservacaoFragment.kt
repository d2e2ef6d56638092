/*
 * Edits the note and terms-of-use acceptance of a common-area booking held in the agenda object.
 * On view creation it attaches the edit listeners and requests the area's booking rule. Only when
 * that rule arrives does it set the terms flag, hint, terms row, price row and terms link, and
 * restore saved values. Each note edit or accepted switch change writes into agenda and passes
 * both agenda and rule to the delegate. Both must be supplied through create; otherwise the
 * delegate stays null and edits are kept only locally.
 */
package com.talbelia.center.ui.fragment.agendaAreaComumAbas

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentAgendaAreaComumObservacaoBinding
import com.talbelia.center.enums.TermosDeUsoError
import com.talbelia.center.enums.report
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.helper.Upload
import com.talbelia.center.interfaces.AgendaAreaComumDelegate
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.RegraAgendamento
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.ui.fragment.BaseBindingFragment
import java.math.BigDecimal

class AgendaAreaComumObservacaoFragment : BaseBindingFragment<FragmentAgendaAreaComumObservacaoBinding>(FragmentAgendaAreaComumObservacaoBinding::inflate) {

    /**
     * Nullable; atualizaValores uses safe calls, so with no delegate nothing is reported.
     */
    private var delegate: AgendaAreaComumDelegate? = null
    /**
     * Copied from the rule by setTermosUso; it controls whether the terms row is shown, whether
     * the switch is restored and whether switch changes are stored.
     */
    private var isTermosUso = false
    /**
     * Counter base: the counter shows this minus the note length.
     */
    private val totalCaracteres = 255
    /**
     * Holds a default rule until the server responds, so edits made before then send this default
     * to the delegate.
     */
    private var regraAgendamento = RegraAgendamento()
    private var validacoes: AgendaAreaComumValidacoes? = null
    private var agenda = AgendaAreaComum()

    companion object {
        fun create(agenda: AgendaAreaComum, delegate: AgendaAreaComumDelegate) =
            AgendaAreaComumObservacaoFragment().apply {
                this.agenda = agenda
                this.delegate = delegate
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        val context = view.context
        // The request is asynchronous, so the listeners below are attached before any rule-driven
        // setup runs.
        getRegraAgendamentos(binding, context)
        setupEditText(binding)

        // Starts the counter at the full 255 before any text is loaded.
        binding.includeCaracteres.caracterTextView.text = totalCaracteres.toString()
        KeyboardUtils.hideKeyboardClickView(requireActivity(), binding.linearLayout)
    }

    private fun getRegraAgendamentos(binding: FragmentAgendaAreaComumObservacaoBinding, context: Context) {
        // With no area id no request is made, so inicializarComponents never runs and the terms,
        // price, hint and saved values stay at layout defaults.
        val idAreaComum = agenda.areaComum.idAreaCommum ?: return
        // The first two callbacks are empty; the third receives the rule and the fourth an error
        // message.
        AgendaAreaComumManager().getRegraAgendamento(idAreaComum.toInt(), {}, {}, { regra ->
            if (isFragmentActive()) {
                regraAgendamento = regra
                validacoes = AgendaAreaComumValidacoes(context, regra)
                inicializarComponents(binding, context)
            }
        }, { mensagemErro ->
            if (isFragmentActive()) {
                Alertas.alerta(context, mensagemErro)
            }
        })
    }

    private fun inicializarComponents(binding: FragmentAgendaAreaComumObservacaoBinding, context: Context) {
        // Must run first, because visualizarTermosUso and setValores read isTermosUso.
        setTermosUso()
        validarHintObservacaoObrigatorio(binding)
        visualizarTermosUso(binding)
        visualizarValor(binding)
        abrirTermosUso(binding, context)
        setValores(binding)
    }

    private fun setValores(binding: FragmentAgendaAreaComumObservacaoBinding) {
        binding.agendaEdicaoObservacao.setText(agenda.observacao)
        if (isTermosUso) {
            // The switch state is restored only when the rule has terms of use.
            binding.includeTermos.agendaEdicaoTermoUsoSwitch.isChecked = agenda.leuAceite
        }
    }

    private fun setTermosUso() {
        regraAgendamento.run {
            if (temTermosDeUso) {
                isTermosUso = true
                return
            }
        }
        isTermosUso = false
    }

    private fun visualizarTermosUso(binding: FragmentAgendaAreaComumObservacaoBinding) {
        // This only ever shows the row; otherwise its visibility is left as the layout defines it.
        if (isTermosUso) {
            binding.includeTermos.agendaEdicaoTermosUsoLayout.visibility = View.VISIBLE
        }
    }

    private fun visualizarValor(binding: FragmentAgendaAreaComumObservacaoBinding) {
        regraAgendamento.run {
            // The comparison ignores scale, so any zero value (0, 0.0, 0.00) hides the price row.
            if (valorAgendamento.compareTo(BigDecimal.ZERO) == 0) {
                return
            }
            binding.includeValor.valorLinarLayout.visibility = View.VISIBLE
            // Shows the currency description, a space, then the BigDecimal string, which keeps its
            // scale; for example 150.50 gives "<description> 150.50" with no locale formatting.
            binding.includeValor.valorTextView.text = "${TipoDocumentoAdmin.descMoeda()} $valorAgendamento"
        }
    }

    private fun validarHintObservacaoObrigatorio(binding: FragmentAgendaAreaComumObservacaoBinding) {
        regraAgendamento.run {
            if (observacaoObrigatoria) {
                binding.agendaEdicaoObservacao.hint = getString(R.string.observacao_obrigatorio)
            }
        }
    }

    private fun abrirTermosUso(binding: FragmentAgendaAreaComumObservacaoBinding, context: Context) {
        binding.includeTermos.agendaTermosUsoTextView.setOnClickListener {
            // The id is read at click time; this listener exists only after the rule has loaded.
            val ruleId = regraAgendamento.idRegraAgendamento?.toString()
            if (ruleId != null) {
                AgendaAreaComumManager().getTermosDeUso(ruleId, {}, {}, { termoUso ->
                    if (isFragmentActive()) {
                        // The attachment opens under the file name given by the rule.
                        Upload.abrirAnexo(context, regraAgendamento.nomeTermosDeUso, termoUso)
                    }
                }, { mensagemErro ->
                    if (isFragmentActive()) {
                        Alertas.alerta(context, mensagemErro)
                    }
                })
            } else {
                // Without a rule id no request is sent; the case is reported and a generic error
                // alert is shown.
                TermosDeUsoError.MISSING_RULE_ID.report(this@AgendaAreaComumObservacaoFragment)
                Alertas.alerta(context, string(R.string.erro_carregar_termos_uso))
            }
        }
    }

    private fun setupEditText(binding: FragmentAgendaAreaComumObservacaoBinding) {
        binding.agendaEdicaoObservacao.afterTextChanged { texto ->
            agenda.observacao = texto
            atualizaValores()
            setarValorCaracteres(binding)
        }

        binding.includeTermos.agendaEdicaoTermoUsoSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isTermosUso) {
                agenda.leuAceite = isChecked
                atualizaValores()
            }
        }
    }

    private fun atualizaValores() {
        // Both the booking and the current rule are sent on each change.
        delegate?.atualizaAgendaAreaComum(agenda)
        delegate?.getRegraAreaComum(regraAgendamento)
    }

    private fun setarValorCaracteres(binding: FragmentAgendaAreaComumObservacaoBinding) {
        // For example, a 40-character note leaves 255 - 40 = 215.
        val restante = totalCaracteres - agenda.observacao.length
        binding.includeCaracteres.caracterTextView.text = restante.toString()
    }
}
