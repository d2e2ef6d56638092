/*
 * Holds a visitor self-registration record that travels between Android components as a Parcelable
 * and is stored as JSON under the single key "SP_CONVIDADO" in the app's shared preferences.
 * salvar writes the whole object with Gson, get reads it back (first moving any copy left in the
 * "scondApp" preferences file), and remove deletes the key. The remaining helpers derive the
 * display name, the visitor type and the weekday flags from this record or from other models.
 */
package com.talbelia.center.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.enums.TipoValidacaoPrevisaoVisita
import com.talbelia.center.helper.SharedPreferencesHelper
import kotlinx.parcelize.Parcelize

@Parcelize
class AutoCadastroVisitante(

    @SerializedName("id")
    var idAutoCadastro: Int? = null,

    var idArea: Int? = null,
    var dataInicio: String? = null,
    var horaInicio: String? = null,
    var horaFim: String? = null,
    var dataFim: String? = null,
    var nome: String? = null,
    var sobrenome: String? = null,
    var telefone: String? = null,
    var foto: String? = null,
    var fotoFacial: String? = null,
    var linkVisitante: String? = null,
    var tipoVisitante: TipoPrevisaoVisita? = null,

    var listaConvidados: ListaConvidados? = null,

    var prestador: Boolean = false,

    var cadastroRapido: Boolean = false,

    var cadRealizado: Boolean = false,

    var estrangeiro: Boolean = false,

    var tipoValidacao: TipoValidacaoPrevisaoVisita? = null,

    var maxVisitanteMes: Int? = null,

    var nomeResponsavel: String? = null,

    @SerializedName("acompanhado")
    var isAcompanhado: Boolean = false,

    @SerializedName("informarChegada")
    var isInformarChegada: Boolean = false,

    @SerializedName("domingo")
    var isDomingo: Boolean = false,

    @SerializedName("segunda")
    var isSegunda: Boolean = false,

    @SerializedName("terca")
    var isTerca: Boolean = false,

    @SerializedName("quarta")
    var isQuarta: Boolean = false,

    @SerializedName("quinta")
    var isQuinta: Boolean = false,

    @SerializedName("sexta")
    var isSexta: Boolean = false,

    @SerializedName("sabado")
    var isSabado: Boolean = false
) : Parcelable {

    /**
     * Adds a single space and sobrenome only when sobrenome is non-null; otherwise returns nome
     * alone, which may itself be null.
     */
    fun nomeCompleto(): String? =
        if (sobrenome != null) {
            "$nome ${sobrenome}"
        } else {
            nome
        }

    fun setTipo(isPrestadorServico: Boolean = false) {
        // Only PRESTADOR or VISITANTE can be set here, so a record typed through this method never
        // makes isConvidado true.
        tipoVisitante = if (isPrestadorServico)
            TipoPrevisaoVisita.PRESTADOR
        else
            TipoPrevisaoVisita.VISITANTE
    }

    fun salvar() {
        val editor = SharedPreferencesHelper.sharedPreferences.edit()
        // Gson writes the fields under their SerializedName keys, such as "id" and "domingo", and
        // get reads the same names back.
        editor.putString("SP_CONVIDADO", Gson().toJson(this))
        editor.apply()
    }

    fun isConvidado(): Boolean {
        return tipoVisitante == TipoPrevisaoVisita.CONVIDADOS
    }

    /**
     * Overwrites all seven weekday flags with the provider's values, including turning existing
     * true flags off.
     */
    fun setDiasSemana(prestador: PrestadorServico) {
        isSegunda = prestador.isSegunda
        isTerca = prestador.isTerca
        isQuarta = prestador.isQuarta
        isQuinta = prestador.isQuinta
        isSexta = prestador.isSexta
        isSabado = prestador.isSabado
        isDomingo = prestador.isDomingo
    }

    companion object {

        fun get(): AutoCadastroVisitante {
            // The old preferences file is opened on every call, even when nothing remains to
            // migrate.
            val preferenciasAntigas = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            var visitante: AutoCadastroVisitante? = null
            try {
                // Moves a value still kept in the old preferences file over to the current one
                val antigo = if (SharedPreferencesHelper.migrateFromOldPrefs("SP_CONVIDADO", preferenciasAntigas!!))
                    preferenciasAntigas.getString("SP_CONVIDADO", null)
                else
                    null
                if (antigo != null) {
                    // The value is written to the current preferences before it is removed from
                    // the old file, so the JSON stays stored in at least one file at each step.
                    val editor = SharedPreferencesHelper.sharedPreferences.edit()
                    editor.putString("SP_CONVIDADO", antigo)
                    editor.apply()
                    preferenciasAntigas.edit().remove("SP_CONVIDADO").apply()
                    visitante = Gson().fromJson(antigo, AutoCadastroVisitante::class.java)
                } else {
                    val json = SharedPreferencesHelper.sharedPreferences.getString("SP_CONVIDADO", null)
                    if (json != null) {
                        visitante = Gson().fromJson(json, AutoCadastroVisitante::class.java)
                    }
                }
            } catch (e: Exception) {
            }
            // Any exception in the try, such as malformed JSON, is swallowed, so callers always
            // receive a non-null record: a fresh default one when nothing could be read.
            return visitante ?: AutoCadastroVisitante()
        }

        fun remove() {
            SharedPreferencesHelper.remove("SP_CONVIDADO")
        }

        /**
         * Copies fields by serializing the Convidado and parsing the JSON as this class, so only
         * JSON names the two types share carry over and the rest keep their defaults. nome and
         * sobrenome are then assigned directly.
         */
        fun Convidado.convidadoToAutoCadastro(): AutoCadastroVisitante {
            val criterio = GsonBuilder().create()
            val json = criterio.toJson(this)
            val autoCadastro =  criterio.fromJson(json, AutoCadastroVisitante::class.java)
            autoCadastro.nome = this.nome
            autoCadastro.sobrenome = this.sobrenome
            return autoCadastro
        }
    }
}
