package com.talbelia.center.network.areaComum

import com.talbelia.center.model.AreaComum
import com.talbelia.center.model.RetornoPadrao
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AreaComumService {
    @GET("areas_comuns/agendaveis")
    fun getAreasComumAgendavel(): Call<List<AreaComum>>

    /**
     * Visitors still allowed in the month of data for the area; the count comes in n1.
     */
    @GET("areas_comuns/max_visitante_mes/{id}/{data}")
    fun maxVisitanteMes(@Path("id") id: String, @Path("data") data: String): Call<RetornoPadrao>
}
