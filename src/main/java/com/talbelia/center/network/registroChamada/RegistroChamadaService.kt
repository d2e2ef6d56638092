package com.talbelia.center.network.registroChamada

import com.talbelia.center.model.Content
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RegistroChamadaService {

    /**
     * The filter is a path segment, and Retrofit percent-encodes it because encoded is not set.
     */
    @GET("registro_chamada/filter/{filter}")
    operator fun get(@Path("filter") filter: String?): Call<Content>

    /**
     * Verifica se o recurso de controle de chamada está liberado.
     *
     * @return ControleChamadaResponse contendo o status do recurso
     */
    @GET("api/v1/registro-chamadas/controle-chamada-status")
    fun getControleChamada(): Call<ControleChamadaResponse>

}
