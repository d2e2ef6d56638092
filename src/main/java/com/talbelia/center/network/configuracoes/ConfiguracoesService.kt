/*
 * Three Retrofit GETs: the account settings, one time zone looked up by its id passed as path
 * text, and the PSIM configuration.
 */
package com.talbelia.center.network.configuracoes

import com.talbelia.center.model.ConfigPsim
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.TimeZone
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfiguracoesService {

    @GET("configuracoes")
    fun get(): Call<Configuracoes>

    @GET("timezones/{idTimeZone}")
    fun getTimeZone(@Path("idTimeZone") idTimeZone: String): Call<TimeZone>

    @GET("configuracoes/psim")
    fun getConfigPsin(): Call<ConfigPsim>
}
