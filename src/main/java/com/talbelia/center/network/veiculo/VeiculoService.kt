/*
 * Retrofit CRUD for vehicles, shaped like the pet calls. The list is looked up by the person-unit
 * id, and the other calls use the vehicle's own id.
 */
package com.talbelia.center.network.veiculo

import com.talbelia.center.model.Veiculo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface VeiculoService {

    @GET("veiculos/pessoa_unidade/{idPessoaUnidade}")
    fun get(@Path("idPessoaUnidade") idPessoaUnidade: String): Call<List<Veiculo>>

    @GET("veiculos/{id}")
    fun getVeiculo(@Path("id") id: String): Call<Veiculo>

    @POST("veiculos")
    fun post(@Body veiculo: Veiculo): Call<Veiculo>

    @PUT("veiculos/{id}")
    fun put(@Path("id") id: String, @Body veiculo: Veiculo): Call<Veiculo>

    /**
     * This delete answers a plain String body rather than a ResponseBody.
     */
    @DELETE("veiculos/{id}")
    fun delete(@Path("id") id: String): Call<String>
}
