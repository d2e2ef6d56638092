/*
 * Lets the user pick the time slot of a common-area booking as one step of a multi-step flow
 * driven by the rule regraAgendamento. When AgendaAreaComumValidacoes reports specific
 * availability, the free start/end pickers and the advance button are hidden and a sorted list of
 * predefined periods is shown; tapping one fills the agenda and moves on. Otherwise the pickers
 * are wired, each change is validated, copied into the agenda and followed by validarButtons.
 * validacoes must exist before either branch runs.
 */
package com.talbelia.center.ui.activity.agendaAreaComum

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talbelia.center.databinding.ActivityAgendaAreaComumHorarioBinding
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.isTrue
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.Periodo
import com.talbelia.center.ui.adapter.AgendamentoHorarioListAdapter
import com.talbelia.center.viewModel.HorasViewLayout

class AgendaAreaComumHorarioActivity :
    CadastroAgendaAreaComumPorEtapa<ActivityAgendaAreaComumHorarioBinding>(ActivityAgendaAreaComumHorarioBinding::inflate) {
    /**
     * Built in onCreate; were it null, both validarCamposHorario and setupButtons would run their
     * setup.
     */
    private var validacoes: AgendaAreaComumValidacoes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        // Must come before the two calls below, which branch on it.
        validacoes = AgendaAreaComumValidacoes(this, regraAgendamento)
        validarCamposHorario(binding)
        setupButtons(binding)
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun validarCamposHorario(binding: ActivityAgendaAreaComumHorarioBinding) {
        // Only the specific-availability case continues; setupButtons tests the opposite, so with
        // a non-null validacoes exactly one of them configures the screen.
        if (validacoes != null && !validacoes!!.isDisponibilidadeEspecifico()) {
            return
        }
        desabilitarCamposHorarioLivre(binding)
        desabilitarButtonAvancar(binding)
        setAdapter(binding)
    }

    private fun desabilitarCamposHorarioLivre(binding: ActivityAgendaAreaComumHorarioBinding) {
        binding.horasViewLayout.visibility = View.GONE
    }

    private fun desabilitarButtonAvancar(binding: ActivityAgendaAreaComumHorarioBinding) {
        binding.includeAvancar.avancarButton.visibility = View.GONE
    }

    private fun setAdapter(binding: ActivityAgendaAreaComumHorarioBinding) {
        val agendaHorarioRecyclerView = binding.agendaHorarioRecyclerView
        agendaHorarioRecyclerView.visibility = View.VISIBLE
        agendaHorarioRecyclerView.layoutManager =
            LinearLayoutManager(agendaHorarioRecyclerView.context)
        // Sorted before the adapter receives the list, so rows appear by horaInicio; this mutates
        // regraAgendamento.periodoAgendamento itself.
        ordenarPeriodoAgendamento()
        agendaHorarioRecyclerView.adapter =
            AgendamentoHorarioListAdapter(regraAgendamento.periodoAgendamento) { periodo: Periodo ->
                setHorariosPreDefinidos(
                    periodo
                )
                // A tap both fills the agenda and advances at once, which is why the advance
                // button is hidden in this mode.
                avancarProximaPagina()
            }
    }

    private fun ordenarPeriodoAgendamento() {
        val periodoAgendamentoList = regraAgendamento.periodoAgendamento
        // Lists of zero or one element are left alone; sortBy sorts in place and keeps equal start
        // times in their original order.
        if (periodoAgendamentoList.size > 1) {
            periodoAgendamentoList.sortBy { it.horaInicio }
        }
    }

    private fun setHorariosPreDefinidos(periodo: Periodo) {
        // Does nothing when validacoes is null.
        validacoes?.apply {
            agenda.horaInicio = retirarPontosHora(periodo.horaInicio)
            agenda.horaFim = retirarPontosHora(periodo.horaFim)
        }
    }

    private fun setupButtons(binding: ActivityAgendaAreaComumHorarioBinding) {
        if (validacoes != null && validacoes!!.isDisponibilidadeEspecifico()) {
            return
        }
        binding.includeAvancar.avancarButton.setOnClickListener { this.avancarProximaPagina() }
        binding.horasViewLayout.inicioOnclickListener { this.selecionHorarioInicio(binding) }
        binding.horasViewLayout.fimOnclickListener { this.selecionHorarioFim(binding) }
        // Starts disabled; validarButtons is called after each picker change to re-evaluate it.
        binding.includeAvancar.avancarButton.desativar()
    }

    private fun selecionHorarioInicio(binding: ActivityAgendaAreaComumHorarioBinding) {
        val view: HorasViewLayout = binding.horasViewLayout
        // The start is checked first so the end check, flagged true as following a start change,
        // sees the corrected start.
        validarHoraInicio(view)
        validaHoraFim(view, true)
        atualizaAgendaAreaComum(binding)
    }

    private fun selecionHorarioFim(binding: ActivityAgendaAreaComumHorarioBinding) {
        val view: HorasViewLayout = binding.horasViewLayout
        validaHoraFim(view)
        atualizaAgendaAreaComum(binding)
    }

    /**
     * Keeps the agenda matching what the pickers show after any corrections above.
     */
    private fun atualizaAgendaAreaComum(binding: ActivityAgendaAreaComumHorarioBinding) {
        validacoes?.apply {
            val view: HorasViewLayout = binding.horasViewLayout
            agenda.horaInicio = retirarPontosHora(view.horaInicio())
            agenda.horaFim = retirarPontosHora(view.horaFim())
        }
        validarButtons()
    }

    private fun validaHoraFim(view1: HorasViewLayout, ishoraInicio: Boolean = false) {
        validacoes?.apply {
            // Resolves to AgendaAreaComumValidacoes.validaHoraFim, not this method; the callback
            // writes the end time it supplies back into the picker.
            validaHoraFim(
                ishoraInicio,
                view1.horaInicio(),
                view1.horaFim()
            ) { newHoraFim: String -> view1.setHoraFim(newHoraFim) }
        }
    }

    private fun validarHoraInicio(view1: HorasViewLayout) {
        validacoes?.apply {
            // Passes the agenda's date with the shown start; the callback puts the start time it
            // supplies back into the picker.
            validarHoraInicio(view1.horaInicio(), agenda.data) { newHoraInicio: String ->
                view1.setHoraInicio(
                    newHoraInicio
                )
            }
        }
    }

    private fun avancarProximaPagina() {
        // Without a connection the next step is not opened.
        if (naoPossuiConexao()) {
            return
        }
        // Request code 2 identifies this launch when its result comes back.
        startActivityForResult(proximaIntent, 2)
    }

    /**
     * These overrides give the base class the advance button, the next step
     * (AgendaAreaComumObservacaoTermosActivity, built via retornaIntent) and whether the picked
     * times are valid.
     */
    override val button: View
        get() = binding.includeAvancar.avancarButton
    override val proximaIntent: Intent
        get() = retornaIntent(Intent(
            this,
            AgendaAreaComumObservacaoTermosActivity::class.java
        ))

    override val isRegras: Boolean get() {
        // True only when horasViewLayout.valid() passes isTrue.
        return binding.horasViewLayout.valid().isTrue()
    }
}
