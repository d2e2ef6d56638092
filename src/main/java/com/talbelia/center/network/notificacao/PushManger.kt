/*
 * Sends push-related requests to the server. Each method builds a call from the push service of
 * the RetrofitClient that this instance holds, enqueues it, and routes the outcome through the
 * shared callback helper to the caller's preExecute, success, failure and finished lambdas.
 * Results arrive asynchronously, so callers must act inside those lambdas rather than after the
 * method returns. removeToken reads its player id from PushHelper storage. enviarRamal prefers the
 * live OneSignal subscription id and falls back to that stored id.
 */
package com.talbelia.center.network.notificacao

import com.onesignal.OneSignal
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.PushHelper
import com.talbelia.center.model.AppPlayer
import com.talbelia.center.model.OneSignalConfig
import com.talbelia.center.model.RegistroChamadaDTO
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import okhttp3.ResponseBody

class PushManger {

    /**
     * Created with each PushManger, so every instance owns its own client, and all methods below
     * share it.
     */
    private val retrofit = RetrofitClient();

    /**
     * Registers userID as an AppPlayer; unlike the other methods, it passes no preExecute to the
     * callback, so there is no hook before the request starts.
     */
    fun enviaPost(userID: String, success: (AppPlayer) -> Unit = {}, failure: (String) -> Unit = {}, finished: () -> Unit = {}) {
        retrofit.pushService().enviaToken(AppPlayer(userID)).enqueue(
            callback<AppPlayer>(
                finished = {
                    finished()
                },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = {
                    defaultFailure(it, failure)
                }
            )
        )
    }

    fun removeToken(preExecute: () -> Unit = {}, finished: () -> Unit = {}, success: (String) -> Unit = {}, failure: (String) -> Unit = {}) {
        // A missing stored id is turned into an empty string, so null and empty take the same
        // branch below.
        val oneSignaPlayerId = PushHelper(ScondApplication.appContext).oneSignaPlayerId ?: ""

        // With no id the request is skipped: failure gets an empty message and finished runs at
        // once on the calling thread, while preExecute is never called.
        if (oneSignaPlayerId.isEmpty()) {
            failure("")
            finished()
        } else {
            retrofit.pushService().removerToken(AppPlayer(oneSignaPlayerId)).enqueue(
                callback<String>(
                    preExecute = { preExecute() },
                    finished = { finished() },
                    response = { response ->
                        defaultResponse(response, success)
                    },
                    failure = {
                        defaultFailure(it, failure)
                    }
                )
            )
        }
    }

    fun enviarRamal(
        ramal: String,
        preExecute: () -> Unit = {},
        success: (ResponseBody) -> Unit = {},
        failure: (String) -> Unit = {},
        finished: () -> Unit = {},
    ) {
        // Prefer the live OneSignal subscription id, fall back to the stored player id
        val deviceId = try {
            // Any exception while reading the subscription id yields an empty string, which then
            // triggers the fallback below.
            OneSignal.User.pushSubscription.id
        } catch (_: Exception) {
            ""
        }.ifBlank {
            // Used only when the live id is blank; if storage has none either, deviceId stays
            // empty and the request is still sent with an empty player id.
            PushHelper(ScondApplication.appContext).oneSignaPlayerId ?: ""
        }.toString()
        val appPlayer = AppPlayer(deviceId)

        // The wrapper logs each outcome with the extension and whether deviceId was blank, then
        // hands it to the usual callback, so the caller's lambdas see the same result as in the
        // other methods.
        retrofit.pushService().enviarRamal(ramal, appPlayer.playerId)
            .enqueue(answerReportCallback(
                ramal,
                deviceId.isBlank(),
                callback<ResponseBody>(
                    preExecute = { preExecute() },
                    finished = { finished() },
                    response = { response ->
                        defaultResponse(response, success)
                    },
                    failure = {
                        defaultFailure(it, failure)
                    }
                )
            ))
    }

    /**
     * Posts the call record dto as given; no field is checked here before sending.
     */
    fun enviarDuracao(
        dto: RegistroChamadaDTO,
        preExecute: () -> Unit = {},
        success: (ResponseBody) -> Unit = {},
        failure: (String) -> Unit = {},
        finished: () -> Unit = {},
    ) {
        retrofit.pushService().enviarDuracao(dto)
            .enqueue(
                callback<ResponseBody>(
                    preExecute = { preExecute() },
                    finished = { finished() },
                    response = { response ->
                        defaultResponse(response, success)
                    },
                    failure = {
                        defaultFailure(it, failure)
                    }
                )
            )
    }

    /**
     * The server's OneSignalConfig reaches the caller only through success; nothing is stored on
     * this object.
     */
    fun getAppId(preExecute: () -> Unit = {}, success: (OneSignalConfig) -> Unit = {}, failure: (String) -> Unit = {}, finished: () -> Unit = {}) {
        retrofit.pushService().getAppId().enqueue(
            callback<OneSignalConfig>(
                preExecute = { preExecute() },
                finished = { finished() },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = {
                    defaultFailure(it, failure)
                }
            )
        )
    }

    /**
     * success receives the Boolean the server returns for this playerId; a failed call goes to
     * failure instead.
     */
    fun getAppPlayerByPlayerId(playerId: String, preExecute: () -> Unit = {}, success: (Boolean) -> Unit = {}, failure: (String) -> Unit = {}, finished: () -> Unit = {}) {
        retrofit.pushService().getAppPlayerByPlayerId(playerId).enqueue(
            callback<Boolean>(
                preExecute = { preExecute() },
                finished = { finished() },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = {
                    defaultFailure(it, failure)
                }
            )
        )
    }

    /**
     * Sends the whole appPlayer object, and success receives the server's Boolean answer.
     */
    fun updateReceberChamada(appPlayer: com.talbelia.center.model.AppPlayer, preExecute: () -> Unit = {}, success: (Boolean) -> Unit = {}, failure: (String) -> Unit = {}, finished: () -> Unit = {}) {
        retrofit.pushService().updateReceberChamada(appPlayer).enqueue(
            callback<Boolean>(
                preExecute = { preExecute() },
                finished = { finished() },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = {
                    defaultFailure(it, failure)
                }
            )
        )
    }

}
