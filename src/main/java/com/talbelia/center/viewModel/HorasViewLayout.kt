/*
 * A compound view with a title and start and end time slots. Each slot shows the placeholder until
 * a time picker fills it. Styled attributes set the title and its color, and can switch the view
 * to a plain look without icons, lines or slot backgrounds. Callers read the chosen times through
 * horaInicio and horaFim, and valid checks that both are set.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeHorasBinding
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.DataCalendarioHelper

class HorasViewLayout(private val context: Context, private val attrs: AttributeSet? = null) : BaseViewBinding<IncludeHorasBinding>(context, attrs, IncludeHorasBinding::inflate) {
    /**
     * This placeholder is shown at start and compared against when the times are read back.
     */
    private val hora = "--:--"
    init {
        setPropertyType()
        setupComponents()
    }

    private fun setPropertyType() {
        // Attributes are read by raw index: 0 is the title color, 1 is the title text, and 2 is
        // the plain-look flag.
        context.obtainStyledAttributes(attrs, R.styleable.scondDefault).apply {
            getString(1)?.let { binding.tituloTextView.text = it }
            getColorStateList(0)?.let { binding.tituloTextView.setTextColor(it) }
            // The TypedArray is recycled on both the early-return path and the normal path.
            if (getBoolean(2, false).resultFalse()) { recycle(); return@apply }
            setupVisualizar()
            recycle()
        }
    }

    private fun setupComponents() {
        with(binding) {
            horaFaixaInicioTextView.text = hora
            horaFaixaFimTextView.text = hora
        }
    }

    private fun setupVisualizar() {
        with(binding) {
            // Only the look changes here. Click listeners added later through
            // inicioOnclickListener or fimOnclickListener still work.
            setVisibles(arrayOf<View>(horaFaixaInicioFimImageView, lineInicioView, horaFaixaFimFimImageView, lineFimView), false)
            horaFaixaInicioView.background = null
            horaFaixaFimView.background = null
        }
    }

    fun setText(text: String) { binding.tituloTextView.text = text }
    fun setHoraInicio(text: String) { binding.horaFaixaInicioTextView.text = text }
    fun setHoraFim(text: String) { binding.horaFaixaFimTextView.text = text }
    /**
     * The text is compared to the placeholder, and that result picks between returning the text
     * and returning "".
     */
    fun horaInicio(): String { return binding.horaFaixaInicioTextView.text.toString().let { return if ((it == hora).resultFalse()) it else ""  } }
    fun horaFim(): String { return binding.horaFaixaFimTextView.text.toString().let { return if ((it == hora).resultFalse()) it else ""  } }
    fun inicioOnclickListener(listener: (String?) -> Unit) {
        binding.horaFaixaInicioView.setOnClickListener {
            // The slot text is set before the listener runs, so horaInicio() already returns the
            // new time inside the callback.
            DataCalendarioHelper.showHorarioDialog(context, R.string.hora_inicio.string()) { inicio ->
                setHoraInicio(inicio!!)
                listener(inicio) } }
    }
    fun fimOnclickListener(listener: (String?) -> Unit) {
        // Works the same way as inicioOnclickListener, but for the end slot and its title.
        binding.horaFaixaFimView.setOnClickListener { DataCalendarioHelper.showHorarioDialog(context, R.string.hora_fim.string()) { fim ->
            setHoraFim(fim!!)
            listener(fim)
        } }
    }
    /**
     * Both times must pass isTrue. Filling only the start slot makes this false.
     */
    fun valid(): Boolean {
        return (horaInicio().isTrue() && horaFim().isTrue())
    }
}
