/*
 * JSON body for sendBatchMessage, with one target shared by every recipient.
 */
package com.talbelia.center.network.meta

data class WhatsAppBatchMessageRequest(
    val target: String,
    val recipients: List<WhatsAppRecipientRequest>
)
