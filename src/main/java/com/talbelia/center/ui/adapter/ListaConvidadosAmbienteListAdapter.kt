/*
 * Feeds SelecionaItensCheckListAdapter a row count and labels from a list of Area, using an empty
 * label when nome is null.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.model.Area

class ListaConvidadosAmbienteListAdapter(
    private val itens: List<Area>,
    override val posicao: (Int) -> Unit = {},
    desabilitarCheck: Boolean = false,
    nomeArea: String? = null
) : SelecionaItensCheckListAdapter(posicao, desabilitarCheck, nomeArea) {

    override fun getSize(): Int = itens.size

    override fun getText(i: Int): String = itens[i].nome.orEmpty()
}
