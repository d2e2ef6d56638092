/*
 * Declares the Retrofit endpoints for pessoas. Each method only builds a Call, which PessoaManager
 * enqueues, and every path parameter is a String, so callers convert Int ids with toString.
 */
package com.talbelia.center.network.pessoa

import com.talbelia.center.model.Content
import com.talbelia.center.model.Pessoa
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface PessoaService {

    @GET("pessoas/pessoa_logada")
    fun pessoaLogada(): Call<Pessoa>

    @GET("pessoas/unidade/{idUnidade}")
    fun getPessoasUnidade(
        @Path(value = "idUnidade") idUnidade: String
    ): Call<List<Pessoa>>

    @GET("pessoas/{pessoaId}")
    fun getPessoa(
        @Path(value = "pessoaId") pessoaId: String
    ): Call<Pessoa>

    /**
     * This is the only endpoint under the api/v1 prefix, and Retrofit URL-encodes the filter when
     * it puts it into the path.
     */
    @GET("api/v1/pessoas/{filter}")
    fun get(@Path(value = "filter")  filter: String): Call<Content>

    /**
     * Returns a raw ResponseBody, so nothing is deserialized.
     */
    @DELETE("pessoas/excluir_conta")
    fun excluirConta(): Call<ResponseBody>

    @GET("pessoas/filter_pessoas_dto/{filter}")
    fun getPessoas(@Path(value = "filter")  filter: String): Call<List<Pessoa>>
}
