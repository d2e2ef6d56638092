package com.talbelia.center.model

import com.google.gson.Gson
import com.talbelia.center.helper.SharedPreferencesHelper

/**
 * A resposta do servidor com a chave virtual (ou a imagem do teste de câmera) em mensagem. No
 * companion, os links que a portaria guarda para compartilhar quando o fluxo volta ao menu.
 */
class ChaveVirtual(
    linkVisitante: String? = null,
    var telefone: String? = null,
    var mensagem: String? = null
) {
    var link: String? = linkVisitante

    companion object {
        private const val SP_LINK_CHAVE_VIRTUAL = "sp_link_chave_virtual"
        private const val SP_LINK_VISITANTE = "sp_link_visitante"
        private const val SP_LINK_LISTA_CONVIDADOS = "sp_link_lista_convidados"

        private val preferences get() = SharedPreferencesHelper.sharedPreferences

        fun linkChaveVirtual(): String? = preferences.getString(SP_LINK_CHAVE_VIRTUAL, null)

        fun salvarLinkChaveVirtual(link: String) {
            preferences.edit().putString(SP_LINK_CHAVE_VIRTUAL, link).apply()
        }

        fun limparLinkChaveVirtual() = SharedPreferencesHelper.remove(SP_LINK_CHAVE_VIRTUAL)

        /** O link e o telefone do visitante; null quando nada foi salvo ou o JSON não pôde ser lido. */
        fun linkVisitante(): ChaveVirtual? = try {
            preferences.getString(SP_LINK_VISITANTE, null)?.let { Gson().fromJson(it, ChaveVirtual::class.java) }
        } catch (e: Exception) {
            null
        }

        fun salvarLinkVisitante(chaveVirtual: ChaveVirtual) {
            preferences.edit().putString(SP_LINK_VISITANTE, Gson().toJson(chaveVirtual)).apply()
        }

        fun limparLinkVisitante() = SharedPreferencesHelper.remove(SP_LINK_VISITANTE)

        fun linkListaConvidados(): String? = preferences.getString(SP_LINK_LISTA_CONVIDADOS, null)

        fun limparLinkListaConvidados() = SharedPreferencesHelper.remove(SP_LINK_LISTA_CONVIDADOS)

        /** Apaga os três links guardados. */
        fun cleanAllInviteList() {
            limparLinkChaveVirtual()
            limparLinkVisitante()
            limparLinkListaConvidados()
        }
    }
}
