package com.talbelia.center.interfaces

import com.talbelia.center.model.ConfigSkin

/** Resultado da busca do skin do condomínio. */
interface DataValues {
    fun sucesso(configSkin: ConfigSkin)
    fun error(error: String)
}
