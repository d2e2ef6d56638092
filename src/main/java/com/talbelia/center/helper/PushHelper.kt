/*
 * Stores push-notification settings in the default SharedPreferences and runs a push setup flow.
 * When an app id is stored and the stored flag says the token still needs sending, the flow calls
 * ConfiguraPush.enviaToken. getAppIdOnSignal fetches the app id on a background thread through
 * PushManger, saves it, sets the send flag and reruns setup. Each property reads its preference
 * once at construction and writes it back on assignment, so the companion builds fresh PushHelper
 * instances to read newly saved values.
 */
package com.talbelia.center.helper

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.talbelia.center.model.ConfiguraPush
import com.talbelia.center.model.OneSignalConfig
import com.talbelia.center.network.notificacao.PushManger

class PushHelper(val context: Context) {

    companion object {
        /**
         * Callback variant: failure fires when no app id is stored or when enviaToken reports
         * failure; when the send flag is false, neither callback runs.
         */
        fun setupTokenOneSignal(
            context: Context, success: (() -> Unit) = {},
            failure: () -> Unit = {}
        ) {
            val push = PushHelper(context)
            iniciarOneSignal(
                push,
                {
                    if (push.precisaEnviarPushParaServidor) {
                        val configuraPusher = ConfiguraPush(context)
                        configuraPusher.enviaToken(
                            { success() },
                            { failure() })
                    }
                }, {
                    failure()
                })
        }

        /**
         * Same flow without callbacks; a missing app id ends it silently.
         */
        fun setupTokenOneSignal(context: Context) {
            val push = PushHelper(context)
            iniciarOneSignal(push, {
                if (push.precisaEnviarPushParaServidor) {
                    val configuraPusher = ConfiguraPush(context)
                    configuraPusher.enviaToken()
                }
            })
        }

        private fun iniciarOneSignal(
            pushHelper: PushHelper,
            success: (() -> Unit) = {},
            failure: () -> Unit = {}
        ) {
            // A null or empty app id, where empty is the default for an unset preference, stops
            // the flow before initOneSignal.
            if (pushHelper.oneSignaAppId.isNullOrEmpty()) {
                failure()
                return
            }
            pushHelper.initOneSignal {
                success()
            }
        }

        /**
         * Preference keys shared by the properties below.
         */
        private const val push = "push"
        private const val appId = "appId"
        private const val playerId = "playerId"
        private const val entidadePushSp = "entidadePushSp"
        private const val entidadePushEntradaSp = "entidadePushEntradaSp"

        fun getAppIdOnSignal(context: Context) {
            // Fetching the app id only goes ahead when Utils.precisaDaRefreshToken() returns true.
            if (!Utils.precisaDaRefreshToken()) {
                return
            }
            try {
                // The network call runs on a new thread; exceptions thrown synchronously inside it
                // are only printed.
                val thread = Thread {
                    try {
                        PushManger().getAppId(success = {
                            salvarTokenOneSignal(context, it)
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                thread.start()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        private fun salvarTokenOneSignal(context: Context, it: OneSignalConfig) {
            // The values are persisted through the setters, so the new instance created inside
            // setupTokenOneSignal reads the saved app id and flag.
            PushHelper(context).oneSignaAppId = it.appId
            PushHelper(context).precisaEnviarPushParaServidor = true
            setupTokenOneSignal(context)
        }

    }

    /**
     * Invokes success right away and does nothing else.
     */
    private fun initOneSignal(success: () -> Unit = {}) {
        success()
    }

    private fun getAppId(): String {
        return PushHelper(context).oneSignaAppId ?: ""
    }

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The initial value comes from preferences at construction and defaults to an empty string;
     * assignments are saved with apply.
     */
    var oneSignaPlayerId: String? = preferences.getString(playerId, "")
        set(value){
            preferences.edit().putString(playerId, value).apply()
        }

    var oneSignaAppId: String? = preferences.getString(appId, "")
        set(value){
            preferences.edit().putString(appId, value).apply()
        }

    /**
     * Defaults to true, so when the preference was never set the token counts as not yet sent.
     */
    var precisaEnviarPushParaServidor: Boolean =
        preferences.getBoolean(push, true)
        set(value){
            preferences.edit().putBoolean(push, value).apply()
        }


    /**
     * Unlike the app id and player id, these default to null when unset.
     */
    var entidadePush: String? = preferences.getString(entidadePushSp, null)
        set(value) {
            preferences.edit().putString(entidadePushSp, value).apply()
        }

    var entidadeAutirzarEntradaPush: String? = preferences.getString(entidadePushEntradaSp, null)
        set(value){
            preferences.edit().putString(entidadePushEntradaSp, value).apply()
        }
}
