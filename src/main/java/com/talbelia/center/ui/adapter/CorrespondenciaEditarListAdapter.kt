package com.talbelia.center.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.talbelia.center.model.Divisao
import com.talbelia.center.model.PessoaCorrespondencia
import com.talbelia.center.model.Unidade

/**
 * Spinner adapter of the package edit screen: one label per block, unit or recipient, in the
 * list's order, so a position maps back to the caller's list.
 */
class CorrespondenciaEditarListAdapter(
    private val context: Context,
    private val list: List<*>
) {
    val adapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(context, android.R.layout.simple_spinner_item, list.map { descricao(it) }).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    private fun descricao(item: Any?): String = when (item) {
        is Divisao -> item.nome.orEmpty()
        is Unidade -> item.nome.orEmpty()
        is PessoaCorrespondencia -> item.nomeSobrenome()
        else -> item?.toString().orEmpty()
    }
}
