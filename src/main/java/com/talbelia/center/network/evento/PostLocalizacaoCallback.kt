/*
 * Adapts the String reply of the location post to RetornoServidor, with the same handling as the
 * events callback: null error texts become empty strings.
 */
package com.talbelia.center.network.evento

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the answer to a location post; a missing body counts as an error.
 */
class PostLocalizacaoCallback(
    private val retorno: RetornoServidor<String>,
    private val manger: EventoManger
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            retorno.sucesso(body)
        } else {
            // A null parsed message still calls error, with an empty string.
            retorno.error(NetworkUtils.parseError(manger.retrofit.retrofit, response) ?: "")
        }
    }

    /**
     * Only the Throwable's message, which may be null, is passed on; the exception itself is not.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        retorno.error(NetworkUtils.parseError(t.message) ?: "")
    }
}
