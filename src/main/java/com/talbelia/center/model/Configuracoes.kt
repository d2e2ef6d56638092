/*
 * Holds a set of configuration flags, limits and nested visit and self-registration settings, and
 * persists the whole object as one JSON string under the key SP_CONFIGURACOES. salvarConfiguracao
 * writes that string to SharedPreferencesHelper's preferences, and get reads it back and parses it
 * with Gson. Before reading, get checks the private "scondApp" preferences file, and when
 * migrateFromOldPrefs returns true it copies the stored string into the helper's preferences and
 * removes it from the old file. autoCadastro is a shortcut that runs get and returns one nested
 * value. get returns null until a value has been saved in either store, and it needs
 * ScondApplication.appContext to be set before it runs.
 */
package com.talbelia.center.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.SharedPreferencesHelper
import kotlin.reflect.KClass

/**
 * Gson maps the JSON keys "unidade" and "divisao" to unidadeDescricao and divisaoDescricao, both
 * when saving and when parsing. Renaming either annotation would stop JSON saved under the old key
 * from filling that property. Every other property uses its own name as the JSON key, so renaming
 * a property has the same effect on stored data.
 */
class Configuracoes(
    @SerializedName("unidade")
    val unidadeDescricao: String,
    @SerializedName("divisao")
    val divisaoDescricao: String,
    val pessoaSobrenomeObrigatorio: Boolean,
    val biccateca: Boolean,
    val cpfObrigatorio: Boolean,
    val documentoObrigatorio: Boolean,
    val celularObrigatorio: Boolean,
    val dataNascimentoObrigatoria: Boolean,
    val telefoneObrigatorio: Boolean,
    val configPrevisaoVisita: ConfigPrevisaoVisita,
    val configAutoCadastro: ConfigAutoCadastro,
    val editarMeusDados: Boolean,
    val responsavelAddPessoas: Boolean,
    val responsavelAddVeiculos: Boolean,
    val fotoCorrespondenciaObrigatorio: Boolean,
    val limiteUpload: Int,
    val limitUploadFoto: Int,
    val zoneId: Int? = null,
    val emailObrigatorio: Boolean
) {
    /**
     * Salva a configuração
     */
    fun salvarConfiguracao() {
        // The editor only stages changes; nothing reaches the preferences until apply is called at
        // the end.
        val editor = SharedPreferencesHelper.sharedPreferences.edit()
        // The stored type is picked from the value's class; objects are stored as JSON
        val valueType: KClass<*> = Configuracoes::class
        // valueType is Configuracoes::class, so the else branch is the one taken: Gson turns every
        // property into a JSON string, for example unidadeDescricao is written under "unidade".
        // Any value already stored under SP_CONFIGURACOES is replaced.
        when (valueType) {
            Boolean::class -> editor.putBoolean("SP_CONFIGURACOES", this as Boolean)
            Float::class -> editor.putFloat("SP_CONFIGURACOES", this as Float)
            Int::class -> editor.putInt("SP_CONFIGURACOES", this as Int)
            Long::class -> editor.putLong("SP_CONFIGURACOES", this as Long)
            String::class -> editor.putString("SP_CONFIGURACOES", this as String)
            else -> editor.putString("SP_CONFIGURACOES", Gson().toJson(this))
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get call made right afterwards on the same preferences already sees the new JSON.
        editor.apply()
    }

    /**
     * Reading goes through the companion, so callers need no instance; a fresh Configuracoes
     * object is parsed on every call.
     */
    companion object {

        /**
         * Metodo utilizado para recuperar o a configuração
         * @return Configuracoes
         */
        @Suppress("TooGenericExceptionCaught")
        fun get(): Configuracoes? {
            // This is the older, private "scondApp" file, which is separate from
            // SharedPreferencesHelper.sharedPreferences; it is consulted only to carry a value
            // over to the helper's store.
            val prefs = ScondApplication.appContext.getSharedPreferences(
                "scondApp",
                Context.MODE_PRIVATE
            )
            // Values still kept in the old preferences file are moved to the helper's preferences
            val configType: KClass<*> = Configuracoes::class
            // configType is Configuracoes::class, so matching falls through to the else branch
            // below, which deals with the JSON string form of the object.
            return when (configType) {
                Boolean::class -> {
                    if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONFIGURACOES", prefs)) {
                        val oldValue = prefs.getBoolean("SP_CONFIGURACOES", false)
                        val editor = SharedPreferencesHelper.sharedPreferences.edit()
                        val valueType: KClass<*> = Boolean::class
                        when (valueType) {
                            Boolean::class -> editor.putBoolean("SP_CONFIGURACOES", oldValue)
                            Float::class -> editor.putFloat("SP_CONFIGURACOES", oldValue as Float)
                            Int::class -> editor.putInt("SP_CONFIGURACOES", oldValue as Int)
                            Long::class -> editor.putLong("SP_CONFIGURACOES", oldValue as Long)
                            String::class -> editor.putString("SP_CONFIGURACOES", oldValue as String)
                            else -> editor.putString("SP_CONFIGURACOES", Gson().toJson(oldValue))
                        }
                        editor.apply()
                        prefs.edit().remove("SP_CONFIGURACOES").apply()
                        oldValue as Configuracoes
                    } else {
                        SharedPreferencesHelper.sharedPreferences.getBoolean("SP_CONFIGURACOES", false) as Configuracoes
                    }
                }
                Float::class -> {
                    if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONFIGURACOES", prefs)) {
                        val oldValue = prefs.getFloat("SP_CONFIGURACOES", 0.0f)
                        val editor = SharedPreferencesHelper.sharedPreferences.edit()
                        val valueType: KClass<*> = Float::class
                        when (valueType) {
                            Boolean::class -> editor.putBoolean("SP_CONFIGURACOES", oldValue as Boolean)
                            Float::class -> editor.putFloat("SP_CONFIGURACOES", oldValue)
                            Int::class -> editor.putInt("SP_CONFIGURACOES", oldValue as Int)
                            Long::class -> editor.putLong("SP_CONFIGURACOES", oldValue as Long)
                            String::class -> editor.putString("SP_CONFIGURACOES", oldValue as String)
                            else -> editor.putString("SP_CONFIGURACOES", Gson().toJson(oldValue))
                        }
                        editor.apply()
                        prefs.edit().remove("SP_CONFIGURACOES").apply()
                        oldValue as Configuracoes
                    } else {
                        SharedPreferencesHelper.sharedPreferences.getFloat("SP_CONFIGURACOES", 0.0f) as Configuracoes
                    }
                }
                Int::class -> {
                    if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONFIGURACOES", prefs)) {
                        val oldValue = prefs.getInt("SP_CONFIGURACOES", 0)
                        val editor = SharedPreferencesHelper.sharedPreferences.edit()
                        val valueType: KClass<*> = Int::class
                        when (valueType) {
                            Boolean::class -> editor.putBoolean("SP_CONFIGURACOES", oldValue as Boolean)
                            Float::class -> editor.putFloat("SP_CONFIGURACOES", oldValue as Float)
                            Int::class -> editor.putInt("SP_CONFIGURACOES", oldValue)
                            Long::class -> editor.putLong("SP_CONFIGURACOES", oldValue as Long)
                            String::class -> editor.putString("SP_CONFIGURACOES", oldValue as String)
                            else -> editor.putString("SP_CONFIGURACOES", Gson().toJson(oldValue))
                        }
                        editor.apply()
                        prefs.edit().remove("SP_CONFIGURACOES").apply()
                        oldValue as Configuracoes
                    } else {
                        SharedPreferencesHelper.sharedPreferences.getInt("SP_CONFIGURACOES", 0) as Configuracoes
                    }
                }
                Long::class -> {
                    if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONFIGURACOES", prefs)) {
                        val oldValue = prefs.getLong("SP_CONFIGURACOES", 0)
                        val editor = SharedPreferencesHelper.sharedPreferences.edit()
                        val valueType: KClass<*> = Long::class
                        when (valueType) {
                            Boolean::class -> editor.putBoolean("SP_CONFIGURACOES", oldValue as Boolean)
                            Float::class -> editor.putFloat("SP_CONFIGURACOES", oldValue as Float)
                            Int::class -> editor.putInt("SP_CONFIGURACOES", oldValue as Int)
                            Long::class -> editor.putLong("SP_CONFIGURACOES", oldValue)
                            String::class -> editor.putString("SP_CONFIGURACOES", oldValue as String)
                            else -> editor.putString("SP_CONFIGURACOES", Gson().toJson(oldValue))
                        }
                        editor.apply()
                        prefs.edit().remove("SP_CONFIGURACOES").apply()
                        oldValue as Configuracoes
                    } else {
                        SharedPreferencesHelper.sharedPreferences.getLong("SP_CONFIGURACOES", 0) as Configuracoes
                    }
                }
                String::class -> {
                    if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONFIGURACOES", prefs)) {
                        val oldValue = prefs.getString("SP_CONFIGURACOES", "") ?: ""
                        val editor = SharedPreferencesHelper.sharedPreferences.edit()
                        val valueType: KClass<*> = String::class
                        when (valueType) {
                            Boolean::class -> editor.putBoolean("SP_CONFIGURACOES", oldValue as Boolean)
                            Float::class -> editor.putFloat("SP_CONFIGURACOES", oldValue as Float)
                            Int::class -> editor.putInt("SP_CONFIGURACOES", oldValue as Int)
                            Long::class -> editor.putLong("SP_CONFIGURACOES", oldValue as Long)
                            String::class -> editor.putString("SP_CONFIGURACOES", oldValue)
                            else -> editor.putString("SP_CONFIGURACOES", Gson().toJson(oldValue))
                        }
                        editor.apply()
                        prefs.edit().remove("SP_CONFIGURACOES").apply()
                        oldValue as Configuracoes
                    } else {
                        (SharedPreferencesHelper.sharedPreferences.getString("SP_CONFIGURACOES", "") ?: "") as Configuracoes
                    }
                }
                else -> {
                    // Every failure inside the try returns null. Examples are Gson rejecting
                    // malformed JSON, and getString throwing ClassCastException when the key holds
                    // a non-string value.
                    try {
                        // The old file is read only when migrateFromOldPrefs returns true.
                        // Otherwise configJson is null and the helper's preferences are used. A
                        // missing key also yields null because of the null default.
                        val configJson = if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONFIGURACOES", prefs)) {
                            prefs.getString("SP_CONFIGURACOES", null)
                        } else null
                        // A non-null configJson means there is a value to move from the old file
                        // into the helper's preferences.
                        if (configJson != null) {
                            val editor = SharedPreferencesHelper.sharedPreferences.edit()
                            val valueType: KClass<*> = String::class
                            // valueType is String::class, so putString copies the raw JSON text
                            // unchanged rather than encoding it a second time.
                            when (valueType) {
                                Boolean::class -> editor.putBoolean("SP_CONFIGURACOES", configJson as Boolean)
                                Float::class -> editor.putFloat("SP_CONFIGURACOES", configJson as Float)
                                Int::class -> editor.putInt("SP_CONFIGURACOES", configJson as Int)
                                Long::class -> editor.putLong("SP_CONFIGURACOES", configJson as Long)
                                String::class -> editor.putString("SP_CONFIGURACOES", configJson)
                                else -> editor.putString("SP_CONFIGURACOES", Gson().toJson(configJson))
                            }
                            // The copy in the helper's preferences is applied before the old key
                            // is removed, so the value is present in at least one store at every
                            // point.
                            editor.apply()
                            // Removing the key from "scondApp" means the old file no longer holds
                            // this value, so later calls read from the helper's preferences.
                            prefs.edit().remove("SP_CONFIGURACOES").apply()
                            // The JSON that was just copied is parsed directly, so the migrating
                            // call returns the same object later calls will read.
                            Gson().fromJson(configJson, Configuracoes::class.java)
                        } else {
                            // Without a migration, the value comes only from the helper's
                            // preferences and is null when salvarConfiguracao has never run.
                            val newValue =
                                SharedPreferencesHelper.sharedPreferences.getString("SP_CONFIGURACOES", null)
                            // A missing value returns null without calling Gson.
                            if (newValue != null) Gson().fromJson(newValue, Configuracoes::class.java)
                            else null
                        }
                    } catch (e: Exception) {
                        // Callers therefore cannot tell a configuration that was never saved from
                        // one that could not be parsed; both come back as null.
                        null
                    }
                }
            }
        }

        /**
         * Each call runs get again, so the stored JSON is read and parsed every time. The result
         * is null when get returns null, and otherwise it is the configAutoCadastro of the parsed
         * object.
         */
        fun autoCadastro(): ConfigAutoCadastro? {
            return get()?.configAutoCadastro
        }
    }
}
