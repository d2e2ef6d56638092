/*
 * Asks the server two questions about the running app, each answered with a Boolean. One checks
 * for an update given an integrator id, version and OS. The other checks a package name for an OS.
 * Both methods build a Retrofit call, enqueue it asynchronously and route the result or error text
 * to the caller's callbacks through the shared helpers.
 */
package com.talbelia.center.network.versaoApp

import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class VersaoAppManger {

    private val retrofit = RetrofitClient()

    /**
     * Every callback parameter defaults to an empty lambda, so callers pass only the ones they
     * need.
     */
    fun existeAtualizacao(
        integradorId: Int,
        versao: String,
        so: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Boolean) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        val call = retrofit.versaoAppService().existeAtualizacao(integradorId, versao, so)

        call.enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }

    fun validarAppCustomizado(
        so: String,
        pacote: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Boolean) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        val call = retrofit.versaoAppService().validarAppCustomizado(so, pacote)

        call.enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }
}
