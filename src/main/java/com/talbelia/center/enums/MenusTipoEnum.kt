/*
 * Menu type marker enum with the single constant MORADOR_FACIAL.
 */
package com.talbelia.center.enums

enum class MenusTipoEnum {
    MORADOR_FACIAL
}
