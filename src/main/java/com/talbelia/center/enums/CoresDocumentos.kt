/*
 * Fixed palette of document colors, each pairing a localized name resource with a hex code that
 * color() parses into an ARGB int.
 */
package com.talbelia.center.enums

import android.graphics.Color
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication

enum class CoresDocumentos(var resId: Int, val codigoCor: String) {
    DEFAULT(R.string.default_cor,"#000000"),
    ROXO(R.string.roxo,"#975AFF"),
    VERDE(R.string.verde,"#40C057"),
    VERMELHO(R.string.vermelho,"#F55252"),
    AZUL(R.string.azul,"#2F8BE6"),
    LARANJA(R.string.laranja,"#F77E17"),
    CINZA(R.string.cinza,"#616D89"),
    PRATA(R.string.prata,"#9E9E9E");

    fun color() = Color.parseColor(codigoCor)

    fun nome() = ScondApplication.appContext.getString(resId)

    companion object {
        // Matches hex codes case-insensitively, so "#975aff" finds ROXO; any code outside the
        // palette returns null.
        operator fun get(codigoCor: String): CoresDocumentos? {
            for (cores in CoresDocumentos.values()) {
                if (cores.codigoCor.equals(codigoCor, true)) return cores
            }
            return null
        }

        fun corPadrao() = Color.parseColor(DEFAULT.codigoCor)
    }
}
