package com.talbelia.center.enums

enum class TipoPrevisaoVisita {
    VISITANTE, PRESTADOR, CONVIDADOS;

    val isPrestador: Boolean
        get() = this == PRESTADOR
}
