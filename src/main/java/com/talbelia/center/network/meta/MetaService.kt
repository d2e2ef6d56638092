/*
 * Retrofit endpoints for the WhatsApp integration: sending one message or a batch as JSON bodies,
 * and fetching a tenant's account status.
 */
package com.talbelia.center.network.meta

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MetaService {

    @POST("admin/v1/integrador/meta-business/whatsapp/mensagens")
    fun sendMessage(
        @Body body: WhatsAppSingleMessageRequest
    ): Call<ResponseBody>

    @POST("admin/v1/integrador/meta-business/whatsapp/mensagens/batch")
    fun sendBatchMessage(
        @Body body: WhatsAppBatchMessageRequest
    ): Call<ResponseBody>

    /**
     * The tenant string is placed in the URL path, and the reply maps to MetaAccountStatus.
     */
    @GET("admin/v1/integrador/meta-business/accounts/tenant/{tenant}")
    fun getAccountStatus(
        @Path("tenant") tenant: String
    ): Call<MetaAccountStatus>
}
