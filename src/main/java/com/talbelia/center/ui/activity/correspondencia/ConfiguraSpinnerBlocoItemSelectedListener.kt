/*
 * Handles a block choice in CorrespondenciaEditarActivity's spinner: it may clear the chosen
 * person, marks the block as chosen, then asks the activity to load the units of the selected
 * Divisao.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.view.View
import android.widget.AdapterView

import com.talbelia.center.model.Divisao

class ConfiguraSpinnerBlocoItemSelectedListener internal constructor(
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
        if (activity.blocoSelecionadoUsuario) {
            activity.pessoaCorrespondecia = null
        }
        activity.blocoSelecionadoUsuario = true
        val divisao = adapterView.adapter.getItem(pos) as Divisao
        activity.getUnidades(divisao.idDivisao)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
        // Nothing
    }
}
