/*
 * Adapts the events request of the logged-in person to RetornoServidor, giving error an empty
 * string whenever NetworkUtils yields no message.
 */
package com.talbelia.center.network.evento

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.EventoDTO
import com.talbelia.center.network.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the logged-in person's events to the listener; a missing body counts as an error.
 */
class GetCallback(
    private val retorno: RetornoServidor<EventoDTO>,
    private val manger: EventoManger
) : Callback<EventoDTO> {

    override fun onResponse(call: Call<EventoDTO>, response: Response<EventoDTO>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            retorno.sucesso(body)
        } else {
            // The Elvis operator turns a null parsed message into an empty string, so error always
            // receives a String.
            retorno.error(NetworkUtils.parseError(manger.retrofit.retrofit, response) ?: "")
        }
    }

    override fun onFailure(call: Call<EventoDTO>, t: Throwable) {
        // The failure's message, which may be null, is passed to NetworkUtils.parseError; a null
        // result becomes an empty string.
        retorno.error(NetworkUtils.parseError(t.message) ?: "")
    }
}
