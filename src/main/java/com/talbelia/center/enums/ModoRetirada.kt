package com.talbelia.center.enums

/**
 * How a package is handed over: with a signature, from a locker, or with a pickup code.
 */
enum class ModoRetirada {
    ASSINATURA,
    LOCKER,
    CODIGO
}
