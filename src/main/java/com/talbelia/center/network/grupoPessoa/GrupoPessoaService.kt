/*
 * Retrofit interface whose single call fetches the person groups as a plain list.
 */
package com.talbelia.center.network.grupoPessoa

import com.talbelia.center.model.GrupoPessoa
import retrofit2.Call
import retrofit2.http.GET

interface GrupoPessoaService {

    @GET("grupos_pessoas")
    fun get(): Call<List<GrupoPessoa>>
}
