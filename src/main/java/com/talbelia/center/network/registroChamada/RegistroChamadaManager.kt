package com.talbelia.center.network.registroChamada

import android.content.Context
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.Content
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Manager para operações relacionadas ao Registro de Chamada.
 */
class RegistroChamadaManager {

    private val retrofit: RetrofitClient = RetrofitClient()

    /**
     * Busca os registros de chamada paginados.
     *
     * @param page Número da página
     * @param preExecute Callback executado antes da requisição
     * @param finished Callback executado após a conclusão
     * @param success Callback executado em caso de sucesso
     * @param failure Callback executado em caso de falha
     */
    operator fun get(
        page: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The page number is packed into a Base64 filter that is sent as a path segment.
        val filter: String = NetworkUtils.getApiFilterBase64(page)
        val call: Call<Content> = retrofit.registroChamadaService().get(filter)
        call.enqueue(callback(
            { preExecute.invoke() },
            { finished.invoke() },
            { response: Response<Content>? -> defaultResponse(response, success) },
            { error: String? -> defaultFailure(error, failure) }
        ))
    }

    /**
     * Busca o status do recurso de controle de chamada.
     *
     * @param success Callback executado em caso de sucesso, retorna true se controle estiver ativo
     * @param failure Callback executado em caso de falha
     */
    fun getControleChamada(
        success: (Boolean) -> Unit = {},
        failure: () -> Unit = {}
    ) {
        val call: Call<ControleChamadaResponse> = retrofit.registroChamadaService().getControleChamada()
        // A null response or body reports false through success, so callers cannot tell it apart
        // from an inactive flag. The failure callback receives no message.
        call.enqueue(callback(
            response = { response: Response<ControleChamadaResponse>? ->
                val body: ControleChamadaResponse? = response?.body()
                val ativo: Boolean = response != null && body?.controleChamadaAtivo == true
                success.invoke(ativo)
            },
            failure = { failure.invoke() }
        ))
    }

    /**
     * Busca o status do controle de chamada da API e salva no SharedPreferences.
     */
    fun fetchAndCacheControleChamada() {
        // A null response or body caches false and overwrites any earlier value. Only the failure
        // path keeps the previously saved value.
        retrofit.registroChamadaService().getControleChamada().enqueue(
            callback(
                response = { response: Response<ControleChamadaResponse>? ->
                    val body: ControleChamadaResponse? = response?.body()
                    val ativo: Boolean = response != null && body != null && body.controleChamadaAtivo
                    salvarControleChamadaStatus(ativo)
                },
                failure = { _: String? ->
                    // Falha na verificação, mantém o valor salvo anteriormente
                }
            )
        )
    }

    companion object {

        /**
         * The same key is used in both the old and the current preference files, so renaming it
         * would break the migration.
         */
        private const val PREF_CONTROLE_CHAMADA: String = "controle_chamada_ativo"

        /**
         * Salva o status do controle de chamada no SharedPreferences.
         *
         * @param isAtivo true se o controle de chamada estiver ativo, false caso contrário
         */
        fun salvarControleChamadaStatus(isAtivo: Boolean) {
            // apply() updates memory at once and writes to disk in the background.
            SharedPreferencesHelper.sharedPreferences.edit().putBoolean(PREF_CONTROLE_CHAMADA, isAtivo).apply()
        }

        /**
         * Verifica se o controle de chamada está ativo.
         *
         * @return true se o controle de chamada estiver ativo, false caso contrário
         */
        fun isControleChamadaAtivo(): Boolean {
            // The key is read from the old "scondApp" file and, when the migration check passes,
            // copied into the current preferences and then removed from the old file, so later
            // calls read only the current store.
            val oldPreferences = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            // Move o valor das preferências antigas para as atuais, se ainda estiver lá
            if (SharedPreferencesHelper.migrateFromOldPrefs(PREF_CONTROLE_CHAMADA, oldPreferences)) {
                // A missing key reads as false here, just as it does in the current store.
                val ativo: Boolean = oldPreferences.getBoolean(PREF_CONTROLE_CHAMADA, false)
                SharedPreferencesHelper.sharedPreferences.edit().putBoolean(PREF_CONTROLE_CHAMADA, ativo).apply()
                oldPreferences.edit().remove(PREF_CONTROLE_CHAMADA).apply()
                return ativo
            }
            // This returns false until a value has been saved, for example before the first fetch
            // completes.
            return SharedPreferencesHelper.sharedPreferences.getBoolean(PREF_CONTROLE_CHAMADA, false)
        }
    }

}
