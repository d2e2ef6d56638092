/*
 * Declares the Retrofit endpoints for common-area bookings: reading lists, calendars, blocked
 * periods, rules and terms, and creating, updating, mediating or deleting a booking. Each method
 * only builds a Call, and nothing is sent until a caller executes or enqueues it.
 */
package com.talbelia.center.network.agendaAreaComum

import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.Content
import com.talbelia.center.model.Impedimento
import com.talbelia.center.model.RegraAgendamento
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AgendaAreaComumService {
    /**
     * Retrofit percent-encodes the filter, so a slash inside it becomes %2F and the whole value
     * stays one path segment.
     */
    @GET("agendamentos_areas_comuns/agendamentos/{filter}")
    fun getReservas(@Path ("filter") filter : String): Call<Content>

    @GET("agendamentos_areas_comuns/area_comum/calendar/{filter}")
    fun getListagendamentosByAreaComumIdEntraDatas(@Path("filter")filter: String): Call<List<AgendaAreaComum>>

    @GET("impedimentos/bloqueados/periodo/{filter}")
    fun getListaDeFeriadosEImpedimentos(@Path("filter") filter: String): Call<List<Impedimento>>

    @GET("api/v1/regras-agendamento/area-comum/{id}")
    fun getRegraAgendamento(@Path("id")id: String): Call<RegraAgendamento>

    @GET("regraagendamentos/requer_aprovacao")
    fun requerAprovar(): Call<Boolean>

    /**
     * The body arrives unconverted as ResponseBody, so the caller must read it and then close it.
     */
    @GET("api/v1/regras-agendamento/{id}/termos-uso")
    fun getTermosDeUso(@Path("id") id: String): Call<ResponseBody>

    @POST("agendamentos_areas_comuns/create")
    fun save(@Body agenda: AgendaAreaComum): Call<AgendaAreaComum>

    @GET("agendamentos_areas_comuns/agendamento_dto/{id}")
    fun getAgendamentoById(@Path("id") id: String): Call<AgendaAreaComum>

    @PUT("agendamentos_areas_comuns/update/{id}")
    fun update(@Body agenda: AgendaAreaComum, @Path("id") id: String): Call<AgendaAreaComum>

    /**
     * The booking goes to the mediar endpoint, and the reply comes back as a raw body rather than
     * a parsed booking.
     */
    @PUT("agendamentos_areas_comuns/mediar/{id}")
    fun aprovar(@Body agenda: AgendaAreaComum, @Path("id") id: String): Call<ResponseBody>

    @DELETE("agendamentos_areas_comuns/{id}")
    fun delete(@Path("id") id: String): Call<ResponseBody>
}
