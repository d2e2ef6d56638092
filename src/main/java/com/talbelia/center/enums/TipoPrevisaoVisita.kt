package com.talbelia.center.enums

enum class TipoPrevisaoVisita {
    VISITANTE, PRESTADOR, CONVIDADOS;

    val isPrestador: Boolean
        get() = this == PRESTADOR

    val isVisitante: Boolean
        get() = this == VISITANTE

    @get:JvmName("convidado")
    val isConvidado: Boolean
        get() = this == CONVIDADOS

    /** O mesmo que a propriedade: umas telas leem isConvidado, outras chamam isConvidado(). */
    fun isConvidado(): Boolean = isConvidado
}
