/*
 * Step of the guest-list flow that collects the event date and the start and end times, then
 * advances to ListaConvidadosVisitantesActivity. On resume the fields are filled from
 * listaConvidados. prepararObjeto writes them back before the base class continues.
 */
package com.talbelia.center.ui.activity.listaConvidados

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.databinding.ActivityListaConvidadosHoraDataBinding
import com.talbelia.center.extension.incluirFormatoHora
import com.talbelia.center.extension.retirarPontosHora
import com.talbelia.center.helper.DateVisitanteHelper
import com.talbelia.center.model.ListaConvidados

class ListaConvidadosDataHoraActivity : ListaConvidadosPorEtapa<ActivityListaConvidadosHoraDataBinding>(ActivityListaConvidadosHoraDataBinding::inflate) {

    override val button: FloatingActionButton
        get() = binding.includeAvancar.avancarButton

    override val proximaClasse: Class<*>?
        get() = ListaConvidadosVisitantesActivity::class.java

    override val animationTextViews: Array<TextView>?
        get() = arrayOf(binding.tituloTextView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inicializarComponents()
    }

    override fun onResume() {
        super.onResume()
        listaConvidados.setCampos()
    }

    private fun inicializarComponents() {

        val dataView = binding.dataView
        val horainicioView = binding.horainicioView
        val horaFimView = binding.horaFimView

        // Hands the date view and both time views to DateVisitanteHelper in its listaConvidados
        // mode.
        DateVisitanteHelper(context, dataView, horaInicioView = horainicioView, horafimView = horaFimView).listaConvidados()
    }

    /**
     * Runs on every resume, so stored values reappear. A null time clears its field, and the
     * end-time view is activated only when an end time exists.
     */
    private fun ListaConvidados.setCampos() {
        binding.dataView.editText.setText(data)
        binding.horainicioView.editText.setText(horaInicio?.incluirFormatoHora())
        binding.horaFimView.editText.setText(horaFim?.incluirFormatoHora())
        if (!horaFim.isNullOrEmpty()) {
            binding.horaFimView.ativar()
        }
    }

    override fun setCamposObrigatorios() {
        // All three fields are registered as required. The list is rebuilt, not appended to, on
        // each call.
        editTexts = arrayListOf<EditText>(binding.dataView.editText, binding.horainicioView.editText, binding.horaFimView.editText)
    }

    override fun prepararObjeto() {
        // Times are stored after retirarPontosHora is applied, while setCampos shows them through
        // incluirFormatoHora.
        listaConvidados.apply {
            data = binding.dataView.editText.text.toString()
            horaInicio = binding.horainicioView.editText.text.toString().retirarPontosHora()
            horaFim = binding.horaFimView.editText.text.toString().retirarPontosHora()
        }
        // Called after the fields are copied, so the base step works on the updated values.
        super.prepararObjeto()
    }
}
