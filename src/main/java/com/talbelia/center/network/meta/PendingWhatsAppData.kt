package com.talbelia.center.network.meta

/**
 * Dados da mensagem WhatsApp pendente de envio, guardados por [PendingWhatsAppMessage].
 */
data class PendingWhatsAppData(
    val convidadoId: Int,
    val phone: String,
    val nome: String? = null,
    val sobrenome: String? = null,
    val isPreCadastro: Boolean = false
)
