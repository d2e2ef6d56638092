package com.talbelia.center.viewModel

import android.content.Context
import android.widget.ArrayAdapter
import com.talbelia.center.model.EnqueteVotoPessoaUnidade

/**
 * Lists who voted in a poll, one row per person and unit with the option chosen. With no votes the
 * empty-result frame shows instead.
 */
class EnquetePessoaResultadoDialog(
    context: Context, resIdTitulo: Int, votos: List<EnqueteVotoPessoaUnidade>
) : BaseListViewDialog(context) {
    init {
        binding.tituloTextView.text = context.getString(resIdTitulo)
        if (votos.isEmpty()) {
            habilitarSemResultado()
        } else {
            val linhas = votos.map { "$it: ${it.voto?.enqueteOpcaoVoto?.descricao ?: ""}" }
            binding.dialogListView.adapter =
                ArrayAdapter(context, android.R.layout.simple_list_item_1, linhas)
        }
    }
}
