package com.talbelia.center.network.seguranca

import androidx.core.content.edit
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultResponse

/**
 * Se a proteção de tela (FLAG_SECURE) está ativa, conforme gravado em SP_SCREEN_PROTECTION.
 */
class ScreenProtectionStatusManager {

    private val retrofit = RetrofitClient()

    /** Busca o status no servidor e o grava; uma falha mantém o último valor gravado. */
    fun fetchAndCacheStatus() {
        retrofit.screenProtectionService().getStatus().enqueue(callback(
            response = {
                defaultResponse(it) { ativa ->
                    SharedPreferencesHelper.sharedPreferences.edit { putBoolean(SP_SCREEN_PROTECTION, ativa) }
                }
            }
        ))
    }

    companion object {
        const val SP_SCREEN_PROTECTION = "SP_SCREEN_PROTECTION"

        @JvmStatic
        fun isScreenProtectionAtiva(): Boolean =
            SharedPreferencesHelper.sharedPreferences.getBoolean(SP_SCREEN_PROTECTION, false)
    }
}
