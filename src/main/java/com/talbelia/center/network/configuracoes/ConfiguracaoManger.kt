/*
 * Wraps the configuracoesService calls for Configuracoes, TimeZone and ConfigPsim data. Each
 * instance method creates its own RetrofitClient and enqueues a call, so the methods return before
 * the response arrives. get sends the result to a RetornoServidor through ConfiguracoesCallback.
 * The lambda variants route results through callback, defaultResponse and defaultFailure. The
 * companion functions start their own threads. One loads configuration into ConfiguracoesRetorno.
 * The other fetches and saves a time zone only when the stored one is missing or differs.
 */
package com.talbelia.center.network.configuracoes

import android.util.Log
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.ConfigPsim
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.TimeZone
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class ConfiguracaoManger {

    companion object {
        /**
         * Returns at once; the request is built and enqueued on a new thread.
         */
        fun get() {
            Thread { getConfiguracoes() }.start()
        }

        private fun getConfiguracoes() {
            val api = ConfiguracaoManger()
            api.get(ConfiguracoesRetorno())
        }

        internal fun salvarTimeZone(zoneIdConfig: Int?) {
            Thread {
                val zone = TimeZone.get()
                // Example: a stored idTimeZone of 3 with zoneIdConfig 5 triggers a fetch, 5 and 5
                // skip it, and a null zoneIdConfig never fetches even when nothing is stored.
                if (zoneIdConfig != null && (zone == null || zone.idTimeZone != zoneIdConfig)) {
                    // On success the fetched zone replaces the stored one through TimeZone.salvar;
                    // on failure the message is only logged, so the stored zone stays as it was.
                    ConfiguracaoManger().getTimeZone(zoneIdConfig,
                        success = {
                            TimeZone.salvar(it)
                        },
                        failure = {
                            Log.i("Config timeZone", it)
                        }
                    )
                }
            }.start()
        }
    }

    fun get(retornoServidor: RetornoServidor<Configuracoes>) {
        RetrofitClient().let {
            // The same RetrofitClient that built the call is handed to ConfiguracoesCallback along
            // with the receiver of the result.
            it.configuracoesService().get().enqueue(
                ConfiguracoesCallback(retornoServidor,it)
            )
        }
    }


    fun getConfiguracoes(
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (Configuracoes) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        val api= RetrofitClient()
        // defaultResponse gets each response together with success, and defaultFailure gets each
        // failure together with failure. The caller's preExecute and finished run through
        // callback.
        api.configuracoesService().get().enqueue(callback({ preExecute() },
            { finished() }, { defaultResponse(it, success) }, { defaultFailure(it, failure) }))
    }


    fun getTimeZone(idTimeZone: Int,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (TimeZone) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        val api= RetrofitClient()
        // The service takes the id as a String, so the Int is converted before the call is built.
        api.configuracoesService().getTimeZone(idTimeZone.toString()).enqueue(callback({ preExecute() },
            { finished() }, { defaultResponse(it, success) }, { defaultFailure(it, failure) }))
    }


    fun getConfigPsim(
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (ConfigPsim) -> Unit = {},
            failure: (String) -> Unit = {}
    ){
        val api= RetrofitClient()
        api.configuracoesService().getConfigPsin().enqueue(callback({ preExecute() },
            { finished() }, { defaultResponse(it, success) }, { defaultFailure(it, failure) }))
    }
}
