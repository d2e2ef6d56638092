/*
 * Wraps two asynchronous auth calls: exchanging the stored refresh token for a new LoginResponse,
 * and checking whether the signed-in user is on a first access. Each instance method builds a
 * Retrofit call and enqueues it through the shared callback helper, passing on the caller's
 * preExecute, finished, success and failure lambdas. The companion refreshToken checks its
 * preconditions first, then runs the instance refresh from a new thread and stores the result.
 */
package com.talbelia.center.network.login

import android.content.Context
import com.talbelia.center.auth.Permission
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.Utils
import com.talbelia.center.model.LoginResponse
import com.talbelia.center.model.Usuario
import com.talbelia.center.network.configuracoes.ConfiguracaoManger
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.RetrofitClientLogin
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class LoginManager {

    /**
     * One login client is kept per LoginManager instance, while checkFirstAccess builds a fresh
     * RetrofitClient on each call.
     */
    private val retrofitClientLogin = RetrofitClientLogin()

    fun refreshToken(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (loginResponse: LoginResponse) -> Unit = {},
        failure: (failure: String) -> Unit = {}
    ) {
        val tokenRefresh = LoginResponse.tokenRefresh
        // The refresh token is read from LoginResponse at call time and sent as a form body with a
        // single refresh_token field.
        val body = RequestBody.create("application/x-www-form-urlencoded".toMediaType(), "refresh_token=${tokenRefresh}")
        val service = retrofitClientLogin.loginService().refreshAuth(body)
        // The response body goes straight to success here, not through defaultResponse as in
        // checkFirstAccess.
        service.enqueue(
            callback(
                preExecute = { preExecute() },
                finished = { finished() },
                response = { response -> success(response.body()!!) },
                failure = { t -> defaultFailure(t, failure) }
            )
        )
    }

    fun checkFirstAccess(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (usuario: Usuario) -> Unit = {},
        failure: (failure: String) -> Unit = {}
    ) {
        val configuracaoService = RetrofitClient().usuarioService()

        val service = configuracaoService.checkFirstAccess()
        // Success goes through defaultResponse, which receives the raw response together with the
        // success lambda.
        service.enqueue(
            callback(
                preExecute = { preExecute() },
                finished = { finished() },
                response = { response -> defaultResponse(response, success) },
                failure = { t -> defaultFailure(t, failure) }
            )
        )
    }

    companion object {
        fun refreshToken(context: Context) {
            // Returns at once when Utils reports that no refresh is needed, or when the no-alert
            // connection check fails.
            if (!Utils.precisaDaRefreshToken() || !NetworkUtils.verificaConexaoSemAlerta(context)) return
            try {
                // The call is enqueued from a newly started thread, so this method returns without
                // waiting for the refresh.
                Thread {
                    val loginManager = LoginManager()
                    // Failure is a no-op, so on error nothing is saved or reported.
                    loginManager.refreshToken(
                        success = { response ->
                            ConfiguracaoManger.get().run {
                                // salvarToken resolves with the ConfiguracaoManger instance as
                                // receiver, and the new token is then handed to Permission.
                                response.salvarToken()
                                Permission.processLoginToken(response.token)
                            }
                        },
                        failure = { }
                    )
                }.start()
            } catch (_: Exception) { }
        }
    }
}
