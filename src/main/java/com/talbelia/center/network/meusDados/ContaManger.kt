/*
 * Wraps the account endpoints of the Retrofit client in callback-style methods. Each call is
 * queued asynchronously. The caller's preExecute and finished lambdas are forwarded to the shared
 * callback helpers. The response goes through defaultResponse, and failures go through either the
 * status-based or the string-based failure helper.
 */
package com.talbelia.center.network.meusDados

import com.talbelia.center.model.Usuario
import com.talbelia.center.network.retrofit.ErrorStatus
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.callbackStatus
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultFailureError
import com.talbelia.center.network.retrofit.defaultResponse

class ContaManger {

    /**
     * A new RetrofitClient is built for each manager instance, and both methods use it.
     */
    private val retrofitClient: RetrofitClient = RetrofitClient()

    /**
     * Uses callbackStatus rather than callback, so failures reach errorBlock as an ErrorStatus
     * instead of a message string.
     */
    fun get(integradorId:Int,preExecute: () -> Unit = {}, finished: () -> Unit = {}, successBlock: (Usuario) -> Unit = {}, errorBlock: (status: ErrorStatus) -> Unit = {}) {
        retrofitClient.meusDadosService().getConta (integradorId)
            .enqueue(callbackStatus({preExecute()}, {finished()},
                { defaultResponse(it, successBlock) },
                { it.defaultFailureError(errorBlock) }
            ))
    }

    /**
     * Takes no id. Success delivers the account type as a String, and failures are reduced to a
     * message by defaultFailure.
     */
    fun getTipoConta(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        successBlock: (tipo: String) -> Unit = {},
        errorBlock: (error: String) -> Unit = {}) {
        retrofitClient.contaService().getTipoConta()
            .enqueue(callback({preExecute()}, {finished()},
                { defaultResponse(it, successBlock) },
                { defaultFailure(it, errorBlock) }

            ))

    }

}
