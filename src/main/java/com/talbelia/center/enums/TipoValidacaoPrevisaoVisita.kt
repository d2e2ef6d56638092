package com.talbelia.center.enums

/**
 * How a visit forecast's hours are checked: within a daily time window, or over one period from
 * the start date and hour to the end date and hour.
 */
enum class TipoValidacaoPrevisaoVisita {
    FAIXA_HORARIO,
    PERIODO;

    val isPeriodo: Boolean get() = this == PERIODO
}
