/*
 * Gson maps each constant to the same string. It repeats both WhatsAppConvidadoType values and
 * adds LISTA_CONVIDADOS, which has no matching recipient type.
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

enum class WhatsAppMessageTarget {
    @SerializedName("VISITANTE_PRE_CADASTRO")
    VISITANTE_PRE_CADASTRO,

    @SerializedName("PREVISAO_VISITA")
    PREVISAO_VISITA,

    @SerializedName("LISTA_CONVIDADOS")
    LISTA_CONVIDADOS
}
