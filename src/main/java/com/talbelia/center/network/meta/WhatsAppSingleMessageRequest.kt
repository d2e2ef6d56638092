/*
 * Request body naming one guest, a target and recipient phone, with optional first and last names.
 */
package com.talbelia.center.network.meta

data class WhatsAppSingleMessageRequest(
    val convidadoId: Int,
    val convidadoType: String,
    val target: String,
    val recipientPhone: String,
    val nome: String? = null,
    val sobrenome: String? = null
)
