/*
 * Recipient scopes for a recado. Names are computed once when the enum initializes; DIVISAO and
 * UNIDADE take their names from Unidade's labels.
 */
package com.talbelia.center.enums

import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.string
import com.talbelia.center.model.Unidade

enum class RecadoDestinatarios(var nome: String) {
    TODOS(string(R.string.texto_todos)),
    GRUPOS(string(R.string.grupos)),
    DIVISAO(Unidade.rotuloDivisao(ScondApplication.appContext)),
    UNIDADE(Unidade.rotuloUnidade(ScondApplication.appContext)),
    PESSOAS(string(R.string.pessoas));

    /**
     * Shows the stored name in uppercase, whatever case the resource uses.
     */
    override fun toString(): String {
        return nome.uppercase();
    }
}
