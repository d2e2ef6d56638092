package com.talbelia.center.network.seguranca

import retrofit2.Call
import retrofit2.http.GET

interface ScreenProtectionService {

    /** true quando o condomínio exige a proteção de tela (FLAG_SECURE). */
    @GET("seguranca/protecao-tela")
    fun getStatus(): Call<Boolean>
}
