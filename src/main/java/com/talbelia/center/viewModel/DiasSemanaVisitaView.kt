/*
 * Shows seven weekday toggle buttons for a visit forecast, enables only the days that fall between
 * its start and end dates, and reports the chosen days back to a caller. setupValoresPadroes loads
 * any saved selection into the view's flags. execute then rebuilds the visit's PrestadorServico,
 * enables the buttons for the period, drops saved days outside it, paints the buttons and wires
 * their clicks. Each click flips one flag, repaints that button, copies all seven flags into the
 * visit's PrestadorServico and calls the listener with it and whether any day is chosen. The
 * per-day Boolean fields hold the state these steps share.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import com.talbelia.center.databinding.IncludeDiasSemanaBinding
import com.talbelia.center.extension.configuraButonDiaDaSemana
import com.talbelia.center.extension.desabilitarDiaDaSemana
import com.talbelia.center.model.PrestadorServico
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.PrevisaoVisitaValidacoes

class DiasSemanaVisitaView(context: Context, attrs: AttributeSet? = null) :
    BaseViewBinding<IncludeDiasSemanaBinding>(context, attrs, IncludeDiasSemanaBinding::inflate) {

    /**
     * Assigned in execute before any helper or click handler reads them.
     */
    private lateinit var previsaoVisita: PrevisaoVisita
    /**
     * Day labels of the visit period, filled by habilitarDiasSemana and compared for equality with
     * each button's text.
     */
    private lateinit var dias: List<String>
    /**
     * Called after every click with the visit's PrestadorServico and true when at least one day is
     * selected.
     */
    private lateinit var listener: ((PrestadorServico, Boolean) -> Unit)

    /**
     * Selection state per day; it survives repeated execute calls and is cleared here only when
     * the day falls outside the period.
     */
    private var isDomingo: Boolean = false
    private var isSegunda: Boolean = false
    private var isTerca: Boolean = false
    private var isQuarta: Boolean = false
    private var isQuinta: Boolean = false
    private var isSexta: Boolean = false
    private var isSabado: Boolean = false

    /**
     * Records whether each button was enabled by matching a period day; a flag is recomputed only
     * while its button is disabled when the loop reaches it.
     */
    private var isEnabledDomingo: Boolean = false
    private var isEnabledSegunda: Boolean = false
    private var isEnabledTerca: Boolean = false
    private var isEnabledQuarta: Boolean = false
    private var isEnabledQuinta: Boolean = false
    private var isEnabledSexta: Boolean = false
    private var isEnabledSabado: Boolean = false

    /**
     * Calling it again re-reads the period, keeps the current flags and replaces the click
     * listeners, because setOnClickListener holds a single listener, so handlers never stack.
     */
    fun execute(previsaoVisita: PrevisaoVisita, listener: ((PrestadorServico, Boolean) -> Unit)) {
        this.previsaoVisita = previsaoVisita
        // This discards any selections already stored on the visit, so setupValoresPadroes must
        // run before execute for those values to show on the buttons. The fresh object is filled
        // with the shown selections once the buttons are set up.
        this.previsaoVisita.prestadorServico = PrestadorServico()
        this.listener = listener
        with(binding) {
            habilitarDiasSemana(this)
            setupDiasDaSemana(this)
            setupClickButtons(this)
        }
        copiarDias()
    }

    private fun habilitarDiasSemana(binding: IncludeDiasSemanaBinding) {
        val validacoes = PrevisaoVisitaValidacoes(context)
        // Both dates are force-unwrapped, so a visit without dataInicio or dataFim throws
        // NullPointerException here.
        dias = validacoes.getListarDiasSemana(previsaoVisita.dataInicio!!, previsaoVisita.dataFim!!)

        // Enables each still-disabled day button whose label is among the days of the visit period
        for (dia in dias) {
            // The isEnabled check makes matches stick. For example, if dias holds the Monday and
            // Tuesday labels, the first pass enables Monday's button. The second pass skips it, so
            // the Tuesday label cannot reset isEnabledSegunda to false.
            if (!binding.previsaoDiaDomingo.isEnabled) {
                isEnabledDomingo = binding.previsaoDiaDomingo.text.toString() == dia
                binding.previsaoDiaDomingo.isEnabled = isEnabledDomingo
            }
            if (!binding.previsaoDiaSegunda.isEnabled) {
                isEnabledSegunda = binding.previsaoDiaSegunda.text.toString() == dia
                binding.previsaoDiaSegunda.isEnabled = isEnabledSegunda
            }
            if (!binding.previsaoDiaTerca.isEnabled) {
                isEnabledTerca = binding.previsaoDiaTerca.text.toString() == dia
                binding.previsaoDiaTerca.isEnabled = isEnabledTerca
            }
            if (!binding.previsaoDiaQuarta.isEnabled) {
                isEnabledQuarta = binding.previsaoDiaQuarta.text.toString() == dia
                binding.previsaoDiaQuarta.isEnabled = isEnabledQuarta
            }
            if (!binding.previsaoDiaQuinta.isEnabled) {
                isEnabledQuinta = binding.previsaoDiaQuinta.text.toString() == dia
                binding.previsaoDiaQuinta.isEnabled = isEnabledQuinta
            }
            if (!binding.previsaoDiaSexta.isEnabled) {
                isEnabledSexta = binding.previsaoDiaSexta.text.toString() == dia
                binding.previsaoDiaSexta.isEnabled = isEnabledSexta
            }
            if (!binding.previsaoDiaSabado.isEnabled) {
                isEnabledSabado = binding.previsaoDiaSabado.text.toString() == dia
                binding.previsaoDiaSabado.isEnabled = isEnabledSabado
            }
        }
        // Must come after dias is filled, since verificaSeNaoExisteDiaNaLista reads it.
        validarDiasSelecionados(binding)
    }

    /**
     * Deselects each chosen day whose label is not in dias, for example a saved Sunday when the
     * period covers only weekdays. Because it runs before setupDiasDaSemana and copiarDias, that
     * day is neither painted as selected nor copied back.
     */
    private fun validarDiasSelecionados(binding: IncludeDiasSemanaBinding) {
        if (isDomingo && verificaSeNaoExisteDiaNaLista(binding.previsaoDiaDomingo.text.toString()))
            isDomingo = false
        if (isSegunda && verificaSeNaoExisteDiaNaLista(binding.previsaoDiaSegunda.text.toString()))
            isSegunda = false
        if (isTerca && verificaSeNaoExisteDiaNaLista(binding.previsaoDiaTerca.text.toString()))
            isTerca = false
        if (isQuarta && verificaSeNaoExisteDiaNaLista(binding.previsaoDiaQuarta.text.toString()))
            isQuarta = false
        if (isQuinta && verificaSeNaoExisteDiaNaLista(binding.previsaoDiaQuinta.text.toString()))
            isQuinta = false
        if (isSexta && verificaSeNaoExisteDiaNaLista(binding.previsaoDiaSexta.text.toString()))
            isSexta = false
        if (isSabado && verificaSeNaoExisteDiaNaLista(binding.previsaoDiaSabado.text.toString()))
            isSabado = false
    }

    /**
     * This is an exact, case-sensitive match against the button text; with an empty dias every day
     * counts as missing.
     */
    private fun verificaSeNaoExisteDiaNaLista(dia: String) = !dias.contains(dia)

    /**
     * Applies the selection flags to every button first and the enabled flags second; the two
     * extension functions decide how each state looks.
     */
    private fun setupDiasDaSemana(binding: IncludeDiasSemanaBinding) {
        binding.previsaoDiaSegunda.configuraButonDiaDaSemana(isSegunda)
        binding.previsaoDiaTerca.configuraButonDiaDaSemana(isTerca)
        binding.previsaoDiaQuarta.configuraButonDiaDaSemana(isQuarta)
        binding.previsaoDiaQuinta.configuraButonDiaDaSemana(isQuinta)
        binding.previsaoDiaSexta.configuraButonDiaDaSemana(isSexta)
        binding.previsaoDiaSabado.configuraButonDiaDaSemana(isSabado)
        binding.previsaoDiaDomingo.configuraButonDiaDaSemana(isDomingo)

        binding.previsaoDiaSegunda.desabilitarDiaDaSemana(isEnabledSegunda)
        binding.previsaoDiaTerca.desabilitarDiaDaSemana(isEnabledTerca)
        binding.previsaoDiaQuarta.desabilitarDiaDaSemana(isEnabledQuarta)
        binding.previsaoDiaQuinta.desabilitarDiaDaSemana(isEnabledQuinta)
        binding.previsaoDiaSexta.desabilitarDiaDaSemana(isEnabledSexta)
        binding.previsaoDiaSabado.desabilitarDiaDaSemana(isEnabledSabado)
        binding.previsaoDiaDomingo.desabilitarDiaDaSemana(isEnabledDomingo)
    }

    private fun setupClickButtons(binding: IncludeDiasSemanaBinding) {
        with(binding) {
            previsaoDiaSegunda.setOnClickListener {
                isSegunda = !isSegunda
                previsaoDiaSegunda.configuraButonDiaDaSemana(isSegunda)
                atualizaValores()
            }
            previsaoDiaTerca.setOnClickListener {
                isTerca = !isTerca
                previsaoDiaTerca.configuraButonDiaDaSemana(isTerca)
                atualizaValores()
            }
            previsaoDiaQuarta.setOnClickListener {
                isQuarta = !isQuarta
                previsaoDiaQuarta.configuraButonDiaDaSemana(isQuarta)
                atualizaValores()
            }
            previsaoDiaQuinta.setOnClickListener {
                isQuinta = !isQuinta
                previsaoDiaQuinta.configuraButonDiaDaSemana(isQuinta)
                atualizaValores()
            }
            previsaoDiaSexta.setOnClickListener {
                isSexta = !isSexta
                previsaoDiaSexta.configuraButonDiaDaSemana(isSexta)
                atualizaValores()
            }
            previsaoDiaSabado.setOnClickListener {
                isSabado = !isSabado
                previsaoDiaSabado.configuraButonDiaDaSemana(isSabado)
                atualizaValores()
            }
            previsaoDiaDomingo.setOnClickListener {
                isDomingo = !isDomingo
                previsaoDiaDomingo.configuraButonDiaDaSemana(isDomingo)
                atualizaValores()
            }
        }
    }

    /**
     * Copies before notifying so the object the listener receives already holds the new flags; if
     * prestadorServico has been set to null elsewhere, neither the copy nor the callback happens.
     */
    private fun atualizaValores() {
        copiarDias()
        previsaoVisita.prestadorServico?.let { listener(it, validarDias()) }
    }

    /**
     * Writes all seven view flags onto the visit's current PrestadorServico; it does nothing when
     * that is null.
     */
    private fun copiarDias() {
        previsaoVisita.prestadorServico?.apply {
            this.isSegunda = this@DiasSemanaVisitaView.isSegunda
            this.isTerca = this@DiasSemanaVisitaView.isTerca
            this.isQuarta = this@DiasSemanaVisitaView.isQuarta
            this.isQuinta = this@DiasSemanaVisitaView.isQuinta
            this.isSexta = this@DiasSemanaVisitaView.isSexta
            this.isSabado = this@DiasSemanaVisitaView.isSabado
            this.isDomingo = this@DiasSemanaVisitaView.isDomingo
        }
    }

    /**
     * True when at least one day is selected, so unselecting the last chosen day makes the
     * listener receive false.
     */
    private fun validarDias() = isSegunda || isTerca || isQuarta || isQuinta || isSexta || isSabado || isDomingo

    /**
     * Loads the flags from the given visit's PrestadorServico without repainting, and a null
     * PrestadorServico leaves the current flags as they are. When called after execute, the
     * buttons keep their old look until the next execute, or until a click repaints that one
     * button.
     */
    fun setupValoresPadroes(previsaoVisita: PrevisaoVisita) {
        previsaoVisita.prestadorServico?.apply {
            this@DiasSemanaVisitaView.isSegunda = this.isSegunda
            this@DiasSemanaVisitaView.isTerca = this.isTerca
            this@DiasSemanaVisitaView.isQuarta = this.isQuarta
            this@DiasSemanaVisitaView.isQuinta = this.isQuinta
            this@DiasSemanaVisitaView.isSexta = this.isSexta
            this@DiasSemanaVisitaView.isSabado = this.isSabado
            this@DiasSemanaVisitaView.isDomingo = this.isDomingo
        }
    }
}
