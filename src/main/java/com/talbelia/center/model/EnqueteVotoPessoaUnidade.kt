package com.talbelia.center.model

import android.content.Context
import com.talbelia.center.R

/**
 * A unit through which the person can vote, with the vote already given (voto is null when none).
 * descricao names the person and unit; toString returns it, so spinners and lists show it.
 */
class EnqueteVotoPessoaUnidade(
    var descricao: String? = null,
    var pessoaUnidade: PessoaUnidade? = null,
    var voto: EnqueteVoto? = null
) {
    override fun toString(): String = descricao ?: ""

    companion object {
        /**
         * The placeholder put first in the unit spinner; it has no pessoaUnidade.
         */
        fun selecioneSpinner(context: Context) =
            EnqueteVotoPessoaUnidade(descricao = context.getString(R.string.enquete_selecione_unidade))
    }
}
