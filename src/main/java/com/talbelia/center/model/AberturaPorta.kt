package com.talbelia.center.model

import com.google.gson.annotations.SerializedName
import com.talbelia.center.enums.TipoAcionamento

/** O pedido de abertura de uma porta, com a posição do aparelho para a checagem de raio. */
class AberturaPorta(
    @SerializedName("portaId") val idPorta: Int,
    val latitude: String,
    val longitude: String,
    val tipoAcionamento: TipoAcionamento? = null,
    val sentido: Int? = null
)
