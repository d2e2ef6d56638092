/*
 * Shows seven weekday toggle buttons for a visit forecast and keeps their on/off state in step
 * with the provider of a shared PrevisaoVisita. onViewCreated loads the saved day flags and
 * enables only the buttons whose label matches a day in the visit's date range. It then clears
 * saved days outside that range and paints every button from the flags. Each click flips one flag,
 * writes all seven flags back into the model and passes the same object to the delegate. The
 * fragment must be built through create, since the model and delegate are set only there.
 */
package com.talbelia.center.ui.fragment.previsaoAbas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talbelia.center.databinding.FragmentPrevisaoServicoBinding
import com.talbelia.center.extension.configuraButonDiaDaSemana
import com.talbelia.center.extension.desabilitarDiaDaSemana
import com.talbelia.center.interfaces.PrevisaoVisitaDelegate
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.PrevisaoVisitaValidacoes

class PrevisaoServicoFragment : Fragment() {

    private var _binding: FragmentPrevisaoServicoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * IllegalStateException with the given message.
     */
    private val binding get() = checkNotNull(_binding) { "Binding accessed outside of the Fragment view lifecycle" }
    /**
     * Assigned only by create; if the fragment is built any other way, the first read in
     * setupValoresPadroes throws UninitializedPropertyAccessException.
     */
    private lateinit var previsaoVisita: PrevisaoVisita
    private var response: PrevisaoVisitaDelegate? = null
    /**
     * Selection flags for each day: loaded from the provider, cleared when outside the period,
     * flipped by clicks, and copied back by atualizaValores.
     */
    private var isSegunda: Boolean = false
    private var isTerca: Boolean = false
    private var isQuarta: Boolean = false
    private var isQuinta: Boolean = false
    private var isSexta: Boolean = false
    private var isSabado: Boolean = false
    private var isDomingo: Boolean = false
    /**
     * Day labels for the visit period, set in habilitarDiasSemana before validarDiasSelecionados
     * reads it; empty when either date is missing.
     */
    private lateinit var dias: List<String>
    /**
     * Becomes true only when the matching button's text equals one of the period's days;
     * setupDiasDaSemana passes these flags to desabilitarDiaDaSemana.
     */
    private var isEnabledSegunda: Boolean = false
    private var isEnabledTerca: Boolean = false
    private var isEnabledQuarta: Boolean = false
    private var isEnabledQuinta: Boolean = false
    private var isEnabledSexta: Boolean = false
    private var isEnabledSabado: Boolean = false
    private var isEnabledDomingo: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrevisaoServicoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they can be released while the fragment itself may outlive
        // its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: flags must be loaded before habilitarDiasSemana clears out-of-period
        // days, and both must finish before setupDiasDaSemana paints the buttons from them.
        setupValoresPadroes()
        habilitarDiasSemana(view)
        setupDiasDaSemana()
        setupClickButtons()
    }

    private fun setupValoresPadroes() {
        // With no provider, all seven flags keep their false defaults.
        previsaoVisita.prestadorServico?.let {
            isSegunda = it.isSegunda
            isTerca = it.isTerca
            isQuarta = it.isQuarta
            isQuinta = it.isQuinta
            isSexta = it.isSexta
            isSabado = it.isSabado
            isDomingo = it.isDomingo
        }
    }

    private fun setupDiasDaSemana() {
        val includeDiasSemana = binding.includeDiasSemana
        includeDiasSemana.previsaoDiaSegunda.configuraButonDiaDaSemana(isSegunda)
        includeDiasSemana.previsaoDiaTerca.configuraButonDiaDaSemana(isTerca)
        includeDiasSemana.previsaoDiaQuarta.configuraButonDiaDaSemana(isQuarta)
        includeDiasSemana.previsaoDiaQuinta.configuraButonDiaDaSemana(isQuinta)
        includeDiasSemana.previsaoDiaSexta.configuraButonDiaDaSemana(isSexta)
        includeDiasSemana.previsaoDiaSabado.configuraButonDiaDaSemana(isSabado)
        includeDiasSemana.previsaoDiaDomingo.configuraButonDiaDaSemana(isDomingo)

        // Runs after the selection styling, so the enabled state from habilitarDiasSemana is
        // applied last.
        includeDiasSemana.previsaoDiaSegunda.desabilitarDiaDaSemana(isEnabledSegunda)
        includeDiasSemana.previsaoDiaTerca.desabilitarDiaDaSemana(isEnabledTerca)
        includeDiasSemana.previsaoDiaQuarta.desabilitarDiaDaSemana(isEnabledQuarta)
        includeDiasSemana.previsaoDiaQuinta.desabilitarDiaDaSemana(isEnabledQuinta)
        includeDiasSemana.previsaoDiaSexta.desabilitarDiaDaSemana(isEnabledSexta)
        includeDiasSemana.previsaoDiaSabado.desabilitarDiaDaSemana(isEnabledSabado)
        includeDiasSemana.previsaoDiaDomingo.desabilitarDiaDaSemana(isEnabledDomingo)
    }

    private fun setupClickButtons() {
        val includeDiasSemana = binding.includeDiasSemana
        includeDiasSemana.previsaoDiaSegunda.setOnClickListener {
            // Each handler flips only its own flag and restyles only its own button, then syncs
            // all seven flags into the model.
            isSegunda = !isSegunda
            includeDiasSemana.previsaoDiaSegunda.configuraButonDiaDaSemana(isSegunda)
            atualizaValores()
        }
        includeDiasSemana.previsaoDiaTerca.setOnClickListener {
            isTerca = !isTerca
            includeDiasSemana.previsaoDiaTerca.configuraButonDiaDaSemana(isTerca)
            atualizaValores()
        }
        includeDiasSemana.previsaoDiaQuarta.setOnClickListener {
            isQuarta = !isQuarta
            includeDiasSemana.previsaoDiaQuarta.configuraButonDiaDaSemana(isQuarta)
            atualizaValores()
        }
        includeDiasSemana.previsaoDiaQuinta.setOnClickListener {
            isQuinta = !isQuinta
            includeDiasSemana.previsaoDiaQuinta.configuraButonDiaDaSemana(isQuinta)
            atualizaValores()
        }
        includeDiasSemana.previsaoDiaSexta.setOnClickListener {
            isSexta = !isSexta
            includeDiasSemana.previsaoDiaSexta.configuraButonDiaDaSemana(isSexta)
            atualizaValores()
        }
        includeDiasSemana.previsaoDiaSabado.setOnClickListener {
            isSabado = !isSabado
            includeDiasSemana.previsaoDiaSabado.configuraButonDiaDaSemana(isSabado)
            atualizaValores()
        }
        includeDiasSemana.previsaoDiaDomingo.setOnClickListener {
            isDomingo = !isDomingo
            includeDiasSemana.previsaoDiaDomingo.configuraButonDiaDaSemana(isDomingo)
            atualizaValores()
        }
    }

    private fun atualizaValores() {
        // Writes every flag, including days cleared by validarDiasSelecionados, so the model only
        // learns of those clears on the first click.
        previsaoVisita.prestadorServico?.let {
            it.isSegunda = isSegunda
            it.isTerca = isTerca
            it.isQuarta = isQuarta
            it.isQuinta = isQuinta
            it.isSexta = isSexta
            it.isSabado = isSabado
            it.isDomingo = isDomingo
        }
        // The delegate gets the same PrevisaoVisita instance that was passed to create, and is
        // called even when there is no provider to update.
        response?.atualizaPrevisao(previsaoVisita)
    }

    // Enables only the weekday buttons whose label appears among the days of the visit period.
    private fun habilitarDiasSemana(view: View) {
        val validacoes: PrevisaoVisitaValidacoes = PrevisaoVisitaValidacoes(view.context)
        // Both dates must be non-blank; otherwise the list is empty, no button gets enabled, and
        // every saved day is cleared.
        dias = if (!previsaoVisita.dataInicio.isNullOrBlank() && !previsaoVisita.dataFim.isNullOrBlank()) {
            validacoes.getListarDiasSemana(previsaoVisita.dataInicio!!, previsaoVisita.dataFim!!)
        } else {
            mutableListOf()
        }
        val includeDiasSemana = binding.includeDiasSemana

        // A button is checked only while it is still disabled, so once a day matches it stays
        // enabled for the rest of the loop. For example, if the period yields two days whose
        // labels equal the Monday and Tuesday button texts, the first pass enables Monday, the
        // second enables Tuesday, and the other five stay disabled. Matching is exact string
        // equality with the button text.
        dias.forEach {
            if(!includeDiasSemana.previsaoDiaDomingo.isEnabled){
                isEnabledDomingo = includeDiasSemana.previsaoDiaDomingo.text.toString() == it
                includeDiasSemana.previsaoDiaDomingo.isEnabled = isEnabledDomingo
            }
            if(!includeDiasSemana.previsaoDiaSegunda.isEnabled){
                isEnabledSegunda = includeDiasSemana.previsaoDiaSegunda.text.toString() == it
                includeDiasSemana.previsaoDiaSegunda.isEnabled = isEnabledSegunda
            }
            if(!includeDiasSemana.previsaoDiaTerca.isEnabled){
                isEnabledTerca = includeDiasSemana.previsaoDiaTerca.text.toString() == it
                includeDiasSemana.previsaoDiaTerca.isEnabled = isEnabledTerca
            }
            if(!includeDiasSemana.previsaoDiaQuarta.isEnabled){
                isEnabledQuarta = includeDiasSemana.previsaoDiaQuarta.text.toString() == it
                includeDiasSemana.previsaoDiaQuarta.isEnabled = isEnabledQuarta
            }
            if(!includeDiasSemana.previsaoDiaQuinta.isEnabled){
                isEnabledQuinta = includeDiasSemana.previsaoDiaQuinta.text.toString() == it
                includeDiasSemana.previsaoDiaQuinta.isEnabled = isEnabledQuinta
            }
            if(!includeDiasSemana.previsaoDiaSexta.isEnabled){
                isEnabledSexta = includeDiasSemana.previsaoDiaSexta.text.toString() == it
                includeDiasSemana.previsaoDiaSexta.isEnabled = isEnabledSexta
            }
            if(!includeDiasSemana.previsaoDiaSabado.isEnabled){
                isEnabledSabado = includeDiasSemana.previsaoDiaSabado.text.toString() == it
                includeDiasSemana.previsaoDiaSabado.isEnabled = isEnabledSabado
            }
        }

        // Must run after dias is assigned, because verificaSeNaoExisteDiaNaLista reads that
        // lateinit list.
        validarDiasSelecionados()
    }

    /**
     * Only turns flags off, never on: a saved day whose button label is not in the period becomes
     * unselected.
     */
    private fun validarDiasSelecionados() {
        val includeDiasSemana = binding.includeDiasSemana
        if(isDomingo && verificaSeNaoExisteDiaNaLista(includeDiasSemana.previsaoDiaDomingo.text.toString())) isDomingo = false
        if(isSegunda && verificaSeNaoExisteDiaNaLista(includeDiasSemana.previsaoDiaSegunda.text.toString())) isSegunda = false
        if(isTerca && verificaSeNaoExisteDiaNaLista(includeDiasSemana.previsaoDiaTerca.text.toString())) isTerca = false
        if(isQuarta && verificaSeNaoExisteDiaNaLista(includeDiasSemana.previsaoDiaQuarta.text.toString())) isQuarta = false
        if(isQuinta && verificaSeNaoExisteDiaNaLista(includeDiasSemana.previsaoDiaQuinta.text.toString())) isQuinta = false
        if(isSexta && verificaSeNaoExisteDiaNaLista(includeDiasSemana.previsaoDiaSexta.text.toString())) isSexta = false
        if(isSabado && verificaSeNaoExisteDiaNaLista(includeDiasSemana.previsaoDiaSabado.text.toString())) isSabado = false
    }

    /**
     * Returns true when the label is absent from dias; with an empty dias this is true for every
     * day.
     */
    private fun verificaSeNaoExisteDiaNaLista(dia: String): Boolean {
        return !dias.contains(dia)
    }

    companion object {
        /**
         * The only path that sets previsaoVisita and response, so it must be used instead of the
         * no-argument constructor.
         */
        fun create(previsaoVisita: PrevisaoVisita, response: PrevisaoVisitaDelegate): PrevisaoServicoFragment {
            val fragment = PrevisaoServicoFragment()
            fragment.previsaoVisita = previsaoVisita
            fragment.response = response
            return fragment
        }
    }
}
