/*
 * Fetches the escolaridade list asynchronously through Retrofit and routes each stage of the call
 * to caller-supplied lambdas. Each hook defaults to a no-op, and each get builds a new
 * RetrofitClient.
 */
package com.talbelia.center.network.escolaridade

import com.talbelia.center.model.Escolaridade
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class EscolaridadeManger {

    fun get(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Escolaridade>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // enqueue returns at once; the parsed list reaches success through defaultResponse, and
        // failure receives a String from defaultFailure.
        RetrofitClient().escolaridadeService().getEscolaridade().enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { defaultFailure(it, failure) }
            )
        )
    }
}
