/*
 * Answers permission checks against the authorities carried in the saved login token. Authorities
 * come from the token's payload when it decodes, or else from the payload JSON that
 * processLoginToken saved under sp_permission. The getter rereads the preferences on every call
 * and holds no cache, so a change to the token takes effect at the next check. clean and
 * processLoginToken set the shared sharedPreferences field before they write to it.
 */
package com.talbelia.center.auth

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Base64
import com.google.gson.Gson
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.SharedPreferencesHelper
import kotlin.jvm.JvmStatic
import org.apache.commons.lang3.StringUtils

object Permission {

    private var sharedPreferences: SharedPreferences? = null

    const val AGENDAMENTO_CREATE = "126_C"

    const val AGENDAMENTO_DELETE = "126_D"

    const val AGENDAMENTO_READ = "126_R"

    const val AGENDAMENTO_UPDATE = "126_U"

    const val ALUGUEL_READ = "142_R"

    const val ASSEMBLEIA_CREATE = "136_C"

    const val ASSEMBLEIA_DELETE = "136_D"

    const val ASSEMBLEIA_READ = "136_R"

    const val ASSEMBLEIA_UPDATE = "136_U"

    const val CAMERA_READ = "113_R"

    const val CHAMADO_READ = "122_R"

    const val CHAMADO_UPDATE = "122_U"

    const val CORRESPONDENCIA_CREATE = "120_C"

    const val CORRESPONDENCIA_READ = "120_R"

    const val DOCUMENTO_CREATE = "132_C"

    const val DOCUMENTO_DELETE = "132_D"

    const val DOCUMENTO_READ = "132_R"

    const val DOCUMENTO_UPDATE = "132_U"

    const val ENQUETE_CREATE = "135_C"

    const val ENQUETE_DELETE = "135_D"

    const val ENQUETE_READ = "135_R"

    const val ENQUETE_UPDATE = "135_U"

    const val MEUS_DADOS_CREATE = "127_C"

    const val MEUS_DADOS_DELETE = "127_D"

    const val MEUS_DADOS_UPDATE = "127_U"

    const val PESSOA_READ = "106_R"

    const val PREVISAO_VISITA_CREATE = "125_C"

    const val PREVISAO_VISITA_READ = "125_R"

    const val RECADO_CREATE = "121_C"

    const val RECADO_DELETE = "121_D"

    const val RECADO_READ = "121_R"

    const val AGENDAMENTO_MEDIACAO_CREATE = "129_C"

    const val AGENDAMENTO_MEDIACAO_DELETE = "129_D"

    const val AGENDAMENTO_MEDIACAO_UPDATE = "129_U"

    const val SEGWARE_SHIELD_UNIT_READ = "141430_R"

    const val SEGWARE_SHIELD_CONDO_READ = "141431_R"

    /**
     * Both codes have the form number_letters, so each split must yield an element at index 1.
     */
    private fun hasPermission(permissao: String, authority: String): Boolean {
        val perm = permissao.split("_").toTypedArray()
        val aut = authority.split("_").toTypedArray()
        // The number before the first underscore must match exactly, then the letter is searched
        // for in the whole authority string: "126_R" against "126_CRUD" matches 126, finds R and
        // passes.
        return aut[0] == perm[0] && StringUtils.contains(authority, perm[1])
    }

    private val permission: List<String>
        get() {
            val oldPreferences = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            val token: String
            // When the helper reports the key is still in the legacy scondApp file, the token is
            // read from there and saved to the helper's preferences.
            if (SharedPreferencesHelper.migrateFromOldPrefs("token", oldPreferences)) {
                // Move the token out of the legacy preferences file
                token = oldPreferences.getString("token", "") ?: ""
                SharedPreferencesHelper.sharedPreferences.edit().putString("token", token).apply()
                oldPreferences.edit().remove("token").apply()
            } else {
                token = SharedPreferencesHelper.sharedPreferences.getString("token", "") ?: ""
            }
            if (!StringUtils.isBlank(token)) {
                val authorities: List<String>? = try {
                    // The token is split on dots and index 1, its payload, is base64url-decoded
                    // without padding and parsed as AuthToken JSON.
                    Gson().fromJson(
                        String(Base64.decode(token.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING)),
                        AuthToken::class.java
                    ).authorities ?: emptyList()
                } catch (ex: Exception) {
                    null
                }
                // A null here means decoding or parsing threw, so control falls through to the
                // stored copy. A parsed token with no authorities returns an empty list and does
                // not fall through.
                if (authorities != null) {
                    return authorities
                }
            }
            // Fall back to the permissions stored at login
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ScondApplication.appContext)
            // processLoginToken writes this value as the decoded payload JSON, so it parses as the
            // same AuthToken type as the token above.
            val permission: String? = sharedPreferences!!.getString("sp_permission", "")
            if (StringUtils.isBlank(permission)) {
                return emptyList()
            } else {
                return Gson().fromJson(permission, AuthToken::class.java).authorities ?: emptyList()
            }
        }

    @JvmStatic
    fun hasPermission(permissao: String): Boolean {
        // The getter runs once for this loop and returns true on the first authority that grants
        // the code. An empty list gives false.
        for (item: String in permission) {
            if (hasPermission(permissao, item)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun clean() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ScondApplication.appContext)
        // Writing null here removes the key, so the getter's blank check then returns an empty
        // list.
        sharedPreferences!!.edit().putString("sp_permission", null).apply()
    }

    @JvmStatic
    fun processLoginToken(token: String) {
        // Besides erasing the old value, clean sets sharedPreferences, which the non-null
        // assertion below needs.
        clean()
        if (StringUtils.isBlank(token)) {
            return
        }
        // Only the decoded payload is kept, so the header and signature segments are not saved.
        sharedPreferences!!.edit().putString(
            "sp_permission",
            String(Base64.decode(token.split(Regex("\\.")).toTypedArray()[1], Base64.URL_SAFE or Base64.NO_PADDING))
        ).apply()
    }
}
