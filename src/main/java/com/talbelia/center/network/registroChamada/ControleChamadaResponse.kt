package com.talbelia.center.network.registroChamada

/**
 * Resposta da API que contém o status do recurso de controle de chamada.
 */
data class ControleChamadaResponse(
    val controleChamadaAtivo: Boolean = false
)
