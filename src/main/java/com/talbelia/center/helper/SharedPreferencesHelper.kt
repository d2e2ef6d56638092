package com.talbelia.center.helper

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import com.talbelia.center.application.ScondApplication

/**
 * As preferências atuais do app. Os valores antigos ficam no arquivo "scondApp" até que quem os lê
 * os copie para cá (migrateFromOldPrefs diz se ainda há o que copiar).
 */
object SharedPreferencesHelper {

    private const val PREFS_NAME = "scondAppPrefs"

    /** Imagem de fundo da tela de ligação, guardada só em memória. */
    var fast: Bitmap? = null

    @get:JvmName("sharedPreferencesAtual")
    val sharedPreferences: SharedPreferences
        get() = ScondApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    /**
     * True quando a chave ainda está nas preferências antigas: quem chama copia o valor e o remove
     * de lá.
     */
    @JvmStatic
    fun migrateFromOldPrefs(key: String, oldPreferences: SharedPreferences): Boolean =
        oldPreferences.contains(key)

    @JvmStatic
    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
