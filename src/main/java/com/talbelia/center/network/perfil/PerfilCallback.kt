package com.talbelia.center.network.perfil

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Perfil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the profile to retornoServidor. A reply without body is reported as an error, with the
 * message parsed by the manager's Retrofit.
 */
class PerfilCallback(
    private val retornoServidor: RetornoServidor<Perfil>,
    private val perfilManger: PerfilManger
) : Callback<Perfil> {

    override fun onResponse(call: Call<Perfil>, response: Response<Perfil>) {
        val perfil = response.body()
        if (perfil != null) {
            retornoServidor.sucesso(perfil)
        } else {
            retornoServidor.error(NetworkUtils.parseError(perfilManger.retrofitClient.retrofit, response))
        }
    }

    override fun onFailure(call: Call<Perfil>, t: Throwable) {
        retornoServidor.error(NetworkUtils.onFailureErro(t))
    }
}
