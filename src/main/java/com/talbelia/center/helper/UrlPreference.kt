package com.talbelia.center.helper

import android.content.Context

/**
 * Endereço base da API (termina em "/"). Gravado nas preferências "scondUrl" sob URL_REQUEST; sem
 * valor gravado vale URL_PADRAO.
 */
class UrlPreference(context: Context) {

    companion object {
        const val PREFS_NAME = "scondUrl"
        const val URL_REQUEST = "URL_REQUEST"
        const val URL_PADRAO = "https://api.condominio.example/"
    }

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getUrlRequest(): String? = preferences.getString(URL_REQUEST, URL_PADRAO)
}
