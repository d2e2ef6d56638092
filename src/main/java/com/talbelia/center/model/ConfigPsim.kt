/*
 * Holds the account's settings for which registration fields are required, the account type and
 * the monitoring system in use. It saves them as JSON under the key "SP_CONFIG_PSIM" and reads
 * them back through the companion object. It also crosses Android component boundaries as a
 * Parcelable. The field-level getters forward to the nested ConfigPreCadastro. writeToParcel and
 * Creator must read and write fields in exactly the same order, or every later field is read from
 * the wrong slot.
 */
package com.talbelia.center.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.enums.SistemaPSIM
import com.talbelia.center.helper.SharedPreferencesHelper

/**
 * The defaults give an all-false config with empty strings, and leave the system and webhook flag
 * unset (null).
 */
class ConfigPsim(
    var configuracoes: ConfigPreCadastro = ConfigPreCadastro(false, false, false, false, false, false, false, ""),
    @SerializedName("palavraChaveObrigatoria")
    var isPalavraChaveObrigatoria: Boolean = false,
    @SerializedName("senhaCoacaoObrigatoria")
    var isSenhaCoacaoObrigatoria: Boolean = false,
    @SerializedName("habilitarPalavraChaveSenhaCoacao")
    var isHabilitarPalavraChaveSenhaCoacao: Boolean = false,
    var tenantSchema: String = "",
    var tipoConta: String = "",
    @SerializedName("habilitarFotoFacialApp")
    val isHabilitarFotoFacialApp: Boolean = false,
    val sistemaPSIM: SistemaPSIM? = null,
    val webhookHabilitado :Boolean? = null
) : Parcelable {

    /**
     * This is true only when both flags are set. When exactly one of them is set, this getter and
     * the next one are both false.
     */
    val isCamposObrigatorios: Boolean
        get() = isPalavraChaveObrigatoria && isSenhaCoacaoObrigatoria

    val isCamposNaoObrigatorios: Boolean
        get() = !isPalavraChaveObrigatoria && !isSenhaCoacaoObrigatoria

    /**
     * These getters read the nested configuracoes on every call, so assigning a new configuracoes
     * changes all of them at once.
     */
    val isSobrenomeObrigatorio: Boolean
        get() = configuracoes.pessoaSobrenomeObrigatorio

    val isCpfCnpjObrigatorios: Boolean
        get() = configuracoes.cpfObrigatorio

    val isRgObrigatorio: Boolean
        get() = configuracoes.documentoObrigatorio

    val isDtNascObrigatorio: Boolean
        get() = configuracoes.dataNascimentoObrigatoria

    val isTelefoneObrigatorio: Boolean
        get() = configuracoes.telefoneObrigatorio

    val isCelularObrigatorio: Boolean
        get() = configuracoes.celularObrigatorio

    val isEmailObrigatorio: Boolean
        get() = configuracoes.emailObrigatorio

    /**
     * The JSON goes under the same key that the companion get() reads. apply() writes in the
     * background, so the call returns before the data reaches disk.
     */
    fun save() {
        val sharedPreferences = SharedPreferencesHelper.getSharedPreferences()
        val editor = sharedPreferences.edit()
        editor.putString("SP_CONFIG_PSIM", Gson().toJson(this))
        editor.apply()
    }

    /**
     * The match is exact and case-sensitive. The default empty tipoConta gives false.
     */
    fun isTipoContaResidencial() = "RESIDENCIAL" == tipoConta || "MISTO" == tipoConta

    fun habilitarNotificacoes(): Boolean {
        // SITUATOR_NOVA_API counts only when webhookHabilitado is exactly true. With
        // SITUATOR_NOVA_API and a null or false webhook flag, this falls through to false. A null
        // sistemaPSIM matches none of the cases.
        if ((SistemaPSIM.SITUATOR_NOVA_API == sistemaPSIM && webhookHabilitado == true)||
            SistemaPSIM.HAGANA40 == sistemaPSIM ||
            SistemaPSIM.CICLOPE == sistemaPSIM ||
            SistemaPSIM.SIGMA == sistemaPSIM) {
            return true
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested config is written first, because createFromParcel reads it first.
        configuracoes.writeToParcel(dest, flags)
        dest.writeInt(if (isPalavraChaveObrigatoria) 1 else 0)
        dest.writeInt(if (isSenhaCoacaoObrigatoria) 1 else 0)
        dest.writeInt(if (isHabilitarPalavraChaveSenhaCoacao) 1 else 0)
        dest.writeString(tenantSchema)
        dest.writeString(tipoConta)
        dest.writeInt(if (isHabilitarFotoFacialApp) 1 else 0)
        // Each nullable field is written as a presence int (0 or 1), followed by the value only
        // when it is present. For example, a null sistemaPSIM writes just 0, while SIGMA writes 1
        // and then "SIGMA".
        if (sistemaPSIM == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(sistemaPSIM.name)
        }
        if (webhookHabilitado == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (webhookHabilitado) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ConfigPsim> {
        override fun createFromParcel(parcel: Parcel): ConfigPsim {
            // The arguments consume the parcel in write order. The !! calls throw if a string slot
            // holds null.
            return ConfigPsim(
                configuracoes = ConfigPreCadastro.CREATOR.createFromParcel(parcel),
                isPalavraChaveObrigatoria = parcel.readInt() != 0,
                isSenhaCoacaoObrigatoria = parcel.readInt() != 0,
                isHabilitarPalavraChaveSenhaCoacao = parcel.readInt() != 0,
                tenantSchema = parcel.readString()!!,
                tipoConta = parcel.readString()!!,
                isHabilitarFotoFacialApp = parcel.readInt() != 0,
                sistemaPSIM = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name matches no SistemaPSIM constant.
                    SistemaPSIM.valueOf(parcel.readString()!!)
                },
                webhookHabilitado = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<ConfigPsim?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigPsim> = Creator()

        // Reads the stored config, first moving it over from the legacy "scondApp" preferences when needed.
        private fun get(): ConfigPsim? {
            var configPsim: ConfigPsim? = null
            val prefs = ScondApplication.appContext
                    .getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            try {
                // The old copy is read only when migrateFromOldPrefs returns true for this key.
                val oldJson = if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONFIG_PSIM", prefs)) {
                    prefs.getString("SP_CONFIG_PSIM", null)
                } else {
                    null
                }
                if (oldJson != null) {
                    val editor = SharedPreferencesHelper.getSharedPreferences().edit()
                    editor.putString("SP_CONFIG_PSIM", oldJson)
                    editor.apply()
                    // After the value is copied to the current preferences, the old entry is
                    // removed. Later calls then read from the else branch.
                    prefs.edit().remove("SP_CONFIG_PSIM").apply()
                    val gSon = Gson()
                    configPsim = gSon.fromJson(oldJson, ConfigPsim::class.java)
                } else {
                    val json = SharedPreferencesHelper.getSharedPreferences().getString("SP_CONFIG_PSIM", null)
                    if (json != null) {
                        val gSon = Gson()
                        configPsim = gSon.fromJson(json, ConfigPsim::class.java)
                    }
                }
            } catch (e: Exception) {
                // an unreadable stored value is treated as no config
            }
            // This is null when nothing is stored, or when reading or parsing threw.
            return configPsim
        }

        /**
         * Each get() call decodes the stored JSON again, so this can read preferences twice. It is
         * false when no config is stored.
         */
        val isSituator: Boolean
            get() = SistemaPSIM.SITUATOR_NOVA_API == get()?.sistemaPSIM || SistemaPSIM.SITUATOR == get()?.sistemaPSIM
    }
}
