/*
 * Returns at once when NetworkUtils.verificaConexaoSemAlerta reports no connection; otherwise
 * starts a new thread that passes a VerificaSeTemPanicoRetorno to EventoManger.get.
 */
package com.talbelia.center.model

import android.content.Context
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.network.evento.EventoManger

class ShortcutRequest (val context: Context) {
    fun verificaPanico() {
        if (!NetworkUtils.verificaConexaoSemAlerta(context)) return
        // The thread keeps the request off the caller's thread, so verificaPanico returns before
        // any response arrives.
        Thread{ verificaSeTemPanicoRequest() }.start()
    }

    private fun verificaSeTemPanicoRequest() {
        val api = EventoManger()
        api.get(VerificaSeTemPanicoRetorno())
    }
}
