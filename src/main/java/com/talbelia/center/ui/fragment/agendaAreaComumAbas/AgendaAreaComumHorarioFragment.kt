/*
 * Lets the user edit the start and end time of a common-area booking. When the view is created, it
 * first shows the booking's stored hours. It then fetches the area's scheduling rule by area id.
 * When the rule arrives, it builds the validation helper and does one of two things: it hides the
 * free time fields and shows a list of predefined periods, or it attaches click listeners to the
 * time fields. Every accepted change is written back into the same agenda object, which is then
 * handed to the delegate.
 */
package com.talbelia.center.ui.fragment.agendaAreaComumAbas

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talbelia.center.databinding.FragmentAgendaAreaComumHorarioBinding
import com.talbelia.center.extension.setGone
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.AgendaAreaComumDelegate
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.Periodo
import com.talbelia.center.model.RegraAgendamento
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.ui.adapter.AgendamentoEdicaoHorarioListAdapter
import com.talbelia.center.ui.fragment.BaseBindingFragment
import com.talbelia.center.viewModel.HorasViewLayout

class AgendaAreaComumHorarioFragment :
    BaseBindingFragment<FragmentAgendaAreaComumHorarioBinding>({
        FragmentAgendaAreaComumHorarioBinding.inflate(it)
    }) {
    // Starts as an empty instance and is replaced in create. It is then changed in place and
    // passed to the delegate after each edit.
    private var agenda = AgendaAreaComum()
    // Holds an empty rule until the fetch succeeds. The period list built from it is only read
    // after that point.
    private var regraAgendamento = RegraAgendamento()

    private var delegate: AgendaAreaComumDelegate? = null
    // Stays null until the rule loads. Every use goes through ?. or ?.let, so edits made before
    // then change nothing.
    private var validacoes: AgendaAreaComumValidacoes? = null

    companion object {
        /**
         * Sets the fields directly on the new instance, so agenda and delegate are in place before
         * onViewCreated runs.
         */
        fun create(
            agenda: AgendaAreaComum,
            delegate: AgendaAreaComumDelegate
        ): AgendaAreaComumHorarioFragment =
            AgendaAreaComumHorarioFragment().let {
                it.agenda = agenda
                it.delegate = delegate
                it
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the stored hours right away, before the rule request returns.
        setValores()
        getRegraAgendamentos()
    }

    private fun setValores() {
        binding.horasViewLayout.let { horasViewLayout ->
            horasViewLayout.setHoraInicio(
                AgendaAreaComumValidacoes.incluirFormatoHora(agenda.horaInicio)
            )
            horasViewLayout.setHoraFim(
                AgendaAreaComumValidacoes.incluirFormatoHora(agenda.horaFim)
            )
        }
    }

    private fun getRegraAgendamentos() {
        // If the area id is null or cannot be converted, no request is made. Validation is never
        // built and neither the listeners nor the list are set up.
        agenda.areaComum.idAreaCommum?.toInt()?.let { idAreaCommum ->
            AgendaAreaComumManager().getRegraAgendamento(
                idAreaCommum,
                success = {
                    if (isFragmentActive().not()) return@getRegraAgendamento
                    regraAgendamento = it
                    validacoes = AgendaAreaComumValidacoes(requireContext(), it)
                    validarCamposHorario()
                    setupButtons()
                },
                failure = {
                    if (isFragmentActive().not()) return@getRegraAgendamento
                    Alertas.alerta(requireContext(), it)
                }
            )
        }
    }

    private fun setupButtons() {
        validacoes?.let {
            if (it.isDisponibilidadeEspecifico()) return
        }
        binding.horasViewLayout.let { horasViewLayout ->
            horasViewLayout.inicioOnclickListener {
                selecionHorarioInicio(horasViewLayout)
            }
            horasViewLayout.fimOnclickListener {
                selecionHorarioFim(horasViewLayout)
            }
        }
    }

    private fun selecionHorarioInicio(horasViewLayout: HorasViewLayout) {
        validarHoraInicio(horasViewLayout)
        // Passes true so the end time is checked again against the start time that was just
        // chosen.
        validaHoraFim(horasViewLayout, true)
        atualizaAgendaAreaComum(horasViewLayout)
    }

    private fun selecionHorarioFim(horasViewLayout: HorasViewLayout) {
        validaHoraFim(horasViewLayout)
        atualizaAgendaAreaComum(horasViewLayout)
    }

    private fun atualizaAgendaAreaComum(horasViewLayout: HorasViewLayout) {
        validacoes?.let {
            // Reads both hours back from the layout, because validation may have just overwritten
            // either field.
            agenda.horaInicio = it.retirarPontosHora(horasViewLayout.horaInicio())
            agenda.horaFim = it.retirarPontosHora(horasViewLayout.horaFim())
            delegate?.atualizaAgendaAreaComum(agenda)
        }
    }

    private fun validaHoraFim(horasViewLayout: HorasViewLayout, ishoraInicio: Boolean = false) {
        validacoes?.validaHoraFim(
            ishoraInicio,
            horasViewLayout.horaInicio(),
            horasViewLayout.horaFim()
        ) {
            horasViewLayout.setHoraFim(it)
        }
    }

    private fun validarHoraInicio(horasViewLayout: HorasViewLayout) {
        validacoes?.validarHoraInicio(horasViewLayout.horaInicio(), agenda.data) {
            horasViewLayout.setHoraInicio(it)
        }
    }

    // Specific availability replaces the free time fields with a list of predefined periods
    private fun validarCamposHorario() {
        validacoes?.let {
            if (it.isDisponibilidadeEspecifico().not()) return
        }
        desabilitarCamposHorarioLivre()
        setAdapter()
    }

    private fun desabilitarCamposHorarioLivre() {
        binding.horasViewLayout.setGone()
    }

    private fun setAdapter() {
        binding.agendaEdicaoHorarioRecyclerView.let { agendaEdicaoHorarioRecyclerView ->
            agendaEdicaoHorarioRecyclerView.visibility = View.VISIBLE
            agendaEdicaoHorarioRecyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            ordenarPeriodoAgendamento()
            agendaEdicaoHorarioRecyclerView.adapter =
                AgendamentoEdicaoHorarioListAdapter(
                    regraAgendamento.periodoAgendamento,
                    getPeriodoAgendamento()
                ) {
                    // The adapter reports an index, which is converted to Int. It points into the
                    // same list that was sorted before the adapter was created, so it matches the
                    // order shown on screen.
                    setHorariosPreDefinidos(regraAgendamento.periodoAgendamento[it.toInt()])
                }
        }
    }

    private fun ordenarPeriodoAgendamento() {
        regraAgendamento.periodoAgendamento.let { periodoAgendamento ->
            if (periodoAgendamento.size > 1) {
                // Sorts the list in place by comparing the horaInicio strings, so the order is
                // text order, not time order.
                periodoAgendamento.sortBy { it.horaInicio }
            }
        }
    }

    // Finds the period whose converted start and end both equal the agenda's stored hours, so the
    // list can mark it as selected. If none matches, it returns an empty Periodo.
    private fun getPeriodoAgendamento(): Periodo {
        regraAgendamento.periodoAgendamento.forEach { periodo ->
            if (validacoes?.retirarPontosHora(periodo.horaInicio) == agenda.horaInicio &&
                validacoes?.retirarPontosHora(periodo.horaFim) == agenda.horaFim
            ) {
                return periodo
            }
        }
        return Periodo()
    }

    // Writes the hours through the same conversion and delegate call as atualizaAgendaAreaComum,
    // but the values come from the chosen period instead of the layout.
    private fun setHorariosPreDefinidos(periodo: Periodo) {
        validacoes?.let {
            agenda.horaInicio = it.retirarPontosHora(periodo.horaInicio)
            agenda.horaFim = it.retirarPontosHora(periodo.horaFim)
            delegate?.atualizaAgendaAreaComum(agenda)
        }
    }
}
