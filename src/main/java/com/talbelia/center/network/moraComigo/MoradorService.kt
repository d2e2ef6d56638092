package com.talbelia.center.network.moraComigo

import com.talbelia.center.model.Content
import com.talbelia.center.model.FotoFacial
import com.talbelia.center.model.Pessoa
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * People who live in the logged person's unit.
 */
interface MoradorService {

    @GET("pessoas/moradores/{filter}")
    fun getMoradores(@Path("filter") filter: String): Call<Content>

    @POST("pessoas/morador")
    fun post(@Body pessoa: Pessoa): Call<Pessoa>

    @PUT("pessoas/morador/{id}")
    fun put(@Path("id") id: String, @Body pessoa: Pessoa): Call<Pessoa>

    /**
     * The server answers false when it refuses to remove the resident.
     */
    @DELETE("pessoas/morador/{id}")
    fun delete(@Path("id") id: String): Call<Boolean>

    /**
     * Whether the condominium lets residents choose to be notified of their accesses.
     */
    @GET("pessoas/habilitar_notificacoes")
    fun habilitarNotificacoes(): Call<Boolean>

    @POST("pessoas/foto_facial")
    fun saveFotoFacial(@Body fotoFacial: FotoFacial): Call<Boolean>

    /**
     * Facial photo of the logged person.
     */
    @GET("pessoas/foto_facial")
    fun getFotoFacial(): Call<FotoFacial>

    /**
     * Facial photo of a resident of the unit.
     */
    @GET("pessoas/foto_facial/{id}")
    fun getFotoFacialMoraodr(@Path("id") id: String): Call<FotoFacial>
}
