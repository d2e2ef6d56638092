package com.talbelia.center.enums

/**
 * Filter of the packages list: value is the "entregue" flag sent to the server, null for both.
 */
enum class TipoCorrespondencia(val value: Boolean?) {
    AMBAS(null),
    ENTREGUE(true),
    NAO_ENTREGUE(false)
}
