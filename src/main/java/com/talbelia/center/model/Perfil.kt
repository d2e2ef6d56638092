/*
 * Holds the user's profile as Gson reads it from JSON: @SerializedName maps the feature flags, and
 * derived properties combine those flags for the UI. The companion's perfilAtual stores one copy
 * as JSON under the "perfil" key and reads it back, first moving it from the older "scondApp"
 * preferences file when needed. Setting it also saves the skin as the current theme and saves the
 * document types.
 */
package com.talbelia.center.model

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.helper.Skin.Skin

class Perfil {
    @SerializedName("pessoaId")
    var idPessoa: Int = 0
    /**
     * The getter turns a null login into "", so reads never return null even though the property
     * type allows it.
     */
    var login: String? = null
        get() = field ?: ""

    @SerializedName("shield")
    var shield: Boolean = false

    @SerializedName("psimHabilitado")
    var isPsimHabilitado: Boolean = false

    @SerializedName("habilitarPalavraChaveSenhaCoacao")
    var isHabilitarPalavraChaveSenhaCoacao: Boolean = false

    @SerializedName("habilitarFotoFacialApp")
    var isHabilitarFotoFacialApp: Boolean = false
        /**
         * With a private setter, only Gson (which writes fields directly) or this class can change
         * the value.
         */
        private set

    @SerializedName("habilitarChaveVirtual")
    var isHabilitarChaveVirtual: Boolean = false

    @SerializedName("habilitarScondKey")
    var isHabilitarScondKey: Boolean = false

    @SerializedName("habilitarQrCodeMorador")
    var ishabilitarQrCodeMorador: Boolean = false

    @SerializedName("senhaCoacaoObrigatoria")
    var isSenhaCoacaoObrigatoria: Boolean = false

    @SerializedName("palavraChaveObrigatoria")
    var isPalavraChaveObrigatoria: Boolean = false

    @SerializedName("habilitarOrdemChamada")
    var isHabilitarOrdemChamada: Boolean = false

    @SerializedName("envioChavePsim")
    var isEnvioChavePsim: Boolean = false

    @SerializedName("habilitarBotaoKeyMorador")
    var isHabilitarBotaoKeyMorador: Boolean = false
        private set

    @SerializedName("habilitarCameras")
    var isHabilitarCameras: Boolean = false

    @SerializedName("habilitarEventos")
    var isHabilitarEventos: Boolean = false

    var nome: String? = null

    @SerializedName("skinDTO")
    var skin: Skin? = null

    var autonomo: Boolean = false

    var unidades: List<Unidade>? = null
        private set

    val tipoDocumentos: MutableList<TipoDocumentoAdmin> = mutableListOf()

    val isMostrarKey: Boolean
        get() = isHabilitarScondKey && isHabilitarBotaoKeyMorador

    val isMostrarQrCode: Boolean
        get() = isHabilitarScondKey && ishabilitarQrCodeMorador

    /**
     * The menu shows if any single feature is on, for example cameras off, events off, ScondKey on
     * and key button on gives true.
     */
    val isMostrarMenuSeguranca: Boolean
        get() = isHabilitarCameras || isMostrarKey || isHabilitarEventos

    companion object {
        @JvmStatic
        fun getPerfilAtual(): Perfil = perfilAtual

        @get:JvmName("perfilAtualSalvo")
        var perfilAtual: Perfil
            get() {
                val helper = SharedPreferencesHelper
                val sharedPreferences: SharedPreferences? =
                    ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
                var perfil: Perfil? = null
                try {
                    // Migrates the stored profile from the old preferences file when present
                    val antigo = if (helper.migrateFromOldPrefs("perfil", sharedPreferences!!)) {
                        sharedPreferences.getString("perfil", null)
                    } else {
                        null
                    }
                    if (antigo != null) {
                        // The profile is copied into the helper's preferences before it is removed
                        // from the old file, so later reads take the else branch below.
                        val editor = helper.sharedPreferences.edit()
                        editor.putString("perfil", antigo)
                        editor.apply()
                        sharedPreferences.edit().remove("perfil").apply()
                        perfil = Gson().fromJson(antigo, Perfil::class.java)
                    } else {
                        val string = helper.sharedPreferences.getString("perfil", null)
                        if (string != null) {
                            perfil = Gson().fromJson(string, Perfil::class.java)
                        }
                    }
                } catch (e: Exception) {
                }
                return perfil ?: Perfil()
            }
            set(perfil) {
                // apply writes to disk asynchronously, but the in-memory preferences update at
                // once, so the getter sees the new profile right away.
                val editor = SharedPreferencesHelper.sharedPreferences.edit()
                editor.putString("perfil", Gson().toJson(perfil))
                editor.apply()

                // A null skin leaves any earlier "current_theme" value in place.
                perfil.skin?.let {
                    val editorSkin = SharedPreferencesHelper.sharedPreferences.edit()
                    editorSkin.putString("current_theme", Gson().toJson(it))
                    editorSkin.apply()
                }
                // An empty list skips the save, so document types saved earlier are not
                // overwritten.
                perfil.tipoDocumentos.takeIf { it.isNotEmpty() }?.let {
                    TipoDocumentoAdmin.save(perfil.tipoDocumentos)
                }
            }

        /**
         * Each call reads and parses the stored profile again through perfilAtual.
         */
        fun isQrcode(): Boolean {
            return perfilAtual.isMostrarQrCode
        }
    }
}
