/*
 * One batch recipient; nome and sobrenome are optional and default to null.
 */
package com.talbelia.center.network.meta

data class WhatsAppRecipientRequest(
    val convidadoId: Int,
    val convidadoType: String,
    val recipientPhone: String,

    val nome: String? = null,
    val sobrenome: String? = null
)
