/*
 * Two constants; valueOf accepts only RESIDENCIAL or COMERCIAL and throws on any other text.
 */
package com.talbelia.center.enums

enum class TipoEndereco {
    RESIDENCIAL, COMERCIAL
}
