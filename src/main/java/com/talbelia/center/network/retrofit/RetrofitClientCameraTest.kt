/*
 * Builds a separate Retrofit client that exposes only CameraService, with connect, read and call
 * timeouts all taken from CameraHelper.CAMERA_TIMEOUT_SECONDS. init picks one header interceptor
 * from the selected account's schema at construction and adds it before building Retrofit. The
 * headers match those of RetrofitClient, but there is no retry, no token refresh and no telemetry
 * interceptor.
 */
package com.talbelia.center.network.retrofit

import android.os.Build

import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.UrlPreference
import com.talbelia.center.model.Conta
import com.talbelia.center.model.LoginResponse
import com.talbelia.center.model.TimeZone
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.network.camera.CameraService

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClientCameraTest {

    val retrofit: Retrofit

    init {
        // callTimeout limits the whole call, from connecting to reading the body, so it applies
        // even when each single read stays under the read timeout.
        val builder = OkHttpClient.Builder()
            .connectTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        val interceptor = getInterceptor()
        // getInterceptor never returns null here, so exactly one interceptor is always added.
        interceptor?.let {
            builder.addInterceptor(it)
        }
        retrofit = configuraRetrofit(builder)
    }

    private fun getInterceptor(): Interceptor {
        val tenant = Conta.contaSelecionada?.schema
        // Unlike RetrofitClient, an empty schema falls back to the tenantless headers, so this
        // client always sends an Authorization header.
        return if (!tenant.isNullOrEmpty()) cabecalhoComTenant(tenant)
        else cabecalhoSemTenant()
    }

    private fun cabecalhoComTenant(tenant: String): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val token = LoginResponse.getTokenCurrent()
            val local = TipoDocumentoAdmin.locale()
            val headerBuilder = original.headers.newBuilder()
                .add("Authorization", token)
                .add("tenant", tenant)
                .add("locale", local)
                .add(RetrofitClient.X_ORIGIN_HEADER, RetrofitClient.X_ORIGIN_VALUE)
                .add("x-app-flavor", "NOVO")
                .add("x-app-platform", "ANDROID")
                .add("x-app-version", "3.10.0")
                .add("x-os-version", Build.VERSION.RELEASE)
                .add("x-app-id", "br.com.center.vspTech")

            // Read on each request. A null zone id means no timezone header is sent.
            val zoneId = TimeZone.getZoneId()
            if (zoneId != null) {
                headerBuilder.add("timezone", zoneId)
            }

            val headers = headerBuilder.build()
            val request = original.newBuilder()
                .headers(headers)
                .build()
            chain.proceed(request)
        }
    }

    /**
     * Uses literal values equal to RetrofitClient.X_ORIGIN_HEADER and X_ORIGIN_VALUE, so a change
     * to those constants has to be repeated here.
     */
    private fun cabecalhoSemTenant(): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val token = LoginResponse.getTokenCurrent()
            val headers = original.headers.newBuilder()
                .add("Authorization", token)
                .add("x-origin", "876946d8")
                .add("x-app-flavor", "NOVO")
                .add("x-app-platform", "ANDROID")
                .add("x-app-version", "3.10.0")
                .add("x-os-version", Build.VERSION.RELEASE)
                .add("x-app-id", "br.com.center.vspTech")
                .build()
            val request = original.newBuilder()
                .headers(headers)
                .build()
            chain.proceed(request)
        }
    }

    private fun configuraRetrofit(cBuilder: OkHttpClient.Builder): Retrofit {
        val urlPreference = UrlPreference(ScondApplication.appContext)
        val baseUrl = urlPreference.getUrlRequest() ?: "https://api.condominio.example/"

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(cBuilder.build())
            .build()
    }

    /**
     * Each call creates a new proxy over this instance's client, timeouts and base URL.
     */
    fun cameraService(): CameraService = retrofit.create(CameraService::class.java)



}
