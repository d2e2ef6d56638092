package com.talbelia.center.enums

/**
 * Actions a booking row can send back to its screen.
 */
enum class AgendaAdapterEnum {
    EDITAR,
    CANCELAR,
    APROVAR,
    LISTA_CONVIDADOS
}
