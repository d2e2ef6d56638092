/*
 * Sends door-access requests asynchronously through one RetrofitClient and routes each outcome to
 * handlers the caller supplies. getPortas reports through a RetornoServidor. The other three
 * methods pass their lambdas to the callback or callbackStatus helpers, together with pre- and
 * post-execution hooks and response and failure handlers. No method blocks; each result arrives
 * later through those handlers.
 */
package com.talbelia.center.network.acesso

import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.AberturaPorta
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.network.retrofit.ErrorStatus
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.callbackStatus
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultFailureError
import com.talbelia.center.network.retrofit.defaultResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AcessoManger {

    /**
     * All four methods share this client, and each call fetches the acesso service from it again.
     */
    val retrofit = RetrofitClient()

    fun getPortas(retorno: RetornoServidor<ConfigPorta>) {
        retrofit.acessoService().getPortas().enqueue(object : Callback<ConfigPorta> {
            override fun onResponse(call: Call<ConfigPorta>, response: Response<ConfigPorta>) {
                val body = response.body()
                // A successful response with a null body is reported as an error, so sucesso only
                // receives a non-null ConfigPorta.
                if (response.isSuccessful && body != null) {
                    retorno.sucesso(body)
                } else {
                    retorno.erro(response.message())
                }
            }

            override fun onFailure(call: Call<ConfigPorta>, t: Throwable) {
                // A failure that has no message reaches erro as an empty string.
                retorno.erro(t.message ?: "")
            }
        })
    }

    /**
     * preExecute and finished are nullable and default to no-ops, so passing null skips them
     * through the safe calls. success gets no data, while failure receives an ErrorStatus through
     * defaultFailureError.
     */
    fun abrirPorta(aberturaPorta: AberturaPorta, preExecute: (() -> Unit)? = {}, finished: (() -> Unit)? = {}, success: () -> Unit = {}, failure: (ErrorStatus) -> Unit = {}){
        retrofit.acessoService().abrirPortas(aberturaPorta).enqueue(
            callbackStatus(
                { preExecute?.invoke() },
                { finished?.invoke() },
                response = { success() },
                failure = { it.defaultFailureError(failure) },
            )
        )
    }

    /**
     * Unlike the other methods, these hooks are non-nullable; success and failure receive Strings
     * through defaultResponse and defaultFailure.
     */
    fun atualizarStatusPorta(doorId: String, preExecute: () -> Unit = {}, finished: () -> Unit = {}, success: (String) -> Unit = {}, failure: (String) -> Unit = {}){
        retrofit.acessoService().atualizarStatusPorta(doorId).enqueue(
            callback(
                { preExecute() },
                { finished() },
                response = { it.defaultResponse(success) },
                failure = { it.defaultFailure(failure) },
            )
        )
    }

    /**
     * Works like atualizarStatusPorta, except the hooks may be null and success receives the
     * ConfigPorta found for the QR code identifier.
     */
    fun configPortaPorIdentificadorQrcode(identificadorQrcode: String, preExecute: (() -> Unit)? = {}, finished: (() -> Unit)? = {}, success: (ConfigPorta) -> Unit = {}, failure: (String) -> Unit = {}){
        retrofit.acessoService().configPortaPorIdentificadorQrcode(identificadorQrcode).enqueue(
            callback(
                { preExecute?.invoke() },
                { finished?.invoke() },
                response = { it.defaultResponse(success) },
                failure = { it.defaultFailure(failure) },
            )
        )
    }
}
