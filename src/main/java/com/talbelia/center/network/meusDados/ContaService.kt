package com.talbelia.center.network.meusDados

import retrofit2.Call
import retrofit2.http.GET

interface ContaService {

    /**
     * Type of the selected account, e.g. residential or commercial.
     */
    @GET("contas/tipo_conta")
    fun getTipoConta(): Call<String>
}
