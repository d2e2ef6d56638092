/*
 * Loads the estado civil list through getEstadosCivis and passes the call's start, finish, success
 * and failure to lambdas that default to no-ops. A new RetrofitClient is built for each get.
 */
package com.talbelia.center.network.estadoCivil

import com.talbelia.center.model.EstadoCivil
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class EstadoCivilManger {

    fun get(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<EstadoCivil>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The list reaches success through defaultResponse, while defaultFailure turns errors into
        // the String given to failure.
        RetrofitClient().estadoCivilService().getEstadosCivis().enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { defaultFailure(it, failure) }
            )
        )
    }
}
