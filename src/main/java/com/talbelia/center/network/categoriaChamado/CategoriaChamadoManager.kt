/*
 * Requests the CategoriaChamado list through the categoriachamadoService of a RetrofitClient and
 * passes the outcome to lambdas supplied by the caller. The request is enqueued, so get returns
 * before any lambda runs.
 */
package com.talbelia.center.network.categoriaChamado

import com.talbelia.center.model.CategoriaChamado
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class CategoriaChamadoManager {

    /**
     * Each CategoriaChamadoManager instance builds and keeps its own RetrofitClient.
     */
    private val retrofit = RetrofitClient()

    /**
     * Every lambda defaults to a no-op, so callers pass only the ones they need.
     */
    fun get(preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (List<CategoriaChamado>) -> Unit = {},
            failure: (String) -> Unit = {}) {

        retrofit.categoriachamadoService().get().enqueue(callback(
                { preExecute() },
                { finished() },
                { response -> defaultResponse(response, success) },
                { message -> defaultFailure(message, failure) }
        ))
    }
}
