/*
 * Gson writes and reads each constant as the string in its SerializedName, so renaming a constant
 * does not change the wire value.
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

/** Origem do registro do convidado. */
enum class WhatsAppConvidadoType {
    @SerializedName("VISITANTE_PRE_CADASTRO")
    VISITANTE_PRE_CADASTRO,

    @SerializedName("PREVISAO_VISITA")
    PREVISAO_VISITA
}
