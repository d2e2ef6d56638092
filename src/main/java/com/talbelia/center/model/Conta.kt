/*
 * Stores the user's accounts and the selected account as JSON strings in shared preferences,
 * reading and writing them through Gson. Reads check the older "scondApp" preferences first; when
 * the helper reports a key there, its value is copied into the current preferences and removed
 * from the old ones. Every getter rereads and reparses preferences on each access, so nothing is
 * cached between calls. The selected account also feeds a DataMap with its name and schema.
 */
package com.talbelia.center.model

import android.content.Context
import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.SharedPreferencesHelper
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Instances come from Gson deserialization, so fields are filled by JSON keys rather than by a
 * constructor.
 */
class Conta {
    /**
     * Never null: a missing "nomeConta" key yields an empty string.
     */
    val nome: String
        get() = nomeValue ?: ""
    @SerializedName("nomeConta")
    private var nomeValue: String? = null
    val schema: String
        get() = schemaValue ?: ""
    @SerializedName("schema")
    private var schemaValue: String? = null
    var voipApp = false
    var pessoaId = 0
        private set
    /**
     * The JSON key "ativo" maps to this property; it is only set by deserialization.
     */
    @SerializedName("ativo")
    var isAtivo = false
        private set
    var acessoBloqueado = false
        private set
    var tipoConta: String? = null

    companion object {

        /**
         * retorna a conta selecionada pelo usuario.
         * suporta migração das chaves antigas do SharedPreferences.
         */
        @JvmStatic
        fun getContaSelecionada(): Conta? = contaSelecionada

        @get:JvmName("contaSelecionadaSalva")
        val contaSelecionada: Conta?
            get() {
                // Stays null when no JSON is stored; any exception, such as malformed JSON, is
                // swallowed and also yields null.
                var conta: Conta? = null
                try {
                    val helper = SharedPreferencesHelper
                    val oldPrefs = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)

                    // se a chave sp_conta ainda estiver nas prefs antigas, move o valor para as prefs atuais
                    if (helper.migrateFromOldPrefs("sp_conta", oldPrefs)) {
                        // migrar manualmente o valor ja lido
                        val jsonFromOld = oldPrefs.getString("sp_conta", null)
                        // The old value is written to the current preferences before removal, so a
                        // later read finds it even though the old key is gone.
                        if (jsonFromOld != null) {
                            val encPrefs = helper.getSharedPreferences()
                            encPrefs.edit().putString("sp_conta", jsonFromOld).apply()
                            oldPrefs.edit().remove("sp_conta").apply()
                            conta = Gson().fromJson(jsonFromOld, Conta::class.java)
                        } else {
                            // sem valor nas prefs antigas, ler das prefs atuais
                            val json = helper.getSharedPreferences().getString("sp_conta", null)
                            if (json != null) {
                                conta = Gson().fromJson(json, Conta::class.java)
                            }
                        }
                    } else {
                        // Without migration, only the current preferences are consulted.
                        val json = helper.getSharedPreferences().getString("sp_conta", null)
                        if (json != null) {
                            conta = Gson().fromJson(json, Conta::class.java)
                        }
                    }
                } catch (e: Exception) {
                }
                return conta
            }

        /**
         * retorna a lista de contas carregadas para o usuário.
         * suporta migracao das chaves antigas do SharedPreferences.
         */
        val contas: List<Conta>
            get() {
                val helper = SharedPreferencesHelper
                val oldPrefs = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
                // Unlike the selected-account read, this path has no try/catch, so parse errors
                // reach the caller.
                val data: String? =
                    if (!helper.migrateFromOldPrefs("sp_contas", oldPrefs)) {
                        helper.getSharedPreferences().getString("sp_contas", "")
                    } else {
                        // migrar manualmente o valor ja lido
                        val dataFromOld = oldPrefs.getString("sp_contas", "") ?: ""
                        val encPrefs = helper.getSharedPreferences()
                        encPrefs.edit().putString("sp_contas", dataFromOld).apply()
                        oldPrefs.edit().remove("sp_contas").apply()
                        dataFromOld
                    }
                // A missing key or an empty string returns an empty list rather than parsing.
                if (data.isNullOrEmpty()) {
                    return ArrayList()
                }
                return trasnformaObjetoStringEmContas(data)
            }

        /**
         * salva o objeto JSON com a lista de contas.
         */
        fun salvaContasRolesEmString(objetoString: String?) {
            val editor = SharedPreferencesHelper.getSharedPreferences().edit()
            // The argument must not be null, because the cast to String throws on null.
            editor.putString("sp_contas", objetoString as String)
            editor.apply()
        }

        /**
         * salva a conta escolhida pelo usuario
         */
        fun salvaContaSelecionada(conta: Conta?) {
            val editor = SharedPreferencesHelper.getSharedPreferences().edit()
            // Gson writes a null account as the text "null", which parses back to null when read.
            editor.putString("sp_conta", Gson().toJson(conta))
            editor.apply()
        }

        /**
         * Expects a JSON object holding a "contas" array; for example
         * {"contas":[{"nomeConta":"A","schema":"s1"}]} yields one Conta with nome "A" and schema
         * "s1".
         */
        private fun trasnformaObjetoStringEmContas(obejtoString: String): List<Conta> {
            val parser = JsonParser()
            val element = parser.parse(obejtoString)
            val json = element.asJsonObject
            val objectArray = Gson().fromJson(json["contas"], Array<Conta>::class.java)
            return ArrayList(listOf(*objectArray))
        }

        fun isComercialAndCorporativa(): Boolean {
            // The comparison ignores case, so "comercial" matches; the selected account is read
            // and parsed again for each side.
            return contaSelecionada?.tipoConta?.uppercase() == "COMERCIAL" || contaSelecionada?.tipoConta?.uppercase() == "CORPORATIVO"
        }

        /**
         * Monta um DataMap com o nome e o schema da conta selecionada.
         */
        fun putToDataMap(): DataMap {
            // Reads once so name and schema come from the same parsed account; with no selection,
            // both entries are empty strings.
            val conta = contaSelecionada
            val container = DataMap()
            val nome: String = conta?.nome ?: ""
            container.putString("nome", nome)
            container.putString("schema", conta?.schema ?: "")
            return container
        }

        /**
         * True only with two or more accounts, and each access reparses the stored list.
         */
        val isContas: Boolean
            get() = contas.size > 1
    }
}
