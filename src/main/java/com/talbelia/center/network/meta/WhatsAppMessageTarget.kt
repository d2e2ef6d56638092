/*
 * Target strings; the first two equal WhatsAppConvidadoType's values, and LISTA_CONVIDADOS is
 * extra.
 */
package com.talbelia.center.network.meta

object WhatsAppMessageTarget {
    const val PREVISAO_VISITA = "PREVISAO_VISITA"
    const val VISITANTE_PRE_CADASTRO = "VISITANTE_PRE_CADASTRO"
    const val LISTA_CONVIDADOS = "LISTA_CONVIDADOS"
}
