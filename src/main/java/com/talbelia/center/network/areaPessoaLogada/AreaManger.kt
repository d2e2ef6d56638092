/*
 * Loads two lists of Area records with asynchronous requests that share one RetrofitClient field.
 * Both methods enqueue a call and route it through callback in the same handler order:
 * pre-execute, finished, response via defaultResponse, then failure via defaultFailure.
 */
package com.talbelia.center.network.areaPessoaLogada

import com.talbelia.center.model.Area
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class AreaManger {

    /**
     * The field is public, so callers can reach the same client that both requests use.
     */
    val retrofit : RetrofitClient = RetrofitClient()

    fun get(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Area>) -> Unit = {},
        failure: (String) -> Unit = {}
    ){

        retrofit.areaService().getAreas().enqueue(

            callback(
                {
                   preExecute.invoke()
                },
                { finished.invoke() },
                { response -> defaultResponse(response, success) },
                { s -> defaultFailure(s, failure) }
            )

        )

    }

    /**
     * This follows the same flow as get but calls getAreasListaConvidados, and success still
     * receives a List of Area.
     */
    fun getListaConvidados(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Area>) -> Unit = {},
        failure: (String) -> Unit = {}
    ){

        retrofit.areaService().getAreasListaConvidados().enqueue(

            callback(
                {
                    preExecute.invoke()
                },
                { finished.invoke() },
                { response -> defaultResponse(response, success) },
                { s -> defaultFailure(s, failure) }
            )

        )

    }
}
