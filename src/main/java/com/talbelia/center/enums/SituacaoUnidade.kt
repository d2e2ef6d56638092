/*
 * Unit occupancy states; each constant keeps a string resource id, and nome turns it into text on
 * every read.
 */
package com.talbelia.center.enums

import androidx.annotation.StringRes
import com.talbelia.center.R
import com.talbelia.center.extension.string

enum class SituacaoUnidade(@StringRes private val nomeRes: Int) {
    RESIDENCIA(R.string.residencia), ALUGADO(R.string.alugado), DESOCUPADO(R.string.desocupado);

    /** O nome mostrado na tela. */
    val nome: String
        get() = string(nomeRes)
}
