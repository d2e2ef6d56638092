/*
 * Retrofit CRUD for pets. The list is looked up by the person-unit id, while read, update and
 * delete use the pet's own id. The delete answers a raw ResponseBody.
 */
package com.talbelia.center.network.pet

import com.talbelia.center.model.Pet
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PetService {

    @GET("pets/pessoa_unidade/{idPessoaUnidade}")
    fun get(@Path("idPessoaUnidade") idPessoaUnidade: String): Call<List<Pet>>

    @GET("pets/{id}")
    fun getById(@Path("id") id: String): Call<Pet>

    @POST("pets")
    fun post(@Body pet: Pet): Call<Pet>

    /**
     * The id goes in the path, and the body carries the pet's full new state.
     */
    @PUT("pets/{id}")
    fun put(@Path("id") id: String, @Body pet: Pet): Call<Pet>

    @DELETE("pets/{id}")
    fun delete(@Path("id") id: String): Call<ResponseBody>
}
