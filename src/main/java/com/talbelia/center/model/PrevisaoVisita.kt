/*
 * PrevisaoVisita holds one visit forecast for an area: dates, times, flags, the visitor, an
 * optional service provider and unit person, and two enum types. The current forecast is kept as
 * Gson JSON under one shared-preferences key: salvar writes it, get reads it back (first moving
 * any copy left in the legacy "scondApp" store), and remove clears it together with
 * AutoCadastroVisitante's saved data. Parcelable is written by hand, so writeToParcel and the
 * private Parcel constructor must handle the same fields in the same order. Companion helpers
 * build typed empty forecasts and convert an AutoCadastroVisitante.
 */
package com.talbelia.center.model

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.auth.Permission
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.enums.TipoValidacaoPrevisaoVisita
import com.talbelia.center.extension.isTrue
import com.talbelia.center.helper.SharedPreferencesHelper

class PrevisaoVisita(
    @SerializedName("id")
    var idPrevisaoVisita: Int? = null,
    var idArea: Int = 0,
    var dataInicio: String? = null,
    var horaInicio: String? = null,
    var horaFim: String? = null,
    var dataFim: String? = null,
    var observacao: String? = null,
    @SerializedName("ativo")
    var isAtivo: Boolean = false,
    @SerializedName("vaiRetornar")
    var isVaiRetornar: Boolean = false,
    @SerializedName("enviarChaveVirtual")
    var isEnviarChaveVirtual: Boolean = false,
    @SerializedName("compareceu")
    var isCompareceu: Boolean = false,
    @SerializedName("acompanhado")
    var isAcompanhado: Boolean = false,
    @SerializedName("informarChegada")
    var isInformarChegada: Boolean = false,
    var prestadorServico: PrestadorServico? = null,
    var pessoaUnidade: PessoaUnidade? = null,
    var visitante: Visitante = Visitante(),
    var area: Area? = null,
    var tipoPrevisao: TipoPrevisaoVisita? = null,
    var tipoValidacao: TipoValidacaoPrevisaoVisita? = null,
    var prestador: Boolean = false
) : Parcelable {

    /**
     * Overwrites any forecast saved earlier and serializes nested objects such as visitante and
     * area too. apply() writes asynchronously.
     */
    fun salvar() {
        var editor: SharedPreferences.Editor = SharedPreferencesHelper.sharedPreferences.edit()
        editor.putString("SP_PREVISAO_VISITA", Gson().toJson(this)).apply()
    }

    /**
     * Short-circuits, so ctx is only used to build PrevisaoVisitaValidacoes when
     * isEnviarChaveVirtual is true. With the flag false this is always true.
     */
    fun naoChamarChamarDialogChaveVirtual(ctx: Context): Boolean =
            !this.isEnviarChaveVirtual ||
                    PrevisaoVisitaValidacoes(ctx).isEnvioChavePsim()

    /**
     * horaInicio and horaFim are not checked here. Only the two dates and idArea must pass isTrue.
     */
    fun isPrevisaoValida(): Boolean = isTrue(dataInicio) && isTrue(dataFim) && isTrue(idArea)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrevisaoVisita> = Creator()

        // Also true when tipoPrevisao is null or VISITANTE but a prestadorServico is attached. The
        // prestador property is not consulted.
        fun isPrestador(p: PrevisaoVisita): Boolean = TipoPrevisaoVisita.PRESTADOR == p.tipoPrevisao || p.prestadorServico != null

        fun isVisualizar(): Boolean = Permission.hasPermission("125_R")

        // Result is a blank forecast with only tipoPrevisao set, so all other fields keep their
        // constructor defaults.
        fun previsaoVisitaTipo(isPrestador:Boolean) = when (isPrestador) {
                                true -> PrevisaoVisita(tipoPrevisao = TipoPrevisaoVisita.PRESTADOR)
                                false -> PrevisaoVisita(tipoPrevisao = TipoPrevisaoVisita.VISITANTE)
                                }

        // Reads the saved forecast, moving it out of the legacy "scondApp" preferences when still stored there
        fun get(): PrevisaoVisita {
            var previsaoVisita: PrevisaoVisita? = null
            val old_SP_PREVISAO_VISITA = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            try {
                // The legacy value is read only when migrateFromOldPrefs returns true.
                val oldJson = if (SharedPreferencesHelper.migrateFromOldPrefs("SP_PREVISAO_VISITA", old_SP_PREVISAO_VISITA!!))
                    old_SP_PREVISAO_VISITA.getString("SP_PREVISAO_VISITA", null) else null
                if (oldJson != null) {
                    // Copies to the current store before removing the legacy key, so the JSON is
                    // never held in neither place. Afterwards the legacy read yields null and
                    // later calls take the else branch.
                    SharedPreferencesHelper.sharedPreferences.edit().putString("SP_PREVISAO_VISITA", oldJson).apply()
                    old_SP_PREVISAO_VISITA.edit().remove("SP_PREVISAO_VISITA").apply()
                    previsaoVisita = Gson().fromJson(oldJson, PrevisaoVisita::class.java)
                } else {
                    SharedPreferencesHelper.sharedPreferences.getString("SP_PREVISAO_VISITA", null)?.let {
                            previsaoVisita = Gson().fromJson(it, PrevisaoVisita::class.java)
                    }
                }
            } catch (ex: Exception) { }
            // Any exception, such as malformed JSON, leaves previsaoVisita null, so callers
            // receive a fresh default instance instead of an error.
            return previsaoVisita ?: PrevisaoVisita()
        }

        // Clears the visitor self-registration data as well, so both are dropped together.
        fun remove() { AutoCadastroVisitante.remove();  SharedPreferencesHelper.remove("SP_PREVISAO_VISITA") }

        fun AutoCadastroVisitante.autoCadastroToPrevisaoVisita(): PrevisaoVisita =
                GsonBuilder().create().run {
                    // JSON round trip: properties whose JSON keys match are copied, Gson ignores
                    // unmatched keys, and missing ones keep the defaults from PrevisaoVisita's
                    // no-arg constructor.
                    fromJson(toJson(this@autoCadastroToPrevisaoVisita), PrevisaoVisita::class.java)
                }
    }

    private constructor(parcel: Parcel) : this() {
            // Nullable values are preceded by a 0/1 flag. For example, id 42 is stored as 1, 42
            // and a null id as just 0.
            idPrevisaoVisita = parcel.run {if (readInt() == 0) null else readInt()}
            idArea = parcel.readInt()
            dataInicio = parcel.readString()
            horaInicio = parcel.readString()
            horaFim = parcel.readString()
            dataFim = parcel.readString()
            observacao = parcel.readString()
            isAtivo = parcel.readInt() != 0
            isVaiRetornar = parcel.readInt() != 0
            isEnviarChaveVirtual = parcel.readInt() != 0
            isCompareceu = parcel.readInt() != 0
            isAcompanhado = parcel.readInt() != 0
            isInformarChegada = parcel.readInt() != 0
            // The nested creator reads its own fields inline from the same parcel, right after the
            // flag.
            prestadorServico = parcel.run { if (readInt() == 0) null else PrestadorServico.CREATOR.createFromParcel(this)}
            pessoaUnidade = parcel.run{ if (readInt() == 0) null else PessoaUnidade.CREATOR.createFromParcel(parcel)}
            // writeToParcel always writes the non-null visitante. The class loader lets
            // readParcelable locate Visitante's CREATOR.
            visitante = parcel.readParcelable<Visitante>(PrevisaoVisita::class.java.classLoader)!!
            area = parcel.readParcelable(PrevisaoVisita::class.java.classLoader)
            // Enums travel by name, so valueOf throws IllegalArgumentException if the string
            // matches no constant.
            tipoPrevisao = parcel.run{ if (readInt() == 0) null else TipoPrevisaoVisita.valueOf(parcel.readString()!!) }
            tipoValidacao = parcel.run{ if (readInt() == 0) null else TipoValidacaoPrevisaoVisita.valueOf(parcel.readString()!!) }
            prestador = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
                idPrevisaoVisita?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
            writeInt(idArea)
            writeString(dataInicio)
            writeString(horaInicio)
            writeString(horaFim)
            writeString(dataFim)
            writeString(observacao)
            writeInt(if (isAtivo) 1 else 0)
            writeInt(if (isVaiRetornar) 1 else 0)
            writeInt(if (isEnviarChaveVirtual) 1 else 0)
            writeInt(if (isCompareceu) 1 else 0)
            writeInt(if (isAcompanhado) 1 else 0)
            writeInt(if (isInformarChegada) 1 else 0)
            prestadorServico?.let {
                writeInt(1)
                it.writeToParcel(this,flags)
            } ?: writeInt(0)
            pessoaUnidade?.let {
                writeInt(1)
                it.writeToParcel(this,flags)
            } ?: writeInt(0)
                // writeParcelable stores the class name and handles a null area, which the
                // constructor's readParcelable returns as null.
                writeParcelable(visitante,flags)
                writeParcelable(area,flags)
            tipoPrevisao?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            tipoValidacao?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeInt(if (prestador) 1 else 0)
        }
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Backs the CREATOR field and routes to the private Parcel constructor.
     */
    class Creator : Parcelable.Creator<PrevisaoVisita> {
        override fun createFromParcel(parcel: Parcel): PrevisaoVisita {
            return PrevisaoVisita(parcel)
        }

        override fun newArray(size: Int): Array<PrevisaoVisita?> {
            return arrayOfNulls(size)
        }
    }
}
