package com.talbelia.center.interfaces

import com.talbelia.center.model.PrevisaoVisita

/**
 * The forecast's edit tabs report every change of the shared PrevisaoVisita through this.
 */
interface PrevisaoVisitaDelegate {
    fun atualizaPrevisao(previsaoVisita: PrevisaoVisita)
}
