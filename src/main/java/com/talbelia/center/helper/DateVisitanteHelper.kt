/*
 * Drives the date and time fields of a visit form, filling and clearing four DateViewLinearLayout
 * fields and passing each picked value to an optional DateVisitanteDelegate. The host calls one
 * setup method: previsaoVisita opens DataCalendarioHelper pickers from each field's image, while
 * listaConvidados uses the fields' own date and hour callbacks. In both flows the end-time field
 * starts disabled and is enabled once a start time is chosen. The end-date view is optional, and
 * every use of it is null-guarded.
 */
package com.talbelia.center.helper

import android.content.Context
import com.talbelia.center.extension.isGreater
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.DataCalendarioHelper.showDataDialog
import com.talbelia.center.helper.DataCalendarioHelper.showHorarioDialog
import com.talbelia.center.helper.DataCalendarioHelper.showHorarioFimDialog
import com.talbelia.center.helper.DataCalendarioHelper.transformaDateEmString
import com.talbelia.center.helper.DataCalendarioHelper.transformaDiaStringEmData
import com.talbelia.center.interfaces.DataCalendarResponse
import com.talbelia.center.viewModel.DateViewLinearLayout
import java.util.Date

class DateVisitanteHelper(
    private val context: Context,
    private val dataInicioView: DateViewLinearLayout,
    private val dataFimView: DateViewLinearLayout? = null,
    private val horaInicioView: DateViewLinearLayout,
    private val horafimView: DateViewLinearLayout,
    private val isPrestador : Boolean = false,
    private val delegate: DateVisitanteDelegate? = null,
) {

    /**
     * Values arrive as the text written into each field; dataFim has an empty default body, so a
     * delegate used without an end-date view can leave it out.
     */
    interface DateVisitanteDelegate {
        fun dataInicio( value: String)
        fun dataFim( value: String) {

        }
        fun horaInicio( value: String)
        fun horaFim( value: String)
    }

    fun previsaoVisita() {
        horafimView.desativar()

        dataInicioView.setDataAtual()
        dataFimView?.setDataAtual()

        // Both hours are marked as required only when isPrestador counts as false under
        // resultFalse; with isPrestador set, the hints are left unchanged.
        resultFalse(this.isPrestador) {
            horaInicioView.setHintHoraInicioObrigatoria()
            horafimView.setHintHoraFimObrigatoria()
        }

        dataInicioView.imageView.setOnClickListener {
            selecionaDataInicio()
        }

        dataFimView?.imageView?.setOnClickListener {
            selecionaDataFim()
        }

        this.horaInicioView.imageView.setOnClickListener {
            selecionaHorarioInicio()
        }

        this.horafimView.imageView.setOnClickListener {
            selecionaHorarioFim()
        }
    }

    private fun selecionaDataInicio() {
        showDataDialog(
            context = this.context,
            titulo = dataInicioView.hint(),
            dataMinima = "",
            validaData = true,
            validaPemanencia = false,
            validaAntecedencia =  true,
            isPrestador = isPrestador
        ) {  dataagend ->
            dataInicioView.editText?.setText(dataagend)
            delegate?.dataInicio(dataagend!!)
            // setHoraFim runs before setHoraInicio, so the end date is aligned with the new start
            // date before setHoraInicio compares the two.
            setHoraFim()
            resultFalse(horaInicioView.editText?.text.toString()) {
                setHoraInicio()
            }
        }
    }

    private fun selecionaDataFim() {
        // The start field's text is passed as dataMinima, and the permanence and advance-notice
        // checks are the reverse of those in selecionaDataInicio.
        showDataDialog(
            context = context,
            titulo =  dataFimView?.hint() ?: "",
            dataMinima = dataInicioView.editText?.text.toString(),
            validaData = true,
            validaPemanencia = true,
            validaAntecedencia =   false,
            isPrestador = isPrestador
        ) { dataagend ->
            dataFimView?.editText?.setText(dataagend)
            delegate?.dataFim(dataagend!!)
            resultFalse(horaInicioView.editText?.text.toString()) {
                setHoraInicio()
            }
        }
    }

    private fun selecionaHorarioInicio() {
        showHorarioDialog(
            context = context,
            titulo = horaInicioView.hint()
        ) { horarioCompleto ->
            this.horaInicioView.editText?.setText(horarioCompleto)
            this.delegate?.horaInicio(horarioCompleto!!)
            horafimView.ativar()
            setHoraInicio()
        }
    }

    private fun selecionaHorarioFim() {
        resultFalse(horafimView.desativar)
        showHorarioFimDialog(
            context = context,
            titulo = horafimView.hint(),
            response = DataCalendarResponse {   horaVisita ->
                horafimView.editText?.setText(horaVisita)
                delegate?.horaFim(horaVisita!!)
            },
            visitaDe = dataInicioView.editText?.text.toString(),
            visitaAte =  dataFimView?.editText?.text.toString(),
            horaInicio = horaInicioView.editText?.text.toString(),
        )
    }

    private fun setHoraInicio() {
        val dataInicio = dataInicioView.editText?.text.toString()
        val dataInicioFim = dataFimView?.editText?.text.toString()
        resultFalse(dataInicio.length > 0 && dataInicioFim.length > 0 && dataInicio == dataInicioFim ) {
            val currentDatePicker1 = transformaDiaStringEmData(dataInicio)
            val currentDatePicker2 = Date()

            val dataInicioFormatada = transformaDateEmString(currentDatePicker1)
            val dataAtual = transformaDateEmString(currentDatePicker2)
        }
    }

    private fun setHoraFim() {
        val dataInicio = dataInicioView.editText?.text.toString()
        val dataInicioFim = dataFimView?.editText?.text.toString()

        // The block given to isGreater copies the start text into the end field and reports it as
        // dataFim, keeping the end date in step with a newly picked start date; it is skipped when
        // there is no end-date view.
        if (dataFimView != null) dataInicio.isGreater(
            data = dataInicioFim
        ) {
            dataFimView?.editText?.setText(dataInicioView.editText?.text)
            delegate?.dataFim(dataInicio)
        }
    }

    fun listaConvidados() {
        dataInicioView.setOnClickListenerDate {
            listenerData(it)
        }

        horaInicioView.setOnClickListenerHour {
            listenerHoraInicio(it)
        }

        horafimView.setOnClickListenerHour {
            listenerHoraFim(it)
        }
    }

    private fun listenerData(data: String) {
        delegate?.dataInicio(data)

        // A new date resets both times: the start-hour field gets the date for its validation,
        // both hour fields are cleared, and the end time stays disabled until a start time is
        // picked again.
        horaInicioView.setValidarHora(data)
        dataInicioView.editText?.setText(data)
        horaInicioView.editText?.setText(null)
        horafimView.editText?.setText(null)

        horafimView.desativar()
    }

    private fun listenerHoraInicio(hora: String) {
        delegate?.horaInicio(hora)

        horaInicioView.editText?.setText(hora)
        // The end-hour field gets the start time before it is enabled, and its old value is
        // cleared so that an end time chosen for an earlier start does not remain.
        horafimView.horaInicio = hora
        horafimView.ativar()
        horafimView.editText?.setText(null)
    }

    private fun listenerHoraFim(hora: String) {
        delegate?.horaFim(hora)
        horafimView.editText?.setText(hora)
    }
}

/** Runs the listener when the value counts as false by resultFalse's rules. */
private fun resultFalse(it: Any?, listener: () -> Unit) {
    if (resultFalse(it)) listener()
}
