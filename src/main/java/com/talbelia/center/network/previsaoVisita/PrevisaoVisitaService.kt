/*
 * Declares the Retrofit endpoints for visit forecasts, visitor lookup and visitor
 * self-registration. Retrofit generates the implementation, and each method returns an unstarted
 * Call that the caller must execute or enqueue. Every {name} placeholder is filled from the
 * matching @Path argument, URL-encoded because encoded is not set.
 */
package com.talbelia.center.network.previsaoVisita

import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.model.Content
import com.talbelia.center.model.ContentPaginado
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.PrevisaoVisitaDTO
import com.talbelia.center.model.Visitante
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PrevisaoVisitaService {

    @GET("previsaoVisitas/filter/{filter}")
    fun get(@Path("filter") filter: String?): Call<Content>

    @POST("previsaoVisitas")
    fun post(@Body previsaoVisita: PrevisaoVisita): Call<PrevisaoVisita>

    @GET("previsaoVisitas/{idPrevisao}")
    fun getPrevisaoSelecionada(@Path("idPrevisao") idPrevisaoVisita: Int): Call<PrevisaoVisita>

    @PUT("previsaoVisitas/{id}")
    fun put(@Body previsaoVisita: PrevisaoVisita, @Path("id") idPrevisaoVisita: Int): Call<PrevisaoVisita>

    @POST("previsaoVisitas/{previsaoId}/autorizar_entrada/{autorizar}")
    fun getRespostaAutorizacaoVisita(@Path("previsaoId") previsaoId: Int, @Path("autorizar") autorizar: Boolean): Call<Any>

    @GET("previsaoVisitas/visitante/by_documento_when_not_in_unidade/{documento}/{unidadeId}")
    fun getVisitanteByDocumento(@Path("documento") documento: String, @Path("unidadeId") unidadeId: Int): Call<Visitante>

    @GET("api/v1/visitantes/{filter}")
    fun getVisitantes(@Path("filter") filter: String?): Call<ContentPaginado<Visitante?>>

    @DELETE("previsaoVisitas/desativar/{idPrevisao}")
    fun delete(@Path("idPrevisao") idPrevisaoVisita: Int): Call<ResponseBody>

    @GET("previsaoVisitas/autorizar_entrada/{idPrevisao}")
    fun getAutorizarEntrada(@Path("idPrevisao") idPrevisaoVisita: Int): Call<PrevisaoVisitaDTO>

    @GET("previsaoVisitas/chave/{idPrevisao}")
    fun getChaveVirtual(@Path("idPrevisao") idPrevisaoVisita: Int): Call<ChaveVirtual>

    @POST("visitante_pre_cadastro")
    fun saveAutoCadastro(@Body autoCadastro: AutoCadastroVisitante): Call<AutoCadastroVisitante>

    @PUT("visitante_pre_cadastro/{id}")
    fun updateAutoCadastro(@Body autoCadastro: AutoCadastroVisitante, @Path("id") idAutoCadastro: Int): Call<AutoCadastroVisitante>

    @POST("visitante_pre_cadastro/autorizar")
    fun autorizarAutoCadastro(@Body autoCadastros: List<AutoCadastroVisitante>): Call<ResponseBody>

    @GET("visitante_pre_cadastro/filter/{filter}")
    fun getAutoCadastro(@Path("filter") filter: String?): Call<Content>

    @GET("visitante_pre_cadastro/dto/{idAutoCadastro}")
    fun getAutoCadastro(@Path("idAutoCadastro") idAutoCadastro: Int): Call<AutoCadastroVisitante>

    @DELETE("visitante_pre_cadastro/{id}")
    fun deleteAutoCadastro(@Path("id") id: String?): Call<ResponseBody>
}
