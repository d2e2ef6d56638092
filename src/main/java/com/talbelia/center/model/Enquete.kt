package com.talbelia.center.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.auth.Permission
import com.talbelia.center.enums.EnqueteVotoEnum
import com.talbelia.center.helper.SharedPreferencesHelper

/**
 * A poll. While a new poll is built step by step, the draft lives in the preferences under
 * SP_ENQUETE (salvar / get / limparSP). votar, edit and multiUnidade come from the server for the
 * logged-in person.
 */
class Enquete(
    @SerializedName("id")
    var idEnquete: Int? = null,
    var titulo: String? = null,
    var descricao: String? = null,
    var dataInicio: String? = null,
    var dataFim: String? = null,
    var quemPodeVotar: EnqueteVotoEnum? = null,
    var opcoesVoto: MutableList<EnqueteOpcaoVoto> = ArrayList(),
    var votar: Boolean = false,
    var edit: Boolean = false,
    var multiUnidade: Boolean = false,
    var pessoaUnidadesVoto: MutableList<EnqueteVotoPessoaUnidade> = ArrayList(),
    var votos: List<EnqueteVotoPessoaUnidade> = ArrayList(),
    var resultados: List<ResultadoOpcaoVoto> = ArrayList()
) {

    fun salvar() {
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString(SP_ENQUETE, Gson().toJson(this))
            .apply()
    }

    companion object {
        private const val SP_ENQUETE = "SP_ENQUETE"

        /**
         * The stored draft, or a new Enquete when there is none or it can't be read.
         */
        fun get(): Enquete = try {
            SharedPreferencesHelper.sharedPreferences.getString(SP_ENQUETE, null)
                ?.let { Gson().fromJson(it, Enquete::class.java) }
        } catch (e: Exception) {
            null
        } ?: Enquete()

        fun limparSP() {
            SharedPreferencesHelper.remove(SP_ENQUETE)
        }

        fun iscriar(): Boolean = Permission.hasPermission("135_C")

        val isEditar: Boolean
            get() = Permission.hasPermission("135_U")

        val isDeletar: Boolean
            get() = Permission.hasPermission("135_D")

        val isvisualizar: Boolean
            get() = Permission.hasPermission("135_R")
    }
}
