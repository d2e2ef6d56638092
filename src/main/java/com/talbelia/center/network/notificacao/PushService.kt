/*
 * Retrofit calls that register and remove this device's player, link it to an extension (ramal),
 * switch call reception on or off, read the push configuration and report call durations. Answers
 * range from the stored AppPlayer to bare Boolean flags and raw ResponseBody.
 */
package com.talbelia.center.network.notificacao

import com.talbelia.center.model.AppPlayer
import com.talbelia.center.model.OneSignalConfig
import com.talbelia.center.model.RegistroChamadaDTO
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The OneSignal player of this device and the calls answered on it.
 */
interface PushService {

    @POST("app_players")
    fun enviaToken(@Body appPlayer: AppPlayer): Call<AppPlayer>

    /**
     * The server answers with a plain confirmation text.
     */
    @POST("app_players/remover")
    fun removerToken(@Body appPlayer: AppPlayer): Call<String>

    /**
     * Both values go into the path; the request carries no body.
     */
    @POST("app_players/ramal/{ramal}/{playerId}")
    fun enviarRamal(@Path("ramal") ramal: String, @Path("playerId") playerId: String?): Call<ResponseBody>

    @POST("registro_chamadas/duracao")
    fun enviarDuracao(@Body registroChamadaDTO: RegistroChamadaDTO): Call<ResponseBody>

    @GET("app_players/onesignal_config")
    fun getAppId(): Call<OneSignalConfig>

    /**
     * This answers a Boolean flag, not the player itself.
     */
    @GET("app_players/player/{playerId}")
    fun getAppPlayerByPlayerId(@Path("playerId") playerId: String): Call<Boolean>

    /**
     * The whole AppPlayer is sent as the body, and the server answers only a Boolean.
     */
    @PUT("app_players/receber_chamada")
    fun updateReceberChamada(@Body appPlayer: AppPlayer): Call<Boolean>
}
