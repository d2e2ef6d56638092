/*
 * Runs common-area requests asynchronously and reports back through handlers the caller supplies.
 * Each method enqueues a service call and passes callback four handlers in a fixed order:
 * pre-execute, finished, response and failure. Responses go through defaultResponse with the
 * success handler, and failure text goes through defaultFailure.
 */
package com.talbelia.center.network.areaComum

import com.talbelia.center.model.AreaComum
import com.talbelia.center.model.RetornoPadrao
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class AreaComumManager {
    private val retrofit : RetrofitClient = RetrofitClient()

    /**
     * Every handler defaults to an empty lambda, so callers pass only the ones they need.
     */
    fun getAreasComumAgendavel(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<AreaComum>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit.areaComumService().getAreasComumAgendavel().enqueue(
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

    fun maxVisitanteMes(
        agendaAreaComumId: Int,
        data: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (RetornoPadrao) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The Int id becomes text before it reaches the service. For example, 12 is sent as "12".
        retrofit.areaComumService().maxVisitanteMes(agendaAreaComumId.toString(), data).enqueue(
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
