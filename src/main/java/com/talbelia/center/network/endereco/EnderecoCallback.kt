/*
 * Routes the address reply: a successful reply with a body goes to sucesso, and anything else
 * reaches error as text.
 */
package com.talbelia.center.network.endereco

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.EnderecoContato
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Entrega o endereço a retornoServidor. */
class EnderecoCallback(
    private val retornoServidor: RetornoServidor<EnderecoContato>,
    private val manager: EnderecoManger
) : Callback<EnderecoContato> {

    override fun onResponse(call: Call<EnderecoContato>, response: Response<EnderecoContato>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            retornoServidor.sucesso(body)
        } else {
            // The error body is decoded with the Retrofit instance held by the manager, reached
            // through manager.retrofit.retrofit.
            retornoServidor.error(NetworkUtils.parseError(manager.retrofit.retrofit, response))
        }
    }

    /**
     * Failures without an HTTP reply are described by NetworkUtils.onFailureErro.
     */
    override fun onFailure(call: Call<EnderecoContato>, t: Throwable) {
        retornoServidor.error(NetworkUtils.onFailureErro(t))
    }
}
