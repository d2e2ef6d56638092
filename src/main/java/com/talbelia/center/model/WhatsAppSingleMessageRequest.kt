/*
 * Gson request body for sending one WhatsApp message; each @SerializedName key matches its
 * property name, so renaming a property leaves the JSON key unchanged.
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

/**
 * Only the first four fields are required; the rest default to null, and Gson omits null fields
 * when serializing unless serializeNulls is enabled.
 */
data class WhatsAppSingleMessageRequest(
    @SerializedName("convidadoId") val convidadoId: Int,
    @SerializedName("convidadoType") val convidadoType: WhatsAppConvidadoType,
    @SerializedName("target") val target: WhatsAppMessageTarget,
    @SerializedName("recipientPhone") val recipientPhone: String,
    @SerializedName("nome") val nome: String? = null,
    @SerializedName("sobrenome") val sobrenome: String? = null,
    @SerializedName("textBody") val textBody: String? = null,
    @SerializedName("previewUrl") val previewUrl: Boolean? = null,
    @SerializedName("metadata") val metadata: Map<String, String?>? = null,
)
