/*
 * Builds Android date and time picker dialogs and turns the user's pick into strings passed to a
 * DataCalendarResponse. Pickers can be limited by a minimum date and by day limits from
 * VisitanteHelper. A day pick passes through validaClickOk, and an end-time pick through
 * validarDataHoraIguais. Each check either forwards the value or shows an alert and sends an empty
 * string. Date strings are parsed and formatted by the single shared formatter, so strings passed
 * in must match its pattern.
 */
package com.talbelia.center.helper

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talbelia.center.R
import com.talbelia.center.extension.formatter
import com.talbelia.center.interfaces.DataCalendarResponse
import com.talbelia.center.model.TipoDocumentoAdmin
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import org.apache.commons.lang3.StringUtils

object DataCalendarioHelper {

    /**
     * Shared by every parse and format in this object, so changing it changes all date strings
     * accepted and produced here.
     */
    private val formatter = formatter()
    /**
     * Source of the per-role day limits; zero is treated as no limit.
     */
    private val visitanteHelper = VisitanteHelper()

    /**
     * Plain date picker: all checks off and an empty minimum, which is unused because validaData
     * is false.
     */
    fun showDataPet(
        context: Context,
        titulo: String,
        response: DataCalendarResponse
    ) {
        showDataDialog(
            context,
            titulo,
            "",
            false,
            false,
            false,
            false,
            response
        )
    }

    @JvmStatic
    fun showDataDialog(
        context: Context,
        titulo: String,
        dataMinima: String = "01/01/1900",
        validaData: Boolean = false,
        validaPemanencia: Boolean = false,
        validaAntecedencia: Boolean = false,
        isPrestador: Boolean = false,
        response: DataCalendarResponse?
    ) {
        // Opens the picker on today; Calendar.MONTH is zero-based, matching what DatePickerDialog
        // expects.
        val (ano, mes, dia) = pegaAnoMesDiaAtual()

        val datePicker =
            DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->
                val dateTime = String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year)

                validaClickOk(
                    context,
                    dateTime,
                    validaData,
                    validaPemanencia,
                    validaAntecedencia,
                    dataMinima,
                    isPrestador,
                    response
                )
            }, ano, mes, dia)

        if (validaData) {
            // An unparsable or empty minimum falls back to now, so earlier days are disabled.
            datePicker
                .datePicker.minDate = dataMininaEditText(dataMinima)

            if (validaAntecedencia) {
                val qtDiasAntecendecia = quantidadeMaximaDiasAntecedencia(isPrestador)
                if (qtDiasAntecendecia > 0) {
                    // With 30 days of advance, maxDate is today + 29 days, keeping the current
                    // time of day.
                    datePicker.datePicker.maxDate =
                        dataMaxima(qtDiasAntecendecia - 1).time
                }
            }

            // Runs after the advance block, so when both limits apply the permanence bound
            // overwrites maxDate. It is counted from dataMinima, not today.
            if (validaPemanencia && dataMinima.isNotEmpty()) {
                val qtDiasPermanencia = quantidadeMaximaDiasPermanencia(isPrestador)
                if (qtDiasPermanencia > 0) {
                    val data = transformaDiaStringEmData(dataMinima)
                    datePicker.datePicker.maxDate =
                        dataMaxima(qtDiasPermanencia - 1, data).time
                }
            }
        }

        datePicker.setCustomTitle(viewTituloCalendario(context, titulo.uppercase()))
        datePicker.show()
    }

    /**
     * Decides which callback the pick produces. A failed permanence check has already alerted and
     * sent "", so it just returns. Otherwise, when advance checking is on,
     * verificaValidadeAntecendecia sends the result. In every remaining case the formatted date is
     * sent unchanged.
     */
    private fun validaClickOk(
        context: Context,
        dateTime: String,
        validaData: Boolean,
        validaPemanencia: Boolean,
        validaAntecedencia: Boolean,
        dataMinima: String,
        isPrestador: Boolean,
        response: DataCalendarResponse?
    ) {
        if (validaData) {
            if (validaPemanencia && !verificaValidadePermanencia(
                    context,
                    dateTime,
                    dataMinima,
                    isPrestador,
                    response
                )
            ) {
                return
            } else if (validaAntecedencia) {
                val validaDataAntecendecia =
                    validaDataAntecendecia(context, dateTime, isPrestador)
                verificaValidadeAntecendecia(
                    validaDataAntecendecia,
                    response,
                    dateTime,
                    context,
                    isPrestador
                )
                return
            }
        }

        response?.clickOk(dateTime)
    }

    private fun pegaAnoMesDiaAtual(): Triple<Int, Int, Int> {
        val c = Calendar.getInstance()
        val ano = c.get(Calendar.YEAR)
        val mes = c.get(Calendar.MONTH)
        val dia = c.get(Calendar.DAY_OF_MONTH)

        return Triple(ano, mes, dia)
    }

    /**
     * Receives the result of validaDataAntecendecia. On failure it sends "" so the caller clears
     * the field, then alerts with the limit inserted into the message.
     */
    private fun verificaValidadeAntecendecia(
        antecendecia: Boolean,
        response: DataCalendarResponse?,
        dateTime: String,
        context: Context,
        isPrestador: Boolean
    ) {
        if (antecendecia) {
            response?.clickOk(dateTime)
        } else {
            val quantidadeMaximaDiasAntecedencia = quantidadeMaximaDiasAntecedencia(isPrestador)
            val erroMensagemPermanencia =
                String.format(
                    context.getString(R.string.antecedencia_maxima),
                    quantidadeMaximaDiasAntecedencia.toString()
                )
            response?.clickOk("")
            Alertas.alerta(context, erroMensagemPermanencia)
        }
    }

    /**
     * Sends "" and alerts on failure; returns true so validaClickOk can go on to the advance
     * check.
     */
    private fun verificaValidadePermanencia(
        context: Context,
        dataFimSelecionada: String,
        dataInicio: String,
        isPrestador: Boolean,
        response: DataCalendarResponse?
    ): Boolean {
        val validaDataPermanencia =
            validaDataPermanencia(dataFimSelecionada, dataInicio, isPrestador)

        if (!validaDataPermanencia) {
            val erroMensagemPermanencia =
                String.format(
                    context.getString(R.string.permanencia_maxima),
                    quantidadeMaximaDiasPermanencia(isPrestador).toString()
                )
            Alertas.alerta(context, erroMensagemPermanencia)
            response?.clickOk("")
            return false
        } else {
            return true
        }
    }

    @JvmStatic
    fun showHorarioDialog(
        context: Context,
        titulo: String,
        response: DataCalendarResponse?
    ) {
        val timepicker =
            TimePickerDialog(
                context, { _, hour, min ->
                    if (response != null) {
                        val dateTime = String.format("%02d:%02d", hour, min)
                        response.clickOk(dateTime)
                    }
                },
                0, 0, TipoDocumentoAdmin.isPtBr()
            )

        timepicker.setCustomTitle(viewTituloCalendario(context, titulo.uppercase()))
        timepicker.updateTime(Date().hours, Date().minutes)
        timepicker.show()
    }

    private fun viewTituloCalendario(
        context: Context,
        titulo: String
    ): View =
        TextView(context).apply {
            text = titulo
            setPadding(0, 20, 0, 20)
            gravity = Gravity.CENTER
            textSize = 18f
        }

    /**
     * Same picker as showHorarioDialog, but the chosen time must pass validarDataHoraIguais
     * against horaInicio before it is sent.
     */
    @JvmStatic
    fun showHorarioFimDialog(
        context: Context,
        titulo: String,
        response: DataCalendarResponse?,
        visitaDe: String,
        visitaAte: String,
        horaInicio: String
    ) {
        val timepicker =
            TimePickerDialog(
                context, { _, hour, min ->
                    val dateTime = String.format("%02d:%02d", hour, min)

                    validaClickOkHoraFim(
                        context,
                        dateTime,
                        response,
                        visitaDe,
                        visitaAte,
                        horaInicio
                    )
                },
                0, 0, TipoDocumentoAdmin.isPtBr()
            )

        timepicker.setCustomTitle(viewTituloCalendario(context, titulo.uppercase()))
        timepicker.updateTime(Date().hours, Date().minutes)
        timepicker.show()
    }

    private fun validaClickOkHoraFim(
        context: Context,
        dateTime: String,
        response: DataCalendarResponse?,
        visitaDe: String,
        visitaAte: String,
        horaInicio: String
    ) {
        if (validarDataHoraIguais(
                context,
                dateTime,
                response,
                visitaDe,
                visitaAte,
                horaInicio
            ) && (response != null)
        ) {
            response.clickOk(dateTime)
        }
    }

    /**
     * Rejects only same-day visits, where visitaDe equals visitaAte and all three strings are
     * non-empty, whose end time equals or precedes the start. With start "14:30", picking 14:00 or
     * 14:30 alerts, sends "" and returns false; any pick passes when the visit spans different
     * days.
     */
    fun validarDataHoraIguais(
        context: Context,
        horaSelecionada: String,
        response: DataCalendarResponse?,
        visitaDe: String,
        visitaAte: String,
        horaInicio: String
    ): Boolean {
        val horaAtual = dataAtualComHoraMinuto(horaInicio)
        val horaPrevisao = dataAtualComHoraMinuto(horaSelecionada)

        if (StringUtils.isNotEmpty(visitaDe) &&
            StringUtils.isNotEmpty(visitaAte) &&
            StringUtils.isNotEmpty(horaInicio) &&
            visitaAte == visitaDe && (
                    horaSelecionada == horaInicio || horaPrevisao.before(horaAtual)
                    )
        ) {
            Alertas.alerta(
                context,
                context.getString(R.string.previsao_data_hora_iguais)
            )
            response?.clickOk("")
            return false
        }

        return true
    }

    /**
     * Minimum for the picker in epoch milliseconds; empty or unparsable input yields the current
     * instant.
     */
    private fun dataMininaEditText(dataMinima: String): Long {
        if (dataMinima.isEmpty()) return Date().time

        val valueMinimo = try {
            formatter.parse(dataMinima)
        } catch (e: ParseException) {
            Date()
        }

        return valueMinimo.time
    }

    /**
     * The selected day is parsed from the string, while the limit is now + (qtdMaxima − 1) days
     * and keeps the current time. A day before the limit passes. A day not before it still passes
     * when both format to the same string, so the last allowed day is accepted. With qtdMaxima 3,
     * today + 2 is the last valid day and today + 3 fails.
     */
    fun validaDataAntecendecia(
        context: Context,
        diaSelecionado: String,
        isPrestador: Boolean
    ): Boolean {

        val qtdMaxima = quantidadeMaximaDiasAntecedencia(isPrestador)

        if (qtdMaxima == 0) return true

        val dataSelecionada = transformaDiaStringEmData(diaSelecionado)
        val valueMaximo = dataMaxima(qtdMaxima - 1)

        return if (dataSelecionada.before(valueMaximo)) {
            true
        } else {
            val stringDataSelecionada = transformaDateEmString(dataSelecionada)
            val stringValueMaximo = transformaDateEmString(valueMaximo)

            stringDataSelecionada == stringValueMaximo
        }
    }

    /**
     * Same comparison as validaDataAntecendecia, but the window starts at dataInicio. With
     * dataInicio day 10 and qtdMaxima 5, days up to 14 pass. An empty dataInicio means now.
     */
    fun validaDataPermanencia(
        diaSelecionado: String,
        dataInicio: String,
        isPrestador: Boolean
    ): Boolean {
        val dataMinima = transformaDiaStringEmData(dataInicio)
        val dataSelecionada = transformaDiaStringEmData(diaSelecionado)

        val qtdMaxima = quantidadeMaximaDiasPermanencia(isPrestador)

        if (qtdMaxima == 0) return true

        val valueMinimo = dataMaxima(qtdMaxima - 1, dataMinima)

        return if (dataSelecionada.before(valueMinimo)) {
            true
        } else {
            val stringDataSelecionada = transformaDateEmString(dataSelecionada)
            val stringValueMinimo = transformaDateEmString(valueMinimo)

            stringDataSelecionada == stringValueMinimo
        }
    }

    /**
     * Adds days to a copy held by the Calendar, so the given Date is not changed; time of day is
     * kept.
     */
    private fun dataMaxima(dias: Int, date: Date = Date()): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, dias)
        return calendar.time
    }

    fun quantidadeMaximaDiasAntecedencia(isPrestador: Boolean) =
        visitanteHelper.diasAntecedencia(isPrestador).let {
            if (it != 0) it else 0
        }

    fun quantidadeMaximaDiasPermanencia(isPrestador: Boolean) =
        visitanteHelper.diasPermanencia(isPrestador).let {
            if (it != 0) it else 0
        }

    @JvmStatic
    fun transformaDiaStringEmData(diaSelecionado: String): Date {
        return if (diaSelecionado.isNotEmpty()) {
            formatter.parse(diaSelecionado)
        } else
            Date()
    }

    @JvmStatic
    fun transformaStringEmCalendar(strDate: String): Calendar {
        val calendarInicio = Calendar.getInstance()
        // Parse errors are not caught here either.
        calendarInicio.time = formatter.parse(strDate)
        return calendarInicio
    }

    @JvmStatic
    fun transformaDateEmCalendar(date: Date): Calendar {
        return Calendar.getInstance().apply {
            time = date
        }
    }

    @JvmStatic
    fun transformaDateEmString(date: Date): String = formatter.format(date)

    @JvmStatic
    fun transformaHoraEmString(date: Date): String =
        SimpleDateFormat("HH:mm").format(date)

    @JvmStatic
    fun zerarHoraMinutosSegundosCalendar(calendar: Calendar): Calendar {
        calendar.apply {
            set(Calendar.HOUR_OF_DAY,0)
            set(Calendar.MINUTE,0)
            set(Calendar.SECOND,0)
            set(Calendar.MILLISECOND,0)
        }
        return calendar
    }

    @JvmStatic
    fun transfornaStringEmHoras(hora: String): Date {
        return SimpleDateFormat("HH:mm").parse(hora)
    }

    @JvmStatic
    fun diminuirDiasData(calendar: Calendar, dias: Int): Calendar {
        calendar.add(Calendar.DAY_OF_MONTH, -dias)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    @JvmStatic
    fun isMaiorDataAtual(view: View, value: String): Boolean {
        val dataSelecionada = transformaDiaStringEmData(value)

        if (dataSelecionada.after(Date())) {
            Alertas.snackErro(view, view.context.getString(R.string.data_maior))
            return true
        }

        return false
    }

    @JvmStatic
    fun dataAtualComHoraMinuto(horario: String): Date {
        val dataZerada = Date()
        val separaHorario = horario.split(":")
        val hora = separaHorario[0].toIntOrNull() ?: 0
        val minuto = if (separaHorario.size >= 2) {
            separaHorario[1].toIntOrNull() ?: 0
        } else {
            0
        }

        dataZerada.hours = hora
        dataZerada.minutes = minuto

        return dataZerada
    }

    @JvmStatic
    fun addDiasData(data: Date?, diasAdd: Int?): Date {
        val calendar = Calendar.getInstance()
        if (data != null)
            calendar.time = data
        calendar.add(Calendar.DAY_OF_YEAR, diasAdd!!)
        return formatData(calendar.time)
    }

    @JvmStatic
    fun addDiasDataString(data: Date?, diasAdd: Int?): String {
        val calendar = Calendar.getInstance()
        if (data != null)
            calendar.time = data
        calendar.add(Calendar.DAY_OF_YEAR, diasAdd!!)
        return transformaDateEmString(formatData(calendar.time))
    }

    /**
     * Format and parse back with the shared formatter to drop the fields it does not print; any
     * failure yields now.
     */
    private fun formatData(data: Date): Date {
        return try {
            formatter.parse(formatter.format(data))
        } catch (e: Exception) {
            Date()
        }
    }

    @JvmStatic
    fun isMaiorDataAtual(value: String): Boolean {
        val dataSelecionada = transformaDiaStringEmData(value)
        return dataSelecionada.after(Date())
    }

}
