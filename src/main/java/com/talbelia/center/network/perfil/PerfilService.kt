/*
 * Retrofit call that reads one person's profile, with the person's id in the path.
 */
package com.talbelia.center.network.perfil

import com.talbelia.center.model.Perfil
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PerfilService {

    @GET("perfis/pessoa/{pessoaId}")
    fun getPerfil(@Path("pessoaId") pessoaId: String): Call<Perfil>
}
