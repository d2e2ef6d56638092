package com.talbelia.center.interfaces

import com.talbelia.center.model.RespostaChamado

/**
 * How the answer tab hands the answer being written back to the occurrence screen.
 */
interface RespostaChamadoDelegate {
    fun atualizaChamado(respostaChamado: RespostaChamado)
}
