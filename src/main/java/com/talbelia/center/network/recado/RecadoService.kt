/*
 * Retrofit calls for notices (recados): a filtered listing, single reads, create and update,
 * registering a view, fetching and removing attachments. Two more calls look up divisions and the
 * units in chosen divisions.
 */
package com.talbelia.center.network.recado

import com.talbelia.center.model.Anexo
import com.talbelia.center.model.Content
import com.talbelia.center.model.Divisao
import com.talbelia.center.model.Recado
import com.talbelia.center.model.Unidade
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RecadoService {

    /**
     * The filter is one path segment, so Retrofit percent-encodes it; the answer is the generic
     * Content wrapper.
     */
    @GET("recados/filter/{filter}")
    fun get(@Path("filter") filter: String): Call<Content>

    @GET("recados/{idRecado}")
    fun getRecado(@Path("idRecado") idRecado: String): Call<Recado>

    @GET("recados/divisoes")
    fun getDivisao(): Call<List<Divisao>>

    /**
     * divisoesId is the comma-separated list of division ids, e.g. "3,7,".
     */
    @GET("recados/unidades/{divisoesId}")
    fun getUnidades(@Path("divisoesId") divisoesId: String): Call<List<Unidade>>

    @POST("recados")
    fun save(@Body recado: Recado): Call<Recado>

    /**
     * Unlike save, update answers a raw ResponseBody, not the stored Recado.
     */
    @PUT("recados/{idRecado}")
    fun update(@Body recado: Recado, @Path("idRecado") idRecado: String): Call<ResponseBody>

    /**
     * This is a POST with no body; the notice id in the path is all the server receives.
     */
    @POST("recados/{idRecado}/visualizacao")
    fun registrarVisualizacao(@Path("idRecado") idRecado: String): Call<ResponseBody>

    /**
     * The file name becomes a path segment, so Retrofit percent-encodes spaces and reserved
     * characters in it.
     */
    @GET("recados/anexo/{idRecado}/{nomeArquivo}")
    fun getRecadoAnexo(
        @Path("idRecado") idRecado: String,
        @Path("nomeArquivo") nomeArquivo: String
    ): Call<Anexo>

    @DELETE("recados/{idRecado}")
    fun delete(@Path("idRecado") idRecado: String): Call<ResponseBody>

    /**
     * An attachment is removed by its own attachment id, not by the notice id and file name used
     * to fetch it.
     */
    @DELETE("recados/anexo/{idRecadoAnexo}")
    fun deleteAnexo(@Path("idRecadoAnexo") idRecadoAnexo: String): Call<ResponseBody>
}
