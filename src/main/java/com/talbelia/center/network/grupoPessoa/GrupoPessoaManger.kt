/*
 * Fetches the GrupoPessoa list and forwards the call's start, completion, success and failure to
 * on-prefixed lambdas that default to no-ops. The RetrofitClient is built once per manager and
 * reused by every get.
 */
package com.talbelia.center.network.grupoPessoa

import com.talbelia.center.model.GrupoPessoa
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class GrupoPessoaManger {

    private val retrofit = RetrofitClient()

    fun get(
        onPreExecute: () -> Unit = {},
        onComplete: () -> Unit = {},
        onSuccess: ((List<GrupoPessoa>) -> Unit) = {},
        onFailure: (String) -> Unit = {}
    ) {
        // onSuccess gets the list through defaultResponse, and onFailure gets a String through
        // defaultFailure.
        retrofit.grupoPessoaService().get().enqueue(
            callback(
                { onPreExecute() },
                { onComplete() },
                { defaultResponse(it, onSuccess) },
                { defaultFailure(it, onFailure) }
            )
        )
    }
}
