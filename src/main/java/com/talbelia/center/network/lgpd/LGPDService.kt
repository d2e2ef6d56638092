/*
 * Retrofit calls for acceptance records. save posts one record, getList reads a Content wrapper
 * filtered by a path string, and get reads one record by its id.
 */
package com.talbelia.center.network.lgpd

import com.talbelia.center.model.Content
import com.talbelia.center.model.LGPDAceite
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Acceptances of the terms of use and privacy policy.
 */
interface LGPDService {

    @POST("lgpd_aceites")
    fun save(@Body lgpdAceite: LGPDAceite): Call<LGPDAceite>

    /**
     * The filter goes into the URL path, so Retrofit percent-encodes it.
     */
    @GET("lgpd_aceites/filter/{filter}")
    fun getList(@Path("filter") filter: String): Call<Content>

    @GET("lgpd_aceites/{id}")
    fun get(@Path("id") id: String): Call<LGPDAceite>
}
