package com.talbelia.center.enums

/**
 * The module a row's actions belong to.
 */
enum class ModulosEnum {
    PREVISAO_VISITA
}
