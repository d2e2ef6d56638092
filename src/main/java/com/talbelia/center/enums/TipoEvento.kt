package com.talbelia.center.enums

import com.talbelia.center.R

/**
 * Kind of an event, with the drawable and colour resources its button shows.
 */
enum class TipoEvento(val icone: Int, val cor: Int) {
    PANICO(R.drawable.ic_evento_panico, R.color.agendamento_vermelho)
}
