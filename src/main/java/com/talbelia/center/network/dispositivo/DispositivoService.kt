/*
 * Retrofit reads of the device list, of the device list restricted to lockers without a smart
 * mailbox, and of a person's locker login by id.
 */
package com.talbelia.center.network.dispositivo

import com.talbelia.center.model.Dispositivo
import com.talbelia.center.model.LoginLocker
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DispositivoService {

    @GET("dispositivos")
    fun getDispositivos(): Call<List<Dispositivo>>

    @GET("dispositivos/locker_sem_caixa_correio_inteligente")
    fun getDispositivosLockerSemCaixaCorreioInteligente(): Call<List<Dispositivo>>

    @GET("dispositivos/login_locker/{idPessoa}")
    fun getLoginLockerByPessoaId(@Path("idPessoa") idPessoa: String): Call<LoginLocker>
}
