package com.talbelia.center.enums

enum class TipoPrevisaoVisita {
    VISITANTE, PRESTADOR, CONVIDADOS;

    val isVisitante: Boolean get() = this == VISITANTE
    val isPrestador: Boolean get() = this == PRESTADOR
    val isConvidado: Boolean get() = this == CONVIDADOS
}
