/*
 * Sends or removes the push token held by PushHelper through a lazily built PushManger and reports
 * the outcome through callbacks. Each public method checks connectivity first. When offline it
 * reports failure at once on the caller's thread; otherwise it runs the work on a new Thread. A
 * failure from a PushManger call sets precisaEnviarPushParaServidor to true, and a successful send
 * clears it.
 */
package com.talbelia.center.model

import android.content.Context
import com.talbelia.center.R
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.PushHelper
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.network.notificacao.PushManger

class ConfiguraPush(val context: Context) {
    /**
     * Lazy caches whatever the block returns, including null. If the constructor throws, every
     * later call takes the elvis fallback.
     */
    private val pushManger: PushManger? by lazy {
        try {
            PushManger()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun enviaToken(success: () -> Unit = {}, failure: () -> Unit = {}) {
        if (NetworkUtils.verificaConexaoSemAlerta(context)) {
            Thread {
                enviaTokenId(success, failure)
            }.start()
        } else {
            failure()
        }
    }

    fun removeToken(retornoServidor: RetornoServidor<String>) {
        if (NetworkUtils.verificaConexaoSemAlerta(context)) {
            Thread {
                removeTokenId(retornoServidor)
            }.start()
        } else {
            retornoServidor.error(context.getString(R.string.precisa_conectado_internet))
        }
    }

    private fun enviaTokenId(success: () -> Unit = {}, failure: () -> Unit = {}) {
        val helper = PushHelper(context)
        // When the token is null or empty, failure runs with no network call and the flag stays
        // unchanged.
        val token = helper.oneSignaPlayerId
        if (token.isNullOrEmpty()) {
            failure()
            return
        }
        // On success, the playerId returned by the server replaces the stored token. The elvis
        // branch reports failure when pushManger is null.
        pushManger?.enviaPost(token, success = {
            helper.precisaEnviarPushParaServidor = false
            helper.oneSignaPlayerId = it.playerId
            success()
        }, failure = {
            helper.precisaEnviarPushParaServidor = true
            failure()
        }) ?: failure()
    }

    private fun removeTokenId(retornoServidor: RetornoServidor<String>) {
        // Success passes an empty string because no result text is needed.
        pushManger?.removeToken(success = { retornoServidor.sucesso("") },
                failure = {
                    PushHelper(context).precisaEnviarPushParaServidor = true
                    retornoServidor.error(context.getString(R.string.push_manager_nao_disponivel))
                }
        ) ?: retornoServidor.error(context.getString(R.string.push_manager_nao_disponivel))
    }
}
