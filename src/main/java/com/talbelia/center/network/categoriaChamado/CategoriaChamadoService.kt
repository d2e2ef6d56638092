/*
 * One Retrofit GET returning the Chamado categories as a plain list, without filter.
 */
package com.talbelia.center.network.categoriaChamado

import com.talbelia.center.model.CategoriaChamado
import retrofit2.Call
import retrofit2.http.GET

interface CategoriaChamadoService {

    @GET("categorias_chamados")
    fun get(): Call<List<CategoriaChamado>>
}
