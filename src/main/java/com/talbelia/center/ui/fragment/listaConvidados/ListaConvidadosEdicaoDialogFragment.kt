/*
 * Edits an existing guest-list entry in a dialog. It fills the form from the entry given to the
 * constructor, copies each field change straight into that object, and enables the save button
 * only when the required fields are filled. On save it sends the edit request and merges the
 * server's entry back into the same object. The isAgendamento flag, tested through resultFalse,
 * picks one of two layouts: one with an area spinner loaded over the network and an editable
 * date/time view, the other with read-only area, date and time text. onViewCreated runs the setup
 * steps in order, calling validarSalvar once after the fields are filled so the button starts in
 * the right state.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.talbelia.center.R
import com.talbelia.center.databinding.DialogConvidadoListaEdicaoBinding
import com.talbelia.center.extension.descricaoData
import com.talbelia.center.extension.incluirFormatoHora
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.retirarPontosHora
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.model.Area
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.adapter.SpinnerAdapter
import com.talbelia.center.ui.fragment.BaseBindingDialogFragment

class ListaConvidadosEdicaoDialogFragment(private var listaConvidados: ListaConvidados, private val isAgendamento: Boolean) :
    BaseBindingDialogFragment<DialogConvidadoListaEdicaoBinding>(DialogConvidadoListaEdicaoBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {

        super.onViewCreated(view, savedInstanceState)

        KeyboardUtils.hideKeyboardClickView(
            requireActivity(),
            linearLayout,
            acessoConstraint
        )

        getAreas(this)
        setupNome(this)
        setupDatas(this)
        setupChaveVirtual(this)
        setupButtons(this)
        validarSalvar(this)
        setupAgendamento(this)

    }

    private fun getAreas(binding: DialogConvidadoListaEdicaoBinding) = binding.run {

        // Only the spinner layout needs areas; the spinner is filled in the request callback, so
        // preselection happens only after the areas arrive.
        if (!isAgendamento.resultFalse()) return@run

        VisitanteRequest(buttonView).getAreasListaConvidados(progressbarLinearLayout, ambienteSpinner) { areas ->
            setSpinner(areas)
        }

    }

    private fun setSpinner(areas: List<Area>) = binding.run {

        val adapterArea = SpinnerAdapter(requireContext(), areas, desabilitar = false)

        // Picking an area writes its id into the entry; an area with a null idArea leaves the
        // previous id in place.
        adapterArea.setupSpinner(ambienteSpinner) { view, id ->
            val area = view?.adapter?.getItem(id.toInt()) as Area
            area.idArea?.let {
                listaConvidados.idArea = it
            }
        }

        // Preselects the entry's current area; if no loaded area matches idArea, the spinner keeps
        // its default position.
        areas.find { it.idArea == listaConvidados.idArea }?.let { area ->
            @Suppress("UNCHECKED_CAST")
            ambienteSpinner.setSelection((ambienteSpinner.adapter as ArrayAdapter<Area>).getPosition(area))
        }

    }

    private fun setupNome(binding: DialogConvidadoListaEdicaoBinding) = binding.run {
        KeyboardUtils.hideKeyboardClickView(requireActivity(), linearLayout)
        // The name is set before the listener is attached, so filling in the initial value does
        // not run the listener.
        nomeTextInputLayoutView.setText(listaConvidados.nome)
        nomeTextInputLayoutView.afterTextChanged {
            listaConvidados.nome = it
            validarSalvar(binding)
        }
    }

    private fun setupChaveVirtual(binding: DialogConvidadoListaEdicaoBinding) = binding.run {

        // Whether the switch appears depends on cadastroRapido; when hidden, enviarChaveVirtual is
        // left as it was.
        if (!listaConvidados.cadastroRapido.resultFalse()) {
            chaveVirtualSwitchCompat.setGone()
            return@run
        }

        chaveVirtualSwitchCompat.isChecked = listaConvidados.enviarChaveVirtual
        // Toggling the switch does not re-run validarSalvar because the switch is not part of
        // either validity check.
        chaveVirtualSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            listaConvidados.enviarChaveVirtual = isChecked
        }
    }

    private fun setupButtons(binding: DialogConvidadoListaEdicaoBinding) = binding.run {
        cancelarTextView.setOnClickListener { closeDialog() }
        closeImageView.setOnClickListener { closeDialog() }
        buttonView.setOnClickListener { atualizar(binding) }
    }

    private fun setupDatas(binding: DialogConvidadoListaEdicaoBinding) = binding.run {

        if (!isAgendamento.resultFalse()) return@run

        // datasView gets the entry and calls back whenever a date or time changes, so the save
        // button is checked again.
        datasView.run {
            execute(listaConvidados = this@ListaConvidadosEdicaoDialogFragment.listaConvidados) {
                validarSalvar(binding)
            }
        }
    }

    private fun validarSalvar(binding: DialogConvidadoListaEdicaoBinding) = binding.run {

        // isValido needs only the name; isValidoAgendamento also needs the start date and both
        // times from datasView.
        val isValido = (nomeTextInputLayoutView.getText().isTrue())

        val isValidoAgendamento = isTrue(
            datasView.dataInicio,
            datasView.horaInicio,
            datasView.horaFim,
            nomeTextInputLayoutView.getText()
        )

        // The layout mode decides which of the two checks enables the button.
        buttonView.validar(
            ativar = if (isAgendamento) isValido else isValidoAgendamento
        )
    }

    private fun atualizar(binding: DialogConvidadoListaEdicaoBinding) = binding.run {

        // Dates are copied from datasView before the id check, so in the date layout the entry
        // takes the chosen date and times even when no request is sent.
        setDatas(this)

        // An entry whose idListaConvidados fails the resultFalse test is not sent.
        if (listaConvidados.idListaConvidados.resultFalse()) return@run

        ListaConvidadosRequest(
            listaConvidados,
            buttonView,
            requireActivity() as BaseActivity
        ).editar { listaConvidados, sucesso ->
            this@ListaConvidadosEdicaoDialogFragment.listaConvidados.setListaConvidados(listaConvidados)
            if (!sucesso.resultFalse()) {
                Alertas.snackSucesso(buttonView, string(R.string.lista_convidados_edicao_sucesso))
                this@ListaConvidadosEdicaoDialogFragment.listaConvidados.invokeListener()
            }
        }


    }

    private fun setupAgendamento(binding: DialogConvidadoListaEdicaoBinding) = binding.run {

        if (isAgendamento.resultFalse()) return@run

        // The read-only layout hides the spinner, its progress row and the date view, then shows
        // the agendamento block.
        setVisibles(
            arrayOf(
                ambienteLabelTextView,
                ambienteSpinner,
                progressbarLinearLayout,
                datasView
            ),
            visible = false
        )

        agendamentoLinearLayoout.setVisible()

        includeAgendamento.apply {
            // The name field and switch belong to the outer binding, so they are reached through
            // binding; the other views are fields of includeAgendamento.
            binding.nomeTextInputLayoutView.setText(listaConvidados.nome)
            ambienteTextView.text = listaConvidados.nomeArea
            // Here the date goes through descricaoData for display rather than being shown raw.
            dataTextView.text = listaConvidados.data?.descricaoData()
            horaInicioTextView.text = listaConvidados.horaInicio?.incluirFormatoHora()
            horaFimTextView.text = listaConvidados.horaFim?.incluirFormatoHora()
            binding.chaveVirtualSwitchCompat.isChecked = listaConvidados.enviarChaveVirtual
        }

    }

    private fun setDatas(binding: DialogConvidadoListaEdicaoBinding) = binding.datasView.run {

        // Only the layout with the editable date view copies dates back; the read-only layout
        // keeps the entry's own values.
        if (!isAgendamento.resultFalse()) return@run

        listaConvidados.data = this.dataInicio
        // Times are stored after retirarPontosHora, while display code passes them through
        // incluirFormatoHora; a null time stays null.
        listaConvidados.horaInicio = this.horaInicio?.run { this.retirarPontosHora() }
        listaConvidados.horaFim = this.horaFim?.run { this.retirarPontosHora() }

    }

}
