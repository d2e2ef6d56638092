/*
 * Adapts the Retrofit callback of the settings request to RetornoServidor: a successful reply with
 * a body goes to sucesso, and anything else reaches error as text.
 */
package com.talbelia.center.network.configuracoes

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.network.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Entrega as configurações a retornoServidor; o erro do servidor é lido com o Retrofit do
 * cliente que fez a chamada.
 */
class ConfiguracoesCallback(
    private val retornoServidor: RetornoServidor<Configuracoes>,
    private val retrofitClient: RetrofitClient
) : Callback<Configuracoes> {

    override fun onResponse(call: Call<Configuracoes>, response: Response<Configuracoes>) {
        val body = response.body()
        // A 2xx reply with an empty body also falls to the error branch, so sucesso is not called
        // with null here.
        if (response.isSuccessful && body != null) {
            retornoServidor.sucesso(body)
        } else {
            retornoServidor.error(NetworkUtils.parseError(retrofitClient.retrofit, response))
        }
    }

    /**
     * Failures with no HTTP reply are turned into text by NetworkUtils.onFailureErro.
     */
    override fun onFailure(call: Call<Configuracoes>, t: Throwable) {
        retornoServidor.error(NetworkUtils.onFailureErro(t))
    }
}
