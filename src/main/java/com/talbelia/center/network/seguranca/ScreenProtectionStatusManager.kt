package com.talbelia.center.network.seguranca

import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback

/**
 * Se a proteção de tela (FLAG_SECURE) está ativa, conforme gravado em SP_SCREEN_PROTECTION.
 * fetchAndCacheStatus pergunta ao servidor e grava a resposta; sem resposta, o valor gravado antes
 * continua valendo.
 */
class ScreenProtectionStatusManager {

    fun fetchAndCacheStatus() {
        RetrofitClient().screenProtectionService().getStatus().enqueue(
            callback(response = { response ->
                response.body()?.let { SharedPreferencesHelper.putBoolean(SP_SCREEN_PROTECTION, it) }
            })
        )
    }

    companion object {
        const val SP_SCREEN_PROTECTION = "SP_SCREEN_PROTECTION"

        @JvmStatic
        fun isScreenProtectionAtiva(): Boolean =
            SharedPreferencesHelper.sharedPreferences.getBoolean(SP_SCREEN_PROTECTION, false)
    }
}
