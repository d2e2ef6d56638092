/*
 * Holds an account's document-type rules and stores the whole list as one JSON string in
 * SharedPreferencesHelper storage. Every lookup in the companion (regex, description, locale
 * checks, currency and data-law labels) goes through get(), which rereads and reparses that JSON
 * on each call. Instances are Parcelable: a presence flag is written before the nullable id so the
 * Creator can read the fields back in the same order.
 */
package com.talbelia.center.model

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.string
import com.talbelia.center.helper.SharedPreferencesHelper
import java.util.Locale

class TipoDocumentoAdmin(
    @SerializedName("id")
    var idTipoDocAdmin: Int? = null,
    var tipo: String? = null,
    var descricao: String? = null,
    var mascara: String? = null,
    var local: String? = null,
    var expressaoRegular: String? = null
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TipoDocumentoAdmin> = Creator()

        private val context by lazy { ScondApplication.appContext }
        /**
         * This is created when the companion initializes, which resolves the lazy context at that
         * point; only the legacy migration reads it.
         */
        private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        const val siglaBr = "BR"

        fun save(values: List<TipoDocumentoAdmin>) {
            SharedPreferencesHelper.sharedPreferences.edit()
                .putString("SP_TIPO_DOCUMENTO_ADMIN", Gson().toJson(values))
                .apply()
        }

        fun get(): List<TipoDocumentoAdmin> {
            val json = SharedPreferencesHelper.sharedPreferences.getString("SP_TIPO_DOCUMENTO_ADMIN", null)
            // The order matters: the current storage wins, and the legacy copy is migrated only
            // when the current storage has no value. With neither, an empty list is returned.
            val raw = json ?: migrarDoStorageLegado() ?: return arrayListOf()
            return parse(raw)
        }

        // Tipos de documento gravados no storage legado (SharedPreferences padrao)
        // sao migrados uma vez para SharedPreferencesHelper e removidos do legado.
        private fun migrarDoStorageLegado(): String? {
            val legado = preferences.getString("SP_TIPO_DOCUMENTO_ADMIN", null) ?: return null
            SharedPreferencesHelper.sharedPreferences.edit()
                .putString("SP_TIPO_DOCUMENTO_ADMIN", legado)
                .apply()
            // Removing the legacy key after copying it means the next get() finds the value in the
            // new storage, so this migration does not run again.
            preferences.edit().remove("SP_TIPO_DOCUMENTO_ADMIN").apply()
            return legado
        }

        private fun parse(json: String): List<TipoDocumentoAdmin> =
            try {
                // Gson returns null for the text "null", which gives an empty list, and any parse
                // exception also yields an empty list. Sorting by id puts entries with a null id
                // first.
                Gson().fromJson(json, Array<TipoDocumentoAdmin>::class.java)?.toList()?.sortedBy { it.idTipoDocAdmin }
                    ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }

        fun regexByTipo(tipo: String): String? = tipoDocumentoByTipo(tipo)?.expressaoRegular

        fun descByTipo(tipo: String): String? = tipoDocumentoByTipo(tipo)?.descricao

        /**
         * This matches tipo exactly and case-sensitively, returns the first hit, and reparses the
         * stored JSON on each call.
         */
        fun tipoDocumentoByTipo(tipo: String) = get().firstOrNull { tipo == it.tipo }

        //BASTA UM TIPO DE DOCUMENTO COM LOCAL BR
        fun isPtBr(): Boolean {
            return get().any { siglaBr.equals(it.local, true) }
        }

        fun siglaConta(): String {
            // This uses the local of the lowest-id entry. With an empty list or a null local it
            // returns "BR", even though isPtBr() is false for an empty list.
            return get().firstOrNull()?.local ?: siglaBr
        }

        //SE A CONTA FOR ESTRANGEIRA E POSSUIR REGRA PARA VALIDAR O SECUNDARIO
        fun validarPfSecundario() = !isPtBr() && regexByTipo("PFSECUNDARIO") != null

        fun descLGPD() = tipoDocumentoByTipo("LEI_DADOS")?.descricao ?: string(R.string.lgpd)

        fun descMoeda() = tipoDocumentoByTipo("MOEDA")?.descricao ?: "R$"

        /**
         * This reads the device's default locale, not the stored types; for example, Portuguese in
         * Brazil yields "pt_BR".
         */
        fun locale(): String = Locale.getDefault().toString()

        // A conta nao possui o tipo PFSECUNDARIO e o usuario nao e estrangeiro
        fun naoPossuiSecundario(isEstrangeira: Boolean): Boolean {
            return tipoDocumentoByTipo("PFSECUNDARIO") == null && !isEstrangeira
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag comes before the id so that a null id survives the round trip.
        // createFromParcel reads the flag first, so this field order must be kept.
        if (idTipoDocAdmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.idTipoDocAdmin!!)
        }
        parcel.writeString(tipo)
        parcel.writeString(descricao)
        parcel.writeString(mascara)
        parcel.writeString(local)
        parcel.writeString(expressaoRegular)
    }

    class Creator : Parcelable.Creator<TipoDocumentoAdmin> {
        override fun createFromParcel(parcel: Parcel): TipoDocumentoAdmin {
            return TipoDocumentoAdmin(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TipoDocumentoAdmin?> {
            return arrayOfNulls(size)
        }
    }
}
