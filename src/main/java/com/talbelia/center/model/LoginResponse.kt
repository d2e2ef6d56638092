/*
 * Models the login reply that Gson fills (access and refresh tokens plus multi-factor data) and
 * keeps the tokens in SharedPreferencesHelper's preferences. salvarToken stores the token, the
 * refresh token and the current date, and the companion reads them back. Before reading, any value
 * still in the legacy "scondApp" file is moved over. getTokenCurrent adds a "Bearer" prefix to the
 * access token, toMfaParamsJson turns the MFA hash and factors into JSON, and putToDataMap puts
 * both stored tokens into a Wearable DataMap.
 */
package com.talbelia.center.model

import android.content.Context
import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.helper.Utils
import com.talbelia.center.interfaces.RetornoServidor


private const val REFRESH = "refresh"
private const val TOKEN = "token"

/**
 * Produces {"hashMfa": ..., "factors": [{"type": ..., "identity": ...}]}; a null hash becomes ""
 * and null factors an empty list, and Gson writes each MfaTipo by its constant name, such as
 * EMAIL.
 */
fun LoginResponse.toMfaParamsJson(): String {
    val factors = this.factors?.map {
        mapOf(
            "type" to it.type,
            "identity" to it.identifier
        )
    } ?: emptyList()
    val params = mapOf(
        "hashMfa" to (this.hashMfa ?: ""),
        "factors" to factors
    )
    return Gson().toJson(params)
}
class LoginResponse(token: String) {

    @SerializedName("access_token")
    var token: String

    /**
     * Private, so only Gson's reflective deserialization sets it and only salvarToken reads it.
     */
    @SerializedName("refresh_token")
    private var tokenRefresh: String? = null

    @SerializedName("autenticacaoDeDoisFatores")
    var authTwoFactors: Boolean? = null

    @SerializedName("hashMfa")
    var hashMfa: String? = null

    @SerializedName("fatores")
    var factors: List<MfaFactor>? = null

    init {
        this.token = token
    }

    /**
     * Three separate edit/apply batches, each written asynchronously; a missing refresh token is
     * stored as "", and the date from Utils.getDataAtual is cast to String.
     */
    fun salvarToken() {
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString("token", token)
            .apply()
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString("token_refresh", tokenRefresh ?: "")
            .apply()
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString("SP_DATA_REFRESH", Utils.getDataAtual() as String)
            .apply()
    }

    companion object {
        /**
         * Returns the stored token with a "Bearer " prefix, or "" when none is stored; a stored
         * "abc" gives "Bearer abc".
         */
        fun getTokenCurrent(): String {
                val helper = SharedPreferencesHelper
                val oldPreferences = ScondApplication.appContext
                    .getSharedPreferences("scondApp", Context.MODE_PRIVATE)
                // A value still kept in the legacy "scondApp" file is moved to the helper's preferences
                val token: String? = if (helper.migrateFromOldPrefs("token", oldPreferences!!)) {
                    val oldToken = oldPreferences.getString("token", "") ?: ""
                    helper.sharedPreferences.edit().putString("token", oldToken).apply()
                    // The key is removed from the legacy file after copying, so later reads find
                    // the value in the helper's preferences.
                    oldPreferences.edit().remove("token").apply()
                    oldToken
                } else {
                    helper.sharedPreferences.getString("token", "") ?: ""
                }
                return if (token.isNullOrEmpty()) "" else String.format("Bearer %s", token)
            }

        /**
         * Same legacy migration as getTokenCurrent, applied to the "token_refresh" key; the value
         * is returned without a prefix, or "" when absent.
         */
        val tokenRefresh: String
            get() {
                val helper = SharedPreferencesHelper
                val oldPreferences = ScondApplication.appContext
                    .getSharedPreferences("scondApp", Context.MODE_PRIVATE)
                // A value still kept in the legacy "scondApp" file is moved to the helper's preferences
                val token_refresh: String? = if (helper.migrateFromOldPrefs("token_refresh", oldPreferences!!)) {
                    val oldTokenRefresh = oldPreferences.getString("token_refresh", "") ?: ""
                    helper.sharedPreferences.edit().putString("token_refresh", oldTokenRefresh).apply()
                    oldPreferences.edit().remove("token_refresh").apply()
                    oldTokenRefresh
                } else {
                    helper.sharedPreferences.getString("token_refresh", "") ?: ""
                }
                return token_refresh ?: ""
            }

        /**
         * Hands the callback on to ConfiguraPush.removeToken, which receives both the context and
         * retornoServidor.
         */
        fun removeToken(context: Context, retornoServidor: RetornoServidor<String>) {
            removeTokenId(context, retornoServidor)
        }

        private fun removeTokenId(
            context: Context,
            retornoServidor: RetornoServidor<String>
        ) {
            ConfiguraPush(context).removeToken(retornoServidor)
        }

        /**
         * The "token" entry already carries the "Bearer " prefix, or is "" when no token is
         * stored; "refresh" holds the raw refresh token.
         */
        fun putToDataMap(): DataMap {
            val dataMap = DataMap()
            dataMap.putString("token", getTokenCurrent())
            dataMap.putString("refresh", tokenRefresh)
            return dataMap
        }
    }
}
