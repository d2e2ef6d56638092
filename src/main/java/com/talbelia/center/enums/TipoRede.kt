package com.talbelia.center.enums

/**
 * The kind of network the device is on, as NetworkUtils.networkType reads it.
 */
enum class TipoRede {
    WIFI,
    DOIS_G,
    TRES_G,
    QUATRO_G
}
