/*
 * Retrofit endpoints for assemblies and their agenda items: lists come back wrapped in Content for
 * a filter string, while single items, attachments, votes, results and discussion posts are
 * fetched by an id passed as path text; calls whose reply carries no model return ResponseBody.
 */
package com.talbelia.center.network.assembleia

import com.talbelia.center.model.Anexo
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.model.AssembleiaPautaDiscuta
import com.talbelia.center.model.AssembleiaVoto
import com.talbelia.center.model.Content
import com.talbelia.center.model.ResultadoOpcaoVoto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AssembleiaService {
    @GET("assembleias/filter/{filter}")
    fun get(@Path("filter") filter: String): Call<Content>

    @DELETE("assembleias/{id}")
    fun delete(@Path("id") id: String): Call<ResponseBody>

    @PUT("assembleias/cancelar/{id}")
    fun cancelar(@Path("id") id: String): Call<ResponseBody>

    /**
     * The minutes file is fetched by assembly id and file name, and the reply is parsed as an
     * Assembleia.
     */
    @GET("assembleias/{id}/ata/{nomeAta}")
    fun downloadAnexoAta(@Path("id") id: String, @Path("nomeAta") nomeAta: String): Call<Assembleia>

    @GET("assembleias/itens/filter/{filter}")
    fun getPautas(@Path("filter") filter: String): Call<Content>

    @GET("assembleias/itens/{id}")
    fun getPauta(@Path("id") id: String): Call<AssembleiaPauta>

    @GET("assembleias/itens/{id}/anexos")
    fun getAnexos(@Path("id") id: String): Call<List<Anexo>>

    @GET("assembleias/itens/{id}/voto")
    fun getVotoPautaId(@Path("id") id: String): Call<AssembleiaVoto>

    /**
     * Both the item and the chosen option travel in the path; no body is sent and the reply is not
     * typed.
     */
    @POST("assembleias/itens/{id}/votar/{opcaoVotoId}")
    fun votar(@Path("id") id: String, @Path("opcaoVotoId") opcaoVotoId: String): Call<ResponseBody>

    @GET("assembleias/itens/opcao_voto/{id}/anexo/{nomeAnexo}")
    fun downloadAnexoOpcaoVoto(@Path("id") id: String, @Path("nomeAnexo") nomeAnexo: String): Call<Anexo>

    /**
     * A MutableList, the type that ResultadoOpcaoVoto.getListTraducao takes to relabel the SIM,
     * NAO and ABSTENCAO answers in place.
     */
    @GET("assembleias/itens/{id}/resultados")
    fun getResultados(@Path("id") id: String): Call<MutableList<ResultadoOpcaoVoto>>

    @GET("assembleias/itens/{id}/discuta")
    fun getDiscutas(@Path("id") id: String): Call<List<AssembleiaPautaDiscuta>>

    @POST("assembleias/itens/discuta")
    fun savePautaDiscuta(@Body item: AssembleiaPautaDiscuta): Call<ResponseBody>
}
