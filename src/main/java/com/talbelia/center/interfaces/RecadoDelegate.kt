package com.talbelia.center.interfaces

import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Recado

/**
 * How the tabs of an announcement hand their edits back to the editing screen.
 */
interface RecadoDelegate {
    fun atualizaRecado(recado: Recado)
    fun atualizaFiles(files: MutableList<AnexoTemp>)
}
