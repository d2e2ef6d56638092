/*
 * Three visit forecast kinds; each is-property is true for exactly one constant.
 */
package com.talbelia.center.enums

enum class TipoPrevisaoVisita {
    VISITANTE, PRESTADOR, CONVIDADOS;

    val isPrestador: Boolean
        get() = this == PRESTADOR

    val isVisitante: Boolean
        get() = this == VISITANTE

    val isConvidado: Boolean
        get() = this == CONVIDADOS
}
