/*
 * Offers two actions on a visit forecast's virtual key. Each one fetches the key from the server
 * behind a loading dialog, then either shares it through WhatsApp or copies it.
 */
package com.talbelia.center.viewModel

import android.app.Activity
import com.talbelia.center.R
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.model.ItemActions
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.network.previsaoVisita.PrevisaoVisitaManger

class ActionsChaveVirtual(
    private val context: Activity,
    private val previsaoId: Int,
) {

    /**
     * This is a getter, so each read builds a new list. Both entries call buscarChaveVirtual: the
     * first through its default isCopiar = false, the second with true.
     */
    val actions get() = mutableListOf(
        ItemActions(R.string.enviar_chave, R.drawable.ic_whatsapp, 1, ::buscarChaveVirtual),
        ItemActions(R.string.copiar_chave, R.drawable.ic_copiar, 2, { buscarChaveVirtual(true) }),
    )

    private fun buscarChaveVirtual(isCopiar: Boolean = false) {
        val loading = Alertas.carregando(context, "")
        PrevisaoVisitaManger().getChaveVirtual(
            previsaoId,
            preExecute = { loading.show() },
            finished = { loading.dismiss() },
            success = { enviarChaveVirtual(it.mensagem!!, isCopiar) },
            failure = { Alertas.snackErro(context.window.decorView, it) }
        )
    }

    /**
     * The isCopiar flag chosen by the action is what selects between copying the link and sharing
     * it.
     */
    private fun enviarChaveVirtual(link: String, isCopiar: Boolean) =
        if (!isCopiar.resultFalse()) ImageHelper.copiarLink(link, context, R.string.link_copiado)
        else PrevisaoVisitaValidacoes.shareViaWhatsApp(link, context)

}
