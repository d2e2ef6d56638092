package com.talbelia.center.network.seguranca

import retrofit2.Call
import retrofit2.http.GET

interface ScreenProtectionService {

    /**
     * Whether the account asks the app to block screenshots and screen recording.
     */
    @GET("seguranca/protecao_tela")
    fun getStatus(): Call<Boolean>
}
