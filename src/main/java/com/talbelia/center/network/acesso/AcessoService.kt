package com.talbelia.center.network.acesso

import com.talbelia.center.model.AberturaPorta
import com.talbelia.center.model.ConfigPorta

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AcessoService {

    @GET("portas/pessoa_logada")
    fun getPortas(): Call<ConfigPorta>

    /**
     * The reply body is not read; only its arrival counts.
     */
    @POST("portas/abrir")
    fun abrirPortas(
        @Body aberturaPorta: AberturaPorta
    ): Call<ResponseBody>

    /**
     * The door's current status, e.g. "ABERTA" or "FECHADA".
     */
    @GET("portas/status/{doorId}")
    fun atualizarStatusPorta(
        @Path("doorId") doorId: String
    ): Call<String>

    @GET("portas/qrcode/{identificadorQrcode}")
    fun configPortaPorIdentificadorQrcode(
        @Path("identificadorQrcode") identificadorQrcode: String
    ): Call<ConfigPorta>
}
