/*
 * Handles a unit choice in CorrespondenciaEditarActivity's spinner: it may clear the chosen
 * person, marks the unit as chosen, stores the selected Unidade on the activity and loads that
 * unit's people.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.view.View
import android.widget.AdapterView

import com.talbelia.center.model.Unidade

class ConfiguraSpinnerUnidadeItemSelectedListener internal constructor(
    private val list: List<Any?>,
    private val activity: CorrespondenciaEditarActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        adapterView: AdapterView<*>,
        view: View?,
        position: Int,
        l: Long
    ) {
        // A position past the end of list falls back to its last index.
        val pos = if (position >= list.size) list.size - 1 else position
        // Clears the person only if this flag is already true, which this listener sets after its
        // first call.
        if (activity.unidadeSelecionadaUsuario) {
            activity.pessoaCorrespondecia = null
        }
        activity.unidadeSelecionadaUsuario = true
        val unidade = adapterView.adapter.getItem(pos) as Unidade
        activity.unidade = unidade
        activity.getPessoas(unidade.idUnidade)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
        // Nothing
    }
}
