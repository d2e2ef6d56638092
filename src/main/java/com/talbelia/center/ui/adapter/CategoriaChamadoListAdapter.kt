package com.talbelia.center.ui.adapter

import com.talbelia.center.model.CategoriaChamado

class CategoriaChamadoListAdapter(private val itens: List<CategoriaChamado>, posicao: (Int) -> Unit = {}): SelecionaItensCheckListAdapter(posicao) {
    // Item count taken once, when the adapter is created
    private val size: Int = itens.size

    override fun getSize(): Int {
        return size
    }

    // Throws for i outside 0 until the count fixed at creation.
    override fun getText(i: Int): String {
        return itens[i].descricaoToEnum

    }

}
