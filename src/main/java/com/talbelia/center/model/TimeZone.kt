package com.talbelia.center.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.helper.SharedPreferencesHelper

/**
 * O fuso horário da conta, guardado em JSON sob "sp_time_zone". RetrofitClient envia zoneId no
 * cabeçalho "timezone".
 */
class TimeZone(
    @SerializedName("id") var idTimeZone: Int? = null,
    @SerializedName("zoneId") var zoneId: String? = null
) {

    companion object {
        private const val SP_TIME_ZONE = "sp_time_zone"

        /** Null quando nada foi salvo ou o JSON não pôde ser lido. */
        @JvmStatic
        fun get(): TimeZone? = try {
            SharedPreferencesHelper.sharedPreferences.getString(SP_TIME_ZONE, null)
                ?.let { Gson().fromJson(it, TimeZone::class.java) }
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun salvar(timeZone: TimeZone) {
            SharedPreferencesHelper.sharedPreferences.edit()
                .putString(SP_TIME_ZONE, Gson().toJson(timeZone)).apply()
        }

        @JvmStatic
        @JvmName("zoneIdAtual")
        fun getZoneId(): String? = get()?.zoneId
    }
}
