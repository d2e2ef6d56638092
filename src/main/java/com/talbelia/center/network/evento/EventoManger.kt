/*
 * Sends evento requests through one RetrofitClient held by each manager instance. get and
 * postLocalizacao report to a RetornoServidor through dedicated callback classes that also receive
 * this manager. post instead uses the lambda-based callbackStatus helper, and its failures arrive
 * as ErrorStatus values rather than strings.
 */
package com.talbelia.center.network.evento

import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.EventoDTO
import com.talbelia.center.model.EventoPessoa
import com.talbelia.center.network.retrofit.ErrorStatus
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callbackStatus
import com.talbelia.center.network.retrofit.defaultFailureError

class EventoManger {

    /**
     * Built once when the manager is created and reused by get, post and postLocalizacao.
     */
    val retrofit = RetrofitClient()

    fun get(retorno: RetornoServidor<EventoDTO>) =
        retrofit.eventoService().get().enqueue(GetCallback(retorno, this))

    fun post(
        eventoPessoa: EventoPessoa,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: ((EventoPessoa) -> Unit) = {},
        failure: (ErrorStatus) -> Unit = {},
    ) {
        // Success reads the body straight from the response with !!, so it expects a non-null
        // body, and failures go through the defaultFailureError extension.
        retrofit.eventoService().post(eventoPessoa)
            .enqueue(
                callbackStatus(
                    { preExecute() },
                    { finished() },
                    { success(it!!.body()!!) },
                    { it.defaultFailureError(failure) }
                )
            )
    }

    /**
     * Results come back as a String through the given RetornoServidor.
     */
    fun postLocalizacao(eventoPessoa: EventoPessoa, retornoServidor: RetornoServidor<String>) =
        retrofit.eventoService().postLocalizacao(eventoPessoa)
            .enqueue(PostLocalizacaoCallback(retornoServidor, this))
}
