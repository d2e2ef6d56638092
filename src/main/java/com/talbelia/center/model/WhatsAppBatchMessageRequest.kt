/*
 * Body that Gson serializes to send one WhatsApp message to many recipients. target and recipients
 * are required, and textBody, previewUrl and metadata default to null.
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

data class WhatsAppBatchMessageRequest(

    @SerializedName("target")
    val target: WhatsAppMessageTarget,

    @SerializedName("textBody")
    val textBody: String? = null,

    @SerializedName("previewUrl")
    val previewUrl: Boolean? = null,

    @SerializedName("metadata")
    val metadata: Map<String, String>? = null,

    @SerializedName("recipients")
    val recipients: List<WhatsAppRecipientRequest>
)
