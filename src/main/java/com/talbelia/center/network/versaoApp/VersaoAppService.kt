/*
 * Retrofit checks that each answer a Boolean. One asks whether a newer app version exists for an
 * integrator, version and OS. The other asks whether a package is a valid customized app for an
 * OS.
 */
package com.talbelia.center.network.versaoApp

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VersaoAppService {

    /**
     * The integrator id is an Int, and Retrofit turns it into text for the path.
     */
    @GET("versoes_app/existe_atualizacao/{integradorId}/{versao}/{so}")
    fun existeAtualizacao(
        @Path("integradorId") integradorId: Int,
        @Path("versao") versao: String,
        @Path("so") so: String
    ): Call<Boolean>

    @GET("versoes_app/app_customizado/{so}/{pacote}")
    fun validarAppCustomizado(@Path("so") so: String, @Path("pacote") pacote: String): Call<Boolean>
}
