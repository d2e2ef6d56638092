package com.talbelia.center.network.seguranca

import com.talbelia.center.helper.SharedPreferencesHelper

/**
 * Se a proteção de tela (FLAG_SECURE) está ativa, conforme gravado em SP_SCREEN_PROTECTION.
 */
object ScreenProtectionStatusManager {

    const val SP_SCREEN_PROTECTION = "SP_SCREEN_PROTECTION"

    @JvmStatic
    fun isScreenProtectionAtiva(): Boolean =
        SharedPreferencesHelper.sharedPreferences.getBoolean(SP_SCREEN_PROTECTION, false)
}
