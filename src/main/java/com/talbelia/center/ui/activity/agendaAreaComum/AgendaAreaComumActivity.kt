/*
 * Shows a month calendar of bookings for one common area received through the intent, and lets the
 * user inspect, edit, cancel or start a booking for a tapped day. Loading is a callback chain:
 * getAgendamentos fetches the month's bookings, getRegraAgendamentos fetches the booking rule,
 * getImpedimentos fetches holidays and impediments and builds validacoes, and setEventsCalendar
 * marks the calendar and installs the day-tap handling. The chain shares the fields filter,
 * agendamentos, impedimentos, validacoes and regraAgendamento, and each step reads what the
 * earlier steps stored. Turning the calendar page rebuilds filter from the shown month and reruns
 * the whole chain.
 */
package com.talbelia.center.ui.activity.agendaAreaComum

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.ActivityAgendaAreaComumBinding
import com.talbelia.center.enums.AgendaAdapterEnum
import com.talbelia.center.extension.animationLeft
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DataCalendarioHelper
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.AreaComum
import com.talbelia.center.model.Impedimento
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaAgenda
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.ui.adapter.AgendamentoListAdapter
import java.util.Calendar
import java.util.Date

class AgendaAreaComumActivity : CadastroAgendaAreaComumPorEtapa<ActivityAgendaAreaComumBinding>(
        ActivityAgendaAreaComumBinding::inflate
) {

    /**
     * Stays null until the impediments request succeeds, so every branch guarded by
     * validacoes?.let does nothing before the first load completes.
     */
    private var validacoes: AgendaAreaComumValidacoes? = null
    private val manager: AgendaAreaComumManager by lazy {
        AgendaAreaComumManager()
    }
    /**
     * All bookings returned for the filtered month; agendamentosAdapter below holds only the
     * subset for the selected day.
     */
    private var agendamentos = listOf<AgendaAreaComum>()
    private var agendamentosAdapter = listOf<AgendaAreaComum>()
    private var impedimentos = listOf<Impedimento>()
    /**
     * Query filter shared by the bookings and impediments requests; it keeps its previous value
     * when the area has no id.
     */
    private var filter: String = ""
    /**
     * Read once from the intent; a missing extra gives a default AreaComum, whose idAreaCommum may
     * be null.
     */
    private val areaComum: AreaComum by lazy {
        intent.getParcelableExtra<AreaComum>("AREA_COMUM") ?: AreaComum()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        mostrarLoading()
        binding.descritivoTextView.animationLeft()

        initToolbar(areaComum.nome)
        setFilter()

        getAgendamentos()
        previousPageChangeListener()
        forwardPageChangeListener()
    }
    
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * With no argument the filter covers the month of today, e.g. a call on the 17th uses the 1st
     * of the same month, keeping the current time of day.
     */
    private fun setFilter(dateCurrent: Date = setDiaInicioDataAtual()) {
        areaComum.idAreaCommum?.let { idAreaCommum ->
            filter = AgendaAreaComumValidacoes.getFilter(idAreaCommum, dateCurrent)
        }
    }

    private fun setDiaInicioDataAtual(): Date {
        val calendarDateCurrent = Calendar.getInstance()
        calendarDateCurrent.set(Calendar.DAY_OF_MONTH, 1)
        return calendarDateCurrent.time
    }

    private fun previousPageChangeListener() = binding.run {
        agendaCalendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() = inicializacaoComponentsChange()
        })
    }

    private fun forwardPageChangeListener() = binding.run {
        agendaCalendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() = inicializacaoComponentsChange()
        })
    }

    /**
     * The selected day no longer applies after a page turn, so the list and the booking button are
     * hidden while the new month loads.
     */
    private fun inicializacaoComponentsChange() {
        mostrarLoading()
        val dateCurrentCalendar = binding.agendaCalendarView.currentPageDate
        setFilter(dateCurrentCalendar.time)
        getAgendamentos()
        esconderListaAgendamento()
        esconderBotaoAgendar()
    }

    /**
     * Each success callback starts the next request; any failure closes the loading indicator,
     * shows the message and ends the chain.
     */
    private fun getAgendamentos() {
        if (naoPossuiConexao()) return
        manager.getListagendamentosByAreaComumIdEntraDatas(filter, success = { agendamentos ->
            this.agendamentos = agendamentos
            getRegraAgendamentos()
        }, failure = { mensagem ->
            fecharLoading()
            Alertas.alerta(this, mensagem)
        })
    }

    /**
     * The rule must be stored before getImpedimentos, since validacoes is built from
     * regraAgendamento there.
     */
    private fun getRegraAgendamentos() {
        areaComum.idAreaCommum?.let { idAreaCommum ->
            manager.getRegraAgendamento(idAreaCommum, success = { regra ->
                regraAgendamento = regra
                getImpedimentos()
            }, failure = { mensagem ->
                fecharLoading()
                Alertas.alerta(this, mensagem)
            })
        }
    }

    /**
     * Replaces validacoes with a new instance on every load, so page changes use the freshly
     * fetched rule.
     */
    private fun getImpedimentos() {
        manager.getListaDeFeriadosEImpedimentos(filter, success = { impedimentos ->
            this.impedimentos = impedimentos
            validacoes = AgendaAreaComumValidacoes(this, regraAgendamento)
            setEventsCalendar()
        }, failure = { mensagem ->
            fecharLoading()
            Alertas.alerta(this, mensagem)
        })
    }

    private fun setEventsCalendar() {
        val events: MutableList<EventDay> = ArrayList()
        validacoes?.let { validacoes ->
            validacoes.setImpediementosDataFim(impedimentos)
            validacoes.addEventsAgendamento(agendamentos, events)
            validacoes.addEventsImpedimentos(impedimentos, events)
            // Bookings and impediments go into one event list, which replaces the calendar's
            // previous events.
            binding.agendaCalendarView.setEvents(events)
            validarIconesLegenda(binding)
            dayClickListener()
            fecharLoading()
        }
    }

    private fun dayClickListener() {
        // Runs once with today's date so a day is already selected before the user taps anything.
        motarEventosClick()
        binding.agendaCalendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(day: EventDay) = motarEventosClick(day.calendar)
        })
    }

    private fun motarEventosClick(calendar: Calendar = Calendar.getInstance()) {
        val dataEvent = getDataEvent(binding, calendar)

        // Both views are hidden first, so a blocked weekday ends the method with nothing shown.
        esconderBotaoAgendar()
        esconderListaAgendamento()

        validacoes?.let { validacoes ->
            if (validacoes.isDiaSemanaBloqueado(dataEvent)) return
            agendamentosAdapter = validacoes.getListAgendamentosAdapter(dataEvent, impedimentos, agendamentos)
            setAdapter(agendamentosAdapter)
            mostrarBotaoAgendar(dataEvent)
            // The booking draft and the button's click listener both capture this same date.
            setarAgendamento(dataEvent)
            clicarBotaoAgendamento(dataEvent)
        }
    }

    // Keeps the selected day only if it belongs to the month currently shown in the calendar
    private fun getDataEvent(binding: ActivityAgendaAreaComumBinding, calendar: Calendar): Calendar {
        // A tap on a day outside the shown month and year (e.g. a greyed day of the next month) is
        // replaced by the page's current date, and the calendar selection is moved accordingly.
        return if (binding.agendaCalendarView.currentPageDate[Calendar.MONTH] == calendar[Calendar.MONTH] && binding.agendaCalendarView.currentPageDate[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            binding.agendaCalendarView.setDate(calendar)
            calendar
        } else {
            binding.agendaCalendarView.setDate(binding.agendaCalendarView.currentPageDate)
            binding.agendaCalendarView.currentPageDate
        }
    }

    private fun esconderBotaoAgendar() {
        binding.agendamentoAgendarLinearLayout.visibility = View.GONE
    }

    private fun esconderListaAgendamento() {
        binding.agendamentosInfoRecyclerView.visibility = View.GONE
    }

    private fun mostrarBotaoAgendar(dataEvento: Calendar) {
        // Admins, or users holding the 126_C permission, can see the button, but only for dates
        // that are not in the past and have no impediment.
        if (isPessoaAdm || Permission.hasPermission("126_C")) {
            validacoes?.let { validacoes ->
                if (validacoes.isDataEventoMenorDataAtual(dataEvento) ||
                        validacoes.existeImpedimentoDataEvento(dataEvento, impedimentos)) {
                    return
                }
            }
            binding.agendamentoAgendarLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun setAdapter(list: List<AgendaAreaComum>) {
        // An empty list leaves the recycler hidden, since the caller has already hidden it.
        if (list.isEmpty()) return
        with (binding.agendamentosInfoRecyclerView) {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = AgendamentoListAdapter(areaComum.nome, list) { aae, agenda ->
                onEnumAdapter(aae, agenda)
            }
        }
    }

    private fun onEnumAdapter(aae: AgendaAdapterEnum, agenda: AgendaAreaComum) {
        // Any other enum value is ignored.
        when(aae) {
            AgendaAdapterEnum.EDITAR -> editarAgendamento(agenda)
            AgendaAdapterEnum.CANCELAR -> cancelarAgendamento(agenda)
            AgendaAdapterEnum.LISTA_CONVIDADOS -> abrirListaConvidados(agenda)
            else -> { }
        }
    }

    private fun editarAgendamento(item: AgendaAreaComum) {
        if(naoPossuiConexao()) return
        intent = Intent(this, AgendaAreaComumEdicaoActivity::class.java)
        intent.putExtra("AGENDA_AREA_COMUM", AgendaAreaComum (
                idAgendaAreaCommum = item.idAgendaAreaCommum,
                areaComum = agenda.areaComum,
                data = agenda.data
        ))
        // Uses request code 2, the same one the new-booking button uses.
        startActivityForResult(intent, 2)
    }

    private fun cancelarAgendamento(agenda: AgendaAreaComum) {
        // The callback hides the day views and reruns the whole load chain so the calendar
        // reflects the cancellation.
        AgendaAreaComumValidacoes.cancelarAgendamento(this, agenda, regraAgendamento) {
            esconderListaAgendamento()
            esconderBotaoAgendar()
            getAgendamentos()
            Alertas.snackSucesso(binding.agendamentoAgendarButton.avancarButton, getString(R.string.agendamento_cancelado_sucesso))
        }
    }

    private fun abrirListaConvidados(agenda: AgendaAreaComum) {
        AgendaAreaComumValidacoes.abrirListaConvidados(agenda) { fragment ->
            openFragment(fragment, R.id.agendaAreaComumFrameLayout)
        }
    }

    private fun clicarBotaoAgendamento(dataEvento: Calendar) {
        // The listener is replaced on every day selection, so it always uses the most recently
        // selected date.
        binding.agendamentoAgendarButton.avancarButton.setOnClickListener {
            // A missing connection or a true unique-booking check on that date stops the click
            // before any screen opens.
            if (naoPossuiConexao() || isAgendamentoUnicoDataAgendamento(dataEvento)) return@setOnClickListener
            startActivityForResult(retornaIntent(true, true), 2)
        }
    }

    private fun isAgendamentoUnicoDataAgendamento(dataEvento: Calendar): Boolean {
        // A null validacoes counts as false here, so the check does not block.
        return validacoes?.isAgendamentoUnicoDataAgendamento(dataEvento) == true
    }

    private fun validarIconesLegenda(binding: ActivityAgendaAreaComumBinding) {
        // Both legend entries are reset to hidden before the loop, so entries from a previous
        // month do not persist.
        setarPosicaoPadrao(binding)
        // Bookings without a solicitante are skipped; others show "mine" when the requester is the
        // logged-in person, otherwise "others".
        agendamentos.forEach { agenda ->
            agenda.solicitante?.let { solicitante ->
                if ((solicitante.idPessoa == Pessoa.pessoaLogada?.idPessoa)) {
                    binding.agendaLegendaMeusEventos.visibility = View.VISIBLE
                } else {
                    binding.agendaLegendaOutrosEventos.visibility = View.VISIBLE
                }
                validarPosicaoIcones(binding)
            }
        }
    }

    private fun setarPosicaoPadrao(binding: ActivityAgendaAreaComumBinding) = binding.run {
        agendaLegendaImpedidos.gravity = Gravity.RIGHT
        agendaLegendaOutrosEventos.visibility = View.GONE
        agendaLegendaOutrosEventos.gravity = Gravity.RIGHT
        agendaLegendaMeusEventos.visibility = View.GONE
        agendaLegendaMeusEventos.gravity = Gravity.RIGHT
    }

    /**
     * Both entries visible centers all three legend items; exactly one visible centers only the
     * impediment item; neither visible leaves the right alignment from setarPosicaoPadrao.
     */
    private fun validarPosicaoIcones(binding: ActivityAgendaAreaComumBinding) {
        if (binding.agendaLegendaMeusEventos.visibility == View.VISIBLE && binding.agendaLegendaOutrosEventos.visibility == View.VISIBLE) {
            binding.agendaLegendaOutrosEventos.gravity = Gravity.CENTER
            binding.agendaLegendaImpedidos.gravity = Gravity.CENTER
            binding.agendaLegendaMeusEventos.gravity = Gravity.CENTER
        } else if (binding.agendaLegendaMeusEventos.visibility == View.VISIBLE && binding.agendaLegendaOutrosEventos.visibility == View.GONE || binding.agendaLegendaOutrosEventos.visibility == View.VISIBLE && binding.agendaLegendaMeusEventos.visibility == View.GONE) {
            binding.agendaLegendaImpedidos.gravity = Gravity.CENTER
        }
    }

    /**
     * Fills the shared agenda draft with this area and the date as a string before the booking
     * flow starts; only non-admin users get themselves set as requester.
     */
    private fun setarAgendamento(calendar: Calendar) {
        agenda.areaComum = areaComum
        agenda.data = DataCalendarioHelper.transformaDateEmString(calendar.time)
        if (!isPessoaAdm) {
            PessoaAgenda.pessoaLogada?.let { pessoaLogada ->
                setValoresSolicitante(pessoaLogada, agenda)
            }
        }
    }

}
