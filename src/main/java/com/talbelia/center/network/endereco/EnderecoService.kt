/*
 * Retrofit calls for contact addresses: read by type, looked up by postal code (CEP), or posted
 * for saving, each answering with an EnderecoContato.
 */
package com.talbelia.center.network.endereco

import com.talbelia.center.enums.TipoEndereco
import com.talbelia.center.model.EnderecoContato
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EnderecoService {

    /**
     * Retrofit writes the enum into the path by name (RESIDENCIAL or COMERCIAL).
     */
    @GET("enderecos/tipo/{tipoEndereco}")
    fun getEndereco(@Path("tipoEndereco") tipoEndereco: TipoEndereco): Call<EnderecoContato>

    @GET("enderecos/cep/{cep}")
    fun getEnderecoPorCep(@Path("cep") cep: String): Call<EnderecoContato>

    /**
     * The whole EnderecoContato is the body, and the reply is read as one too.
     */
    @POST("enderecos")
    fun post(@Body enderecoContato: EnderecoContato): Call<EnderecoContato>
}
