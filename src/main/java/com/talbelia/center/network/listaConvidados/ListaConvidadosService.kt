/*
 * Retrofit calls for guest lists and for the guests inside them. A list is created with POST and
 * replaced with PUT; both answer a ListaConvidadosDTO, while getLista returns the full
 * ListaConvidados. Guest calls use the convidado sub-path, and both deletes answer a raw
 * ResponseBody with no parsed model.
 */
package com.talbelia.center.network.listaConvidados

import com.talbelia.center.model.Content
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.ListaConvidadosDTO
import com.talbelia.center.model.VisitanteListaConvidados
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Guest lists and their guests. Paths are relative to the client's base URL.
 */
interface ListaConvidadosService {

    /**
     * filtro is a single path segment, so Retrofit percent-encodes it; the answer is the generic
     * Content wrapper, not a typed list.
     */
    @GET("lista_convidados/filter/{filtro}")
    fun get(@Path("filtro") filtro: String): Call<Content>

    @DELETE("lista_convidados/{id}")
    fun delete(@Path("id") id: String): Call<ResponseBody>

    @POST("lista_convidados")
    fun save(@Body lista: ListaConvidados): Call<ListaConvidadosDTO>

    @GET("lista_convidados/{listaId}")
    fun getLista(@Path("listaId") listaId: String): Call<ListaConvidados>

    @PUT("lista_convidados/{id}")
    fun update(@Body lista: ListaConvidados, @Path("id") id: String): Call<ListaConvidadosDTO>

    /**
     * This deletes a guest by the guest's own id; the list's id is not sent.
     */
    @DELETE("lista_convidados/convidado/{id}")
    fun deleteConvidado(@Path("id") id: String): Call<ResponseBody>

    /**
     * The body here is a VisitanteListaConvidados, not the Convidado that updateConvidado sends.
     */
    @POST("lista_convidados/convidado")
    fun saveConvidado(@Body visitanteListaConvidados: VisitanteListaConvidados): Call<VisitanteListaConvidados>

    /**
     * Both the list id and the guest id go into the path, and the body carries the guest's new
     * state.
     */
    @PUT("lista_convidados/{listaId}/convidado/{id}")
    fun updateConvidado(
        @Body convidado: Convidado,
        @Path("listaId") listaId: String,
        @Path("id") id: String
    ): Call<ResponseBody>
}
