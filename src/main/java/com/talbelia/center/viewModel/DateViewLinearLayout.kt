/*
 * Provides a hinted text field whose icon opens a date or time picker, writes the choice into the
 * field and passes it to a callback. The hint and the disabled state come from styled attributes
 * at construction. Both click setters replace the same icon listener, so only the last one
 * registered is active. Picked hours pass through getHora, which is controlled by horaInicio and
 * naoValidarHora.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet

import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeDataViewBinding
import com.talbelia.center.extension.removeAsteristico
import com.talbelia.center.extension.string
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.helper.Utils

import java.util.Date

class DateViewLinearLayout: BaseViewBinding<IncludeDataViewBinding> {
    /**
     * Checked at click time, so disabling after a listener is registered still blocks the picker.
     */
    var desativar =  false

    val editText = binding.editText
    private val textInputLayout = binding.textInputLayout
    private val attrs: AttributeSet?
    val imageView = binding.imageView
    /**
     * Lower bound for a picked hour in getHora; when null, only the current-hour check applies.
     */
    var horaInicio : String? = null
    /**
     * When true, getHora returns the picked hour unchanged; setValidarHora sets it.
     */
    var naoValidarHora = false

    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs, IncludeDataViewBinding::inflate)  {
        this.attrs = attrs
        setPropertyType()
    }

    private fun setPropertyType() {
        // The TypedArray is recycled after both attributes are read.
        context.obtainStyledAttributes(attrs, R.styleable.dateView).run {
            // índice 1: texto do hint; índice 0: desativar
            getString(1)?.let {
                setText(it)
            }
            if (getBoolean(0, false)) {
                desativar()
            }
            recycle()
        }
    }

    fun setText(text: String) {
        binding.textInputLayout.hint = text
    }

    fun setHintHoraInicioObrigatoria() {
        binding.textInputLayout.hint = string(R.string.hora_de_obrigatorio)
    }

    fun setHintHoraFimObrigatoria() {
        binding.textInputLayout.hint = string(R.string.hora_ate_obrigatorio)
    }

    fun setDataAtual() {
        editText.setText(Utils.getDataAtual())
    }

    fun desativar() {
        desativar = true
        binding.imageView.alpha =  0.4f
    }

    fun ativar() {
        desativar = false
        binding.imageView.alpha =  1f
    }

    fun setOnClickListenerDate(listener: (data: String) -> Unit) {
        binding.imageView.setOnClickListener {
            if (desativar) return@setOnClickListener
            selecionaData(listener)
        }
    }

    private fun selecionaData(listener: (data: String) -> Unit) {
        // The dialog gets the hint without its asterisk and today's date; the picked value is
        // forced non-null before it reaches the listener.
        DataCalendarioHelper.showDataDialog(context, hint(),  DataCalendarioHelper.transformaDateEmString(Date()), true) {
            binding.editText.setText(it)
            listener(it!!)
        }
    }


    fun setOnClickListenerHour(listener: (data: String) -> Unit) {
        binding.imageView.setOnClickListener {
            if (desativar) return@setOnClickListener
            selecionHorario(listener)
        }
    }

    private fun selecionHorario(listener: (data: String) -> Unit) {
        DataCalendarioHelper.showHorarioDialog(context, hint()) {
            val horaValida = getHora(it!!)
            binding.editText.setText(horaValida)
            listener(horaValida)
        }
    }

    /**
     * Only the hour fields are compared, not minutes. Example: with horaInicio 10:30, a pick of
     * 09:15 returns 10:30 formatted, and the current-hour check is skipped. A pick of 10:05 has
     * the same hour, so it passes on to the current-hour check.
     */
    private fun getHora(hora: String): String {
        var horaValida = hora

        if (!naoValidarHora) {
            val horaInicioData = DataCalendarioHelper.transfornaStringEmHoras(horaValida)
            horaInicio?.let {
                val horaInicioSelecionado = DataCalendarioHelper.transfornaStringEmHoras(it)
                if (horaInicioData.hours < horaInicioSelecionado.hours) {
                    return DataCalendarioHelper.transformaHoraEmString(horaInicioSelecionado)
                }
            }

            if (horaInicioData.hours < Date().hours)  {
                // Built without zero padding, so 9 h 5 min gives "9:5".
                horaValida = "${Date().hours}:${Date().minutes}"
            }
        }

        return horaValida
    }

    fun setValidarHora(data: String) {
        val dataVisita = DataCalendarioHelper.transformaDiaStringEmData(data)
        // A visit date after the current instant turns hour adjustment off; otherwise it is on
        // again.
        naoValidarHora =  dataVisita.after(Date())
    }

    /**
     * Passed as the title text to both picker dialogs.
     */
    fun hint() = "${textInputLayout.hint}".removeAsteristico()
}
