package com.talbelia.center.interfaces

import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Documentos

/**
 * How the tabs of the document edit screen report changes back to it.
 */
interface DocumentosDelegate {
    fun atualizaDocumentos(doc: Documentos)
    fun atualizaFiles(files: List<AnexoTemp>)
}
