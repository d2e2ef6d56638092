/*
 * Chamado records and their replies over Retrofit: lists come back wrapped in Content for a filter
 * string, single records and their replies are read by an id sent as path text, and saves post the
 * model and get it back.
 */
package com.talbelia.center.network.chamado

import com.talbelia.center.model.Anexo
import com.talbelia.center.model.Chamado
import com.talbelia.center.model.Content
import com.talbelia.center.model.RespostaChamado
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChamadoService {

    @GET("chamados/filter/{filter}")
    fun get(@Path("filter") filter: String): Call<Content>

    @POST("chamados")
    fun save(@Body chamado: Chamado): Call<Chamado>

    @GET("chamados/{idChamado}")
    fun getChamado(@Path("idChamado") idChamado: String): Call<Chamado>

    @GET("chamados/{idChamado}/respostas")
    fun getRespostasChamados(@Path("idChamado") idChamado: String): Call<List<RespostaChamado>>

    /**
     * The attachment is located by both the Chamado id and the file name.
     */
    @GET("chamados/anexo/{idChamado}/{nomeArquivo}")
    fun getChamadoAnexo(
        @Path("idChamado") idChamado: String,
        @Path("nomeArquivo") nomeArquivo: String
    ): Call<Anexo>

    @POST("respostas_chamados")
    fun saveRespostaChamado(@Body respostaChamado: RespostaChamado): Call<RespostaChamado>
}
