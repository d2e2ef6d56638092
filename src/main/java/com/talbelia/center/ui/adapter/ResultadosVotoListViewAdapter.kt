/*
 * Shows each voting option as one row reading its description, a colon and its vote count, e.g.
 * "Sim: 12".
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.databinding.RowResultadoVotacaoBinding
import com.talbelia.center.model.ResultadoOpcaoVoto

class ResultadosVotoListViewAdapter(
    private val list: List<ResultadoOpcaoVoto>,
) : BaseAdapterListView<RowResultadoVotacaoBinding>(
    RowResultadoVotacaoBinding::inflate
) {
    override fun getList(): List<ResultadoOpcaoVoto> = list

    override fun setView(position: Int) {
        val item = getList()[position]
        // When getBinding() returns null, the row text is left unchanged.
        getBinding()?.let {
            it.rowTextView.text =  String.format("%s: %d", item.descricao, item.quantidadeVotos)
        }
    }

}
