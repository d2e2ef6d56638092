/*
 * Two parameterless Retrofit GETs returning area lists: the general one and the one used for guest
 * lists.
 */
package com.talbelia.center.network.areaPessoaLogada

import com.talbelia.center.model.Area
import retrofit2.Call
import retrofit2.http.GET

/** As áreas (ambientes) da pessoa logada. */
interface AreaService {

    @GET("areas/pessoa_logada")
    fun getAreas(): Call<List<Area>>

    @GET("areas/pessoa_logada/lista_convidados")
    fun getAreasListaConvidados(): Call<List<Area>>
}
