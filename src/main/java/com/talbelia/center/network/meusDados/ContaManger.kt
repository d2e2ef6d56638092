package com.talbelia.center.network.meusDados

import com.talbelia.center.model.Usuario
import com.talbelia.center.network.retrofit.ErrorStatus
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.callbackStatus
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class ContaManger {

    /**
     * One client per manager instance, shared by both requests below.
     */
    private val retrofitClient: RetrofitClient = RetrofitClient()

    /**
     * Unlike getTipoConta, failures reach the caller as an ErrorStatus through callbackStatus
     * rather than as a plain message String.
     */
    fun get(integradorId:Int,preExecute: () -> Unit = {}, finished: () -> Unit = {}, success: (Usuario) -> Unit = {}, failure: (status: ErrorStatus) -> Unit = {}) {
        retrofitClient.meusDadosService().getConta (integradorId)
            .enqueue(callbackStatus({preExecute()}, {finished()},
                { defaultResponse(it, success) },
                { it.defaultFailureError(failure) }
            ))
    }

    fun getTipoConta(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (tipo: String) -> Unit = {},
        failure: (error: String) -> Unit = {}) {
        retrofitClient.contaService().getTipoConta()
            .enqueue(callback({preExecute()}, {finished()},
                { defaultResponse(it, success) },
                { defaultFailure(it, failure) }

            ))

    }

}
