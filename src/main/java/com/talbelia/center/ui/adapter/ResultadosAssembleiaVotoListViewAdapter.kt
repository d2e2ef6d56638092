/*
 * Fills each result row of a vote from one ResultadoOpcaoVoto: setView makes the colour view
 * visible in that option's colour and writes the description with its vote count, treating a null
 * count as 0, e.g. "Option A: 12".
 */
package com.talbelia.center.ui.adapter

import android.view.View
import com.talbelia.center.databinding.RowResultadoVotacaoBinding
import com.talbelia.center.model.ResultadoOpcaoVoto

/**
 * Like ResultadosVotoListViewAdapter, with each option's colour shown beside its count.
 */
class ResultadosAssembleiaVotoListViewAdapter(
    private val list: List<ResultadoOpcaoVoto>,
) : BaseAdapterListView<RowResultadoVotacaoBinding>(
    RowResultadoVotacaoBinding::inflate
) {
    override fun getList(): List<ResultadoOpcaoVoto> = list

    override fun setView(position: Int) {
        val item = getList()[position]
        getBinding()?.let {
            it.corView.visibility = View.VISIBLE
            it.corView.setBackgroundColor(item.color)
            it.rowTextView.text = String.format("%s: %d", item.descricao, item.quantidadeVotos ?: 0)
        }
    }
}
