/*
 * One entry in a batch request. The guest id, its record type and the phone number are required,
 * while nome and sobrenome may be left as null.
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

data class WhatsAppRecipientRequest(

    @SerializedName("convidadoId")
    val convidadoId: Int,

    @SerializedName("convidadoType")
    val convidadoType: WhatsAppConvidadoType,

    @SerializedName("recipientPhone")
    val recipientPhone: String,

    @SerializedName("nome")
    val nome: String? = null,

    @SerializedName("sobrenome")
    val sobrenome: String? = null
)
