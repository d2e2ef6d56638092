/*
 * Declares the correspondence HTTP endpoints for Retrofit, where each method maps to one request
 * whose path, path segments and body come from its annotations. Each method returns an unexecuted
 * Call that the caller must enqueue or execute. Relative paths resolve against the client's base
 * URL.
 */
package com.talbelia.center.network.correspondencia

import com.talbelia.center.model.Compartimento
import com.talbelia.center.model.ComprovanteCorrespondencia
import com.talbelia.center.model.Content
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.OpenBoxRequest
import com.talbelia.center.model.TamanhoCompartimento
import com.talbelia.center.model.Unidade

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CorrespondenciaService {

    /**
     * Only this path carries the api/v1 prefix; the whole encoded filter string fills a single
     * path segment.
     */
    @GET("api/v1/correspondencias/unidade-pessoa/{filter}")
    fun get(
        @Path("filter") filter: String
    ): Call<Content>

    /**
     * The placeholder is idBloco while the Kotlin parameter is named filter; Retrofit binds by the
     * annotation value, not the parameter name.
     */
    @GET("unidades/unidade_divisao/{idBloco}")
    fun getUnidades(
        @Path("idBloco") filter: String
    ): Call<List<Unidade>>

    @GET("correspondencias/{id}")
    fun getById(
        @Path("id") id:Int
    ): Call<Correspondencia>

    @POST("dispositivos/abrirPortaCorrespondencia")
    fun abrirPortaCorrespondencia(
        @Body
        tamanhoCompartimento: TamanhoCompartimento
    ): Call<Compartimento>

    @GET("dispositivos/carregarTamanhosCompartimento/{idDispositivo}")
    fun getTamanoCompartimento(
        @Path ("idDispositivo") idDispositivo: String
    ): Call<List<TamanhoCompartimento>>

    /**
     * Declared as a raw ResponseBody, so nothing the server returns is converted into a model.
     */
    @POST("correspondencias")
    fun save(
        @Body
        correspondencia: Correspondencia
    ): Call<ResponseBody>

    /**
     * The same entity is the body, while its id goes in the path as a String; the returned
     * Correspondencia is typed but may go unused by callers.
     */
    @PUT("correspondencias/{idCorrespondencia}")
    fun update(
        @Body
        correspondencia: Correspondencia,
        @Path("idCorrespondencia") filter: String
    ): Call<Correspondencia>

    @GET("correspondencias/comprovante/{idCorrespondencia}")
    fun getComprovante(
        @Path("idCorrespondencia") idCorrespondencia: String
    ): Call<ComprovanteCorrespondencia>

    /**
     * The id arrives wrapped in a request object, and the response is converted to a single
     * Boolean.
     */
    @POST("correspondencias/acionar_box_ai")
    fun openBoxIA(
        @Body openBoxRequest: OpenBoxRequest
    ): Call<Boolean>

}
