package com.talbelia.center.network.unidade

import com.talbelia.center.model.Unidade
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface UnidadeService {

    /**
     * Retrofit call that replaces one unit by id with PUT and answers the stored unit.
     */
    @PUT("unidades/{id}")
    fun put(@Body unidade: Unidade, @Path("id") id: String): Call<Unidade>
}
