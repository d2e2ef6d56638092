/*
 * Loads one page of eventos from the eventoPSIM service's getEventosPessoaLogada call.
 * NetworkUtils encodes the page number into a Base64 filter that is passed to that call. The
 * parsed Content then reaches success through defaultResponse.
 */
package com.talbelia.center.network.eventoPSIM

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Content
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class EventoPSIMManager {
    private val retrofit = RetrofitClient()

    fun getEventosPessoaLogada(
        page: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: ((Content) -> Unit) = {},
        failure: ((String) -> Unit) = {},
    ) {
        // Only the page is given here, while LGPDManager.getList also passes "id" and false.
        val apiFilterBase64 = NetworkUtils.getApiFilterBase64(page)
        retrofit.eventoPSIMService().getEventosPessoaLogada(apiFilterBase64).enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { defaultFailure(it, failure) }
            )
        )
    }
}
