package com.talbelia.center.interfaces

import com.talbelia.center.model.Visitante

/**
 * O visitante escolhido na lista de busca. ListaVisitanteView chama retornaVisitante; quem só
 * implementa visitanteSelecionado o recebe por ele.
 */
interface VisitanteDelegate {
    fun retornaVisitante(visitante: Visitante) = visitanteSelecionado(visitante)

    fun visitanteSelecionado(visitante: Visitante) {}
}
