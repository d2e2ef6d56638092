/*
 * Menu entries with a title, an icon and a shortcut id that defaults to -1. Titles are computed
 * once, when the enum class initializes.
 */
package com.talbelia.center.enums

import androidx.annotation.DrawableRes
import com.talbelia.center.R
import com.talbelia.center.extension.string
import com.talbelia.center.model.TipoDocumentoAdmin

enum class MenusEnum( val titulo: String, @DrawableRes val resIdIcon: Int, val idAtalho: Int = -1) {
    FACIAL(string(R.string.cadastro_facial), R.drawable.ic_facial),
    DADOS_PESSOAIS(string(R.string.dados_pessoais), R.drawable.ic_dados_pessoais, 7),
    LGPD(TipoDocumentoAdmin.descLGPD(), R.drawable.ic_lgpd)
}
