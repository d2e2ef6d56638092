/*
 * Shows one guest-list entry's name, area, date and start/end times, and lets the user edit the
 * name and the virtual-key switch. Each edit is written into the same ListaConvidados object and
 * then passed to the callback. The fragment must be built through create, which sets the entry and
 * callback before onViewCreated reads them; constructing it directly leaves both lateinit fields
 * unset.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View
import com.talbelia.center.databinding.FragmentListaConvidadosAgendamentoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.incluirFormatoHora
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.Perfil
import com.talbelia.center.ui.fragment.BaseBindingFragment

class ListaConvidadosAgendamentoFragment :
    BaseBindingFragment<FragmentListaConvidadosAgendamentoBinding>(FragmentListaConvidadosAgendamentoBinding::inflate) {

    /**
     * Holds the caller's object itself, so edits here change the entry the caller holds.
     */
    private lateinit var listaConvidados: ListaConvidados
    private lateinit var delegate: ((ListaConvidados) -> Unit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setValues(listaConvidados)
        setupEditText()
        setupSwitch()
    }

    private fun setValues(listaConvidados: ListaConvidados) {
        binding.apply {
            nomeEditText.setText(listaConvidados.nome)
            ambienteTextView.setText(listaConvidados.nomeArea)
            dataTextView.setText(listaConvidados.data)
            // Times are formatted with incluirFormatoHora only for display; a null time gives
            // setText a null value.
            horaInicioTextView.setText(listaConvidados.horaInicio?.run { this.incluirFormatoHora() })
            horaFimTextView.setText(listaConvidados.horaFim?.run { this.incluirFormatoHora() })
            chaveVirtualSwitchCompat.isChecked = listaConvidados.enviarChaveVirtual
        }
    }

    private fun setupEditText() {
        // Each afterTextChanged event sends the callback the whole entry, not just the new name.
        binding.nomeEditText.afterTextChanged {
            listaConvidados.nome = it
            invokeDelegate()
        }
    }

    private fun setupSwitch() {
        // When the current profile disables virtual keys, the switch is hidden and gets no
        // listener, so enviarChaveVirtual keeps the value it had in the model.
        if (!Perfil.perfilAtual.isHabilitarChaveVirtual) {
            binding.chaveVirtualSwitchCompat.visibility = View.GONE
        } else {
            binding.chaveVirtualSwitchCompat
                .setOnCheckedChangeListener { _, isChecked ->
                    listaConvidados.enviarChaveVirtual = isChecked
                    invokeDelegate()
                }
        }
    }

    private fun invokeDelegate() {
        delegate.invoke(listaConvidados)
    }

    companion object {
        /**
         * The only setup path: both lateinit fields are assigned here before the fragment is
         * shown.
         */
        fun create(listaConvidados: ListaConvidados, delegate: ((ListaConvidados) -> Unit)): ListaConvidadosAgendamentoFragment {
            val fragment = ListaConvidadosAgendamentoFragment()
            fragment.listaConvidados = listaConvidados
            fragment.delegate = delegate
            return fragment
        }
    }

}
