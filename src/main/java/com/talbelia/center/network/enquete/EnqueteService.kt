/*
 * Retrofit endpoints for polls: a filtered list wrapped in Content, three separate reads of one
 * poll by id (for editing, for voting and for results), and calls to save, vote, update and
 * delete.
 */
package com.talbelia.center.network.enquete

import com.talbelia.center.model.Content
import com.talbelia.center.model.Enquete
import com.talbelia.center.model.EnqueteVoto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EnqueteService {
    @GET("enquetes/filter/{filter}")
    fun get(@Path("filter") filter: String): Call<Content>

    @GET("enquetes/{id}")
    fun getEnquete(@Path("id") id: String): Call<Enquete>

    @GET("enquetes/visualizar/{id}")
    fun visualizar(@Path("id") id: String): Call<Enquete>

    @GET("enquetes/resultado/{id}")
    fun resultado(@Path("id") id: String): Call<Enquete>

    /**
     * Creating a poll returns an untyped reply, while update returns the stored Enquete.
     */
    @POST("enquetes")
    fun save(@Body enquete: Enquete): Call<ResponseBody>

    /**
     * The vote travels as the body, not in the path.
     */
    @POST("enquetes/votar")
    fun votar(@Body voto: EnqueteVoto): Call<ResponseBody>

    @DELETE("enquetes/{id}")
    fun delete(@Path("id") id: String): Call<ResponseBody>

    @PUT("enquetes/{id}")
    fun update(@Body enquete: Enquete, @Path("id") id: String): Call<Enquete>
}
