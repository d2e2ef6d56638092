/*
 * Supplies the selection list base with the count and descriptions of the given poll vote enum
 * values.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.enums.EnqueteVotoEnum

class EnqueteVotoEnumListAdapter(
    private val itens: List<EnqueteVotoEnum>,
    override val posicao: (Int) -> Unit = {}
): SelecionaItensCheckListAdapter(
    posicao = posicao
) {
    override fun getSize() = itens.size

    override fun getText(i: Int) = itens[i].descricao
}
