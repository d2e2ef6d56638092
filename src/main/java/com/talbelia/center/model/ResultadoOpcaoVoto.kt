package com.talbelia.center.model

import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication

/**
 * Vote count of one option. color is not sent by the server; screens fill it to tell the options
 * apart.
 */
class ResultadoOpcaoVoto(
    var descricao: String? = null,
    var quantidadeVotos: Int? = null,
    var color: Int = 0
) {
    companion object {
        /**
         * The fixed answers come from the server as keys (SIM, NAO, ABSTENCAO); they are replaced
         * in place by their translated labels. Other descriptions are kept. Returns the same list.
         */
        fun getListTraducao(list: MutableList<ResultadoOpcaoVoto>): MutableList<ResultadoOpcaoVoto> {
            val context = ScondApplication.appContext
            list.forEach {
                when (it.descricao?.uppercase()) {
                    "SIM" -> it.descricao = context.getString(R.string.assembleia_voto_sim)
                    "NAO" -> it.descricao = context.getString(R.string.assembleia_voto_nao)
                    "ABSTENCAO" -> it.descricao = context.getString(R.string.assembleia_voto_abstencao)
                }
            }
            return list
        }
    }
}
