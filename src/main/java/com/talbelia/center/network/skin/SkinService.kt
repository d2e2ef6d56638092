/*
 * Retrofit calls for the condominium's skin and for a ConfigSkin looked up by integrator id, typed
 * as nullable.
 */
package com.talbelia.center.network.skin

import com.talbelia.center.model.ConfigSkin
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SkinService {

    @GET("skins/skin_condominio")
    fun get(): Call<ConfigSkin>

    @GET("skins/telefone_whatsapp/{integradorId}")
    fun getTelefoneWhats(@Path("integradorId") integradorId: String): Call<ConfigSkin?>
}
