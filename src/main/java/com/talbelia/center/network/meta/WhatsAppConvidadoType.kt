/*
 * Convidado type strings; both values also appear in WhatsAppMessageTarget.
 */
package com.talbelia.center.network.meta

object WhatsAppConvidadoType {
    const val PREVISAO_VISITA = "PREVISAO_VISITA"
    const val VISITANTE_PRE_CADASTRO = "VISITANTE_PRE_CADASTRO"
}
