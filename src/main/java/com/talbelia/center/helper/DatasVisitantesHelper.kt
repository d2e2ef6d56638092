/*
 * Links six views to date and time pickers for a visit's start and end. Each picked value is
 * checked against the values already held in DatasVisitantes; if it passes, it is stored there and
 * passed to the delegate. The init block registers the click listeners, so values can be picked in
 * any order. Each validator returns true while a value it needs is still null. Choosing a start
 * date also overwrites the end date with it. When isConvidados.resultFalse() is false, the end
 * date used in every check is the start date.
 */
package com.talbelia.center.helper

import android.content.Context
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.enums.TipoValidacaoPrevisaoVisita
import com.talbelia.center.extension.dataAtual
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.string

import java.util.Date

class DatasVisitantesHelper(
    private val context: Context,
    private val datasVisitantes: DatasVisitantes,
    private val isConvidados: Boolean,
    private val isPrestador: Boolean,
    private val getTipoValidacao: () ->TipoValidacaoPrevisaoVisita,
    private val delegate: DatasVisitantedDelegate
) {

    /**
     * Both start-hour views open the same picker, and so do both end-hour views, so each pair
     * edits one shared value.
     */
    init {
        datasVisitantes.dataInicioView.setOnClickListener { selecionaDataInicio() }
        datasVisitantes.dataFimView.setOnClickListener {selecionaDataFim() }
        datasVisitantes.horaInicioView.setOnClickListener { selecionaHorarioInicio() }
        datasVisitantes.horaFimView.setOnClickListener { selecionaHorarioFim() }
        datasVisitantes.horaInicio2View.setOnClickListener {selecionaHorarioInicio() }
        datasVisitantes.horaFim2View.setOnClickListener{ selecionaHorarioFim() }
    }

    private fun selecionaDataInicio() {
        DataCalendarioHelper.showDataDialog(context, R.string.visita_de.string(), "", true, false, true, isPrestador) {
            // The picked date is passed as both start and end because setDataFim makes the end
            // date equal to it. The same-day hour rule in validarHorafim is then checked for that
            // day.
            if (it.resultFalse().not() && validarHoraInicio(it, fim = it).resultFalse().not()) {
                datasVisitantes.dataInicio = it
                delegate.dataInicio(it!!)
                // Runs only after the start date is stored, so any later end date picked earlier
                // is replaced and the delegate is told of the new end date.
                setDataFim()
            }
        }
    }

    private fun selecionaDataFim() {
        // The current start date, or an empty string when none is set, is passed to the dialog
        // along with the title.
        DataCalendarioHelper.showDataDialog(context, R.string.visita_ate.string(), if (datasVisitantes.dataInicio == null) "" else datasVisitantes.dataInicio!!, true, true, false, isPrestador) {
            if (it.resultFalse().not() && validarHoraInicio(fim = it).resultFalse().not()) {
                datasVisitantes.dataFim = it
                delegate.dataFim(it!!)
            }
        }
    }

    private fun selecionaHorarioInicio() {
        DataCalendarioHelper.showHorarioDialog(context, R.string.hora_de.string()) {
            // The new start hour must first pass the same-day rule and then the range rule against
            // the stored end hour. The order only decides which alert shows first.
            if (validarHoraInicio(hInicio = it).resultFalse().not() && validarHorarioFaixaHorario(it, datasVisitantes.horaFim)){
                datasVisitantes.horaInicio = it
                delegate.horaInicio(it!!)
            }
        }
    }

    private fun selecionaHorarioFim() {
        DataCalendarioHelper.showHorarioFimDialog(
            context, R.string.hora_ate.string(),
            {
                // Only the range rule runs here. horaInicio comes from stored state, and the new
                // end hour is passed explicitly.
                if (it.resultFalse().not() && validarHorarioFaixaHorario(datasVisitantes.horaInicio, it)){
                    datasVisitantes.horaFim = it
                    delegate.horaFim(it!!)
                }},
                if (datasVisitantes.dataInicio == null) "" else datasVisitantes.dataInicio!!,
                (if (isConvidados.resultFalse().not()) datasVisitantes.dataInicio else datasVisitantes.dataFim) ?: "",
                if (datasVisitantes.horaInicio == null) "" else datasVisitantes.horaInicio!!
        )
    }

    private fun validarHorarioFaixaHorario(horaInicio: String?, horaFim: String?): Boolean {
        // Any other validation type passes at once. The same-day rule in validarHorafim still
        // applies.
        if (getTipoValidacao() != TipoValidacaoPrevisaoVisita.FAIXA_HORARIO) return true //retorna como valido. A validacao é por data e hora
        val dataInicio = datasVisitantes.dataInicio ?: return true
        val dataFim = (if (isConvidados.resultFalse().not()) dataInicio else datasVisitantes.dataFim) ?: return true
        if (horaInicio == null) return true
        if (horaFim == null) return true
        // em periodo de varios dias, a hora de fim nao pode ser anterior a hora de inicio
        if (dataInicio != dataFim) {
            // Both hours are placed on today's date, so only hour and minute are compared.
            val dtInicio = DataCalendarioHelper.dataAtualComHoraMinuto(horaInicio)
            val dtFim = DataCalendarioHelper.dataAtualComHoraMinuto(horaFim)
            if (dtFim.before(dtInicio)){
                Alertas.alerta(context, context.getString(R.string.previsao_visita_faixa_horario_fim_menor_inicio))
                return false
            }
        }
        return true
    }

    private fun validarHoraInicio(inicio: String? = datasVisitantes.dataInicio, fim: String? = datasVisitantes.dataFim, hInicio:String? = datasVisitantes.horaInicio): Boolean {
        if (inicio == null) return true
        if (hInicio == null) return true
        val dtInicio = DataCalendarioHelper.transformaDiaStringEmData(inicio)
        val dataAtual = Date()
        DataCalendarioHelper.transformaDateEmString(dtInicio)
        DataCalendarioHelper.transformaDateEmString(dataAtual)
        // The result depends only on validarHorafim, which gets the same three values.
        return validarHorafim(inicio, fim, hInicio)
    }

    private fun validarHorafim(inicio: String? = datasVisitantes.dataInicio, fim: String? = datasVisitantes.dataFim, hInicio: String? = datasVisitantes.horaInicio): Boolean {
        if (inicio == null) return true
        val dataFim = if (isConvidados.resultFalse().not()) inicio else fim
        if (dataFim == null) return true
        // The end hour is always read from stored state and never from a parameter.
        if (datasVisitantes.horaFim == null) return true //retorna como valida. Na hora o usuario ainda vai colocar a hora de fim
        if (hInicio == null) return true //retorna como valida. Obrigatoria a hora de inicio
        val hrInicio = DataCalendarioHelper.dataAtualComHoraMinuto(hInicio)
        val hrFim = DataCalendarioHelper.dataAtualComHoraMinuto(datasVisitantes.horaFim!!)
        // Example: on the same day, 14:00 to 14:00 and 15:00 to 14:00 are both rejected with an
        // alert. On different days any pair of hours passes here.
        if (inicio == dataFim && (hrFim.before(hrInicio) || hrFim == hrInicio)){
            Alertas.alerta(context, context.getString(R.string.previsao_data_hora_iguais))
            return false
        }else return true
    }

    private fun setDataFim(){
        if (datasVisitantes.dataInicio == null) return
        datasVisitantes.dataFim = datasVisitantes.dataInicio
        delegate.dataFim(datasVisitantes.dataInicio!!)
    }

    /**
     * Public entry point that reruns the range rule on the stored hours, for example before
     * saving.
     */
    fun validarHorarios() = validarHorarioFaixaHorario(datasVisitantes.horaInicio, datasVisitantes.horaFim)

    /**
     * Holds the views that open the pickers and the picked values as strings. The helper changes
     * these values in place.
     */
    class DatasVisitantes(
        var dataInicioView: View,
        var dataFimView: View,
        var horaInicioView: View,
        var horaFimView: View,
        var horaInicio2View: View,
        var horaFim2View: View,
        var dataInicio: String? = null,
        var dataFim:String? = null,
        var horaInicio:String? = null,
        var horaFim: String? = null
        )

    /**
     * Told of each accepted value. dataFim is also called when a start date is copied into the end
     * date.
     */
    interface DatasVisitantedDelegate {
        fun dataInicio(inicio: String)
        fun dataFim(fim: String)
        fun horaInicio(hora: String)
        fun horaFim(hora: String)
    }

    companion object {

        fun dataInicioAtual(tipo: TipoPrevisaoVisita = TipoPrevisaoVisita.VISITANTE) = dataAtual()
        fun dataFimAtual(dataInicio: String, tipo: TipoPrevisaoVisita = TipoPrevisaoVisita.VISITANTE) = dataInicio

        /**
         * The default end hour is 18:00 when tipo.isPrestador is true and 23:59 otherwise.
         */
        fun horaFimAtual(tipo: TipoPrevisaoVisita) = if (tipo.isPrestador) "18:00" else "23:59"
    }
}
