package com.talbelia.center.network.eventoPSIM

import com.talbelia.center.model.Content

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface EventoPSIMService {

    /**
     * filter is the Base64 page filter from NetworkUtils.getApiFilterBase64.
     */
    @GET("eventospsim/pessoa_logada/{filter}")
    fun getEventosPessoaLogada(
        @Path("filter") filter: String
    ): Call<Content>
}
