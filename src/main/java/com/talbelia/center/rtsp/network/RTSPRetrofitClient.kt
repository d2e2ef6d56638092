/*
 * Builds one Retrofit over an OkHttp client with 10-second connect and read timeouts. Its
 * interceptor sets the Authorization header on each request, replacing any header of that name
 * already present.
 */
package com.talbelia.center.rtsp.network

import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client for one intercom: its address is the base, and every request carries the intercom's
 * user and password (HTTP basic).
 */
class RTSPRetrofitClient(url: String, usuario: String, senha: String) {

    val retrofit: Retrofit

    init {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", Credentials.basic(usuario, senha))
                        .build()
                )
            }
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(url.toHttpUrl().newBuilder().encodedPath("/").query(null).build())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Creates a new service proxy on every call.
     */
    fun rtspService(): RTSPService = retrofit.create(RTSPService::class.java)
}
