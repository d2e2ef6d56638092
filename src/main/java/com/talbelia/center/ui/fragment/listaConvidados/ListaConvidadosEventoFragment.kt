package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View
import com.talbelia.center.databinding.FragmentListaConvidadosEventoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.incluirFormatoHora
import com.talbelia.center.extension.retirarPontosHora
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DateVisitanteHelper
import com.talbelia.center.model.Area
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.areaPessoaLogada.AreaManger
import com.talbelia.center.ui.adapter.SpinnerAdapter
import com.talbelia.center.ui.fragment.BaseBindingFragment

/**
 * Event tab of a guest list without a booking: name, common area, date and hours. Every change is
 * made on the list passed to create() and handed to the delegate, with true when the area changed.
 */
class ListaConvidadosEventoFragment :
    BaseBindingFragment<FragmentListaConvidadosEventoBinding>(FragmentListaConvidadosEventoBinding::inflate) {

    private lateinit var listaConvidados: ListaConvidados
    private lateinit var delegate: (ListaConvidados, Boolean) -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values are shown before the listeners are attached, so loading them reaches no delegate.
        setValues()
        setupEditText()
        setupDatas()
        getAreas()
    }

    private fun setValues() {
        binding.apply {
            nomeEditText.setText(listaConvidados.nome)
            dataView.editText.setText(listaConvidados.data)
            horaInicioView.editText.setText(listaConvidados.horaInicio?.incluirFormatoHora())
            horaFimView.editText.setText(listaConvidados.horaFim?.incluirFormatoHora())
            if (listaConvidados.horaFim.isNullOrEmpty()) horaFimView.desativar() else horaFimView.ativar()
        }
    }

    private fun setupEditText() {
        binding.nomeEditText.afterTextChanged {
            listaConvidados.nome = it
            delegate(listaConvidados, false)
        }
    }

    private fun setupDatas() {
        binding.apply {
            DateVisitanteHelper(
                requireContext(),
                dataView,
                horaInicioView = horaInicioView,
                horafimView = horaFimView,
                delegate = object : DateVisitanteHelper.DateVisitanteDelegate {
                    // A new date clears both hours, as the helper clears their fields.
                    override fun dataInicio(value: String) {
                        listaConvidados.data = value
                        listaConvidados.horaInicio = null
                        listaConvidados.horaFim = null
                        delegate(listaConvidados, false)
                    }

                    // A new start hour clears the end hour, as the helper clears its field.
                    override fun horaInicio(value: String) {
                        listaConvidados.horaInicio = value.retirarPontosHora()
                        listaConvidados.horaFim = null
                        delegate(listaConvidados, false)
                    }

                    override fun horaFim(value: String) {
                        listaConvidados.horaFim = value.retirarPontosHora()
                        delegate(listaConvidados, false)
                    }
                }
            ).listaConvidados()
        }
    }

    private fun getAreas() {
        AreaManger().getListaConvidados(
            success = { setSpinner(it) },
            failure = { erro ->
                if (isAdded && view != null) Alertas.snackErro(binding.root, erro)
            }
        )
    }

    private fun setSpinner(areas: List<Area>) {
        // The answer can arrive after the view is gone.
        if (!isAdded || view == null) return
        SpinnerAdapter(requireContext(), areas, false).setupSpinner(binding.ambienteSpinner) { _, index ->
            val area = areas[index]
            // The spinner reports its first selection too; only a different area is a change.
            if (area.idArea == listaConvidados.idArea) return@setupSpinner
            listaConvidados.idArea = area.idArea
            listaConvidados.nomeArea = area.nome
            listaConvidados.maxVisitanteMes = area.maxVisitanteMes
            delegate(listaConvidados, true)
        }
        val selecionada = areas.indexOfFirst { it.idArea == listaConvidados.idArea }
        if (selecionada >= 0) binding.ambienteSpinner.setSelection(selecionada)
    }

    companion object {
        fun create(
            listaConvidados: ListaConvidados,
            delegate: (ListaConvidados, Boolean) -> Unit
        ): ListaConvidadosEventoFragment {
            val fragment = ListaConvidadosEventoFragment()
            fragment.listaConvidados = listaConvidados
            fragment.delegate = delegate
            return fragment
        }
    }
}
