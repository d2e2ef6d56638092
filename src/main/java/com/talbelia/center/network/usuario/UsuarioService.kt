/*
 * Declares the Retrofit GET that returns the logged-in Usuario.
 */
package com.talbelia.center.network.usuario

import com.talbelia.center.model.Usuario
import retrofit2.Call
import retrofit2.http.GET

interface UsuarioService {

    @GET("/api/v1/usuarios/logado")
    fun checkFirstAccess(): Call<Usuario>
}
