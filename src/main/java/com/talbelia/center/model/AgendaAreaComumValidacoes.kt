package com.talbelia.center.model

import android.content.Context
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import com.applandeo.materialcalendarview.EventDay
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadosFragment
import com.talbelia.center.ui.view.LoadingDialog
import com.talbelia.center.viewModel.ConfirmacaoDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Checks of the common-area booking flow for one area's rule. Times are kept as "HHmm" in the
 * booking and shown as "HH:mm".
 */
class AgendaAreaComumValidacoes(
    private val context: Context,
    private val regraAgendamento: RegraAgendamento
) {

    /**
     * Bookings of the month on screen, kept by addEventsAgendamento for the single-booking check.
     */
    private var agendamentos: List<AgendaAreaComum> = listOf()

    /**
     * An impediment with no end date covers its start day only.
     */
    fun setImpediementosDataFim(impedimentos: List<Impedimento>) {
        impedimentos.forEach { if (it.dataFim == null) it.dataFim = it.dataInicio }
    }

    fun addEventsAgendamento(agendamentos: List<AgendaAreaComum>, events: MutableList<EventDay>) {
        this.agendamentos = agendamentos
        agendamentos.forEach { agenda ->
            val calendar = calendarAgenda(agenda) ?: return@forEach
            val icone = if (agenda.solicitante == null || agenda.solicitante?.idPessoa == Pessoa.getPessoaLogada()?.idPessoa)
                R.drawable.ic_agenda_meu_evento else R.drawable.ic_agenda_outro_evento
            events.add(EventDay(calendar, icone))
        }
    }

    /**
     * One event per day from each impediment's start to its end.
     */
    fun addEventsImpedimentos(impedimentos: List<Impedimento>, events: MutableList<EventDay>) {
        impedimentos.forEach { impedimento ->
            diasImpedimento(impedimento).forEach { events.add(EventDay(it, R.drawable.ic_agenda_impedido)) }
        }
    }

    /**
     * True when the rule lists the weekdays that can be booked and the day is not one of them.
     */
    fun isDiaSemanaBloqueado(dataEvento: Calendar): Boolean =
        regraAgendamento.diasSemana.isNotEmpty() &&
                !regraAgendamento.diasSemana.contains(dataEvento.get(Calendar.DAY_OF_WEEK))

    /**
     * The bookings of the day followed by its impediments, each shown as a booking with no
     * requester.
     */
    fun getListAgendamentosAdapter(
        dataEvento: Calendar,
        impedimentos: List<Impedimento>,
        agendamentos: List<AgendaAreaComum>
    ): List<AgendaAreaComum> {
        val lista = agendamentos.filter { agenda ->
            calendarAgenda(agenda)?.let { mesmoDia(it, dataEvento) } == true
        }.toMutableList()
        impedimentos.filter { impedimentoNoDia(it, dataEvento) }.forEach { impedimento ->
            lista.add(AgendaAreaComum().apply {
                observacao = impedimento.descricao
                isFeriado = impedimento.isFeriado
                data = DataCalendarioHelper.transformaDateEmString(dataEvento.time)
            })
        }
        return lista
    }

    fun isDataEventoMenorDataAtual(dataEvento: Calendar): Boolean {
        val hoje = DataCalendarioHelper.zerarHoraMinutosSegundosCalendar(Calendar.getInstance())
        val dia = DataCalendarioHelper.zerarHoraMinutosSegundosCalendar(dataEvento.clone() as Calendar)
        return dia.before(hoje)
    }

    fun existeImpedimentoDataEvento(dataEvento: Calendar, impedimentos: List<Impedimento>): Boolean =
        impedimentos.any { impedimentoNoDia(it, dataEvento) }

    /**
     * With a single-booking rule, a day that already has a booking can't get another one; the user
     * is told so.
     */
    fun isAgendamentoUnicoDataAgendamento(dataEvento: Calendar): Boolean {
        if (!regraAgendamento.agendamentoUnico) return false
        val existe = agendamentos.any { agenda ->
            calendarAgenda(agenda)?.let { mesmoDia(it, dataEvento) } == true
        }
        if (existe) Alertas.alerta(context, context.getString(R.string.agendamento_unico_data))
        return existe
    }

    /**
     * Predefined periods replace the free start and end times.
     */
    fun isDisponibilidadeEspecifico(): Boolean = regraAgendamento.periodoAgendamento.isNotEmpty()

    fun retirarPontosHora(hora: String): String = hora.replace(":", "")

    /**
     * A start time already past on the booking's day (today) is refused and cleared.
     */
    fun validarHoraInicio(horaInicio: String, data: String?, setHoraInicio: (String) -> Unit) {
        if (horaInicio.isEmpty() || data.isNullOrEmpty()) return
        val dia = DataCalendarioHelper.transformaStringEmCalendar(data)
        if (!mesmoDia(dia, Calendar.getInstance())) return
        if (minutos(horaInicio) <= minutos(DataCalendarioHelper.transformaHoraEmString(Date()))) {
            Alertas.alerta(context, context.getString(R.string.hora_inicio_menor_hora_atual))
            setHoraInicio("")
        }
    }

    /**
     * An end time not after the start is cleared. When the start has just changed, it is cleared
     * silently; otherwise the user is told why.
     */
    fun validaHoraFim(ishoraInicio: Boolean, horaInicio: String, horaFim: String, setHoraFim: (String) -> Unit) {
        if (horaInicio.isEmpty() || horaFim.isEmpty()) return
        if (minutos(horaFim) > minutos(horaInicio)) return
        if (!ishoraInicio) Alertas.alerta(context, context.getString(R.string.hora_fim_menor_hora_inicio))
        setHoraFim("")
    }

    private fun calendarAgenda(agenda: AgendaAreaComum): Calendar? {
        val data = agenda.data
        if (data.isNullOrEmpty()) return null
        return try {
            DataCalendarioHelper.transformaStringEmCalendar(data)
        } catch (e: Exception) {
            null
        }
    }

    private fun diasImpedimento(impedimento: Impedimento): List<Calendar> {
        val inicio = impedimento.dataInicio ?: return listOf()
        val fim = DataCalendarioHelper.zerarHoraMinutosSegundosCalendar(
            DataCalendarioHelper.transformaDateEmCalendar(impedimento.dataFim ?: inicio)
        )
        val dia = DataCalendarioHelper.zerarHoraMinutosSegundosCalendar(DataCalendarioHelper.transformaDateEmCalendar(inicio))
        val dias = mutableListOf<Calendar>()
        while (!dia.after(fim)) {
            dias.add(dia.clone() as Calendar)
            dia.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dias
    }

    private fun impedimentoNoDia(impedimento: Impedimento, dataEvento: Calendar): Boolean =
        diasImpedimento(impedimento).any { mesmoDia(it, dataEvento) }

    companion object {

        /**
         * Base64 JSON filter for the area's bookings and impediments in the month of date.
         */
        fun getFilter(idAreaCommum: Int, date: Date): String {
            val formato = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val inicio = DataCalendarioHelper.transformaDateEmCalendar(date).apply { set(Calendar.DAY_OF_MONTH, 1) }
            val fim = (inicio.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
            val json = Gson().toJson(
                mapOf(
                    "idAreaComum" to idAreaCommum,
                    "dataInicio" to formato.format(inicio.time),
                    "dataFim" to formato.format(fim.time)
                )
            )
            return Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        }

        /**
         * "0830" becomes "08:30"; a value that already has a colon, or is not four digits, is kept.
         */
        fun incluirFormatoHora(hora: String?): String {
            if (hora.isNullOrEmpty()) return ""
            if (hora.contains(":") || hora.length != 4) return hora
            return "${hora.substring(0, 2)}:${hora.substring(2)}"
        }

        /**
         * Asks for confirmation, then cancels the booking; sucesso runs once the server accepts.
         */
        fun cancelarAgendamento(
            activity: BaseActivity,
            agenda: AgendaAreaComum,
            regraAgendamento: RegraAgendamento,
            sucesso: () -> Unit
        ) {
            val idAgendamento = agenda.idAgendaAreaCommum ?: return
            if (activity.naoPossuiConexao()) return
            ConfirmacaoDialog(
                activity,
                activity.getString(R.string.cancelar_agendamento),
                activity.getString(R.string.cancelar_agendamento_conteudo)
            ) { confirmado ->
                if (!confirmado) return@ConfirmacaoDialog
                val loading = LoadingDialog(activity, activity.getString(R.string.cancelando_agendamento))
                AgendaAreaComumManager().cancelar(
                    idAgendamento,
                    { loading.show() },
                    { loading.dismiss() },
                    { sucesso() },
                    { Alertas.alerta(activity, it) }
                )
            }
        }

        /**
         * The booking's own guest list when it has one, else a new list bound to the booking.
         */
        fun abrirListaConvidados(agenda: AgendaAreaComum, abrir: (Fragment) -> Unit) {
            val idLista = agenda.listaConvidados?.idListaConvidados
            val fragment = if (idLista != null) {
                ConvidadosFragment(idListaConvidados = idLista)
            } else {
                ConvidadosFragment(listaAgendamento = ListaConvidados.getByAgendamento(agenda), isAgendamento = true)
            }
            abrir(fragment)
        }

        /**
         * A person can book only through a unit they belong to.
         */
        fun validarUnidadeAssociada(pessoa: PessoaAgenda): Boolean = !pessoa.pessoaUnidades.isNullOrEmpty()

        /**
         * An area with no units listed is open to every unit; otherwise one of the person's units
         * must be listed.
         */
        fun isAreaComumPossuiVinculoUnidade(pessoaAgenda: PessoaAgenda, agendamentoAreaComum: AreaComum): Boolean {
            val unidades = agendamentoAreaComum.unidades
            if (unidades.isNullOrEmpty()) return true
            val ids = unidades.map { it.idUnidade }
            return pessoaAgenda.pessoaUnidades.orEmpty().any { ids.contains(it.unidade?.idUnidade) }
        }

        /**
         * False, with a message, when total guests exceed the visitors still allowed this month.
         */
        fun validarMaxVisitanteMes(view: View, listaConvidados: ListaConvidados, total: Int): Boolean {
            val disponiveis = listaConvidados.visitantesDisponiveis ?: return true
            if (total <= disponiveis) return true
            Alertas.snackAlerta(view, view.context.getString(R.string.limite_visitantes_mes, disponiveis))
            return false
        }

        private fun mesmoDia(a: Calendar, b: Calendar): Boolean =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

        private fun minutos(hora: String): Int {
            val partes = incluirFormatoHora(hora).split(":")
            return (partes[0].toIntOrNull() ?: 0) * 60 + (partes.getOrNull(1)?.toIntOrNull() ?: 0)
        }
    }
}
