/*
 * Retrofit calls for events: the logged-in person's events come back as one EventoDTO, and an
 * EventoPessoa is posted either as an event or as a location.
 */
package com.talbelia.center.network.evento

import com.talbelia.center.model.EventoDTO
import com.talbelia.center.model.EventoPessoa
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EventoService {
    @GET("eventos/pessoa_logada")
    fun get(): Call<EventoDTO>

    @POST("eventos/pessoa")
    fun post(@Body eventoPessoa: EventoPessoa): Call<EventoPessoa>

    @POST("eventos/pessoa/localizacao")
    fun postLocalizacao(@Body eventoPessoa: EventoPessoa): Call<String>
}
