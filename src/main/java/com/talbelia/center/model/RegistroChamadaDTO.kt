package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

/** A duração, em segundos, de uma chamada atendida no ramal. */
class RegistroChamadaDTO(
    @SerializedName("ramal") val ramal: String?,
    @SerializedName("duracao") val duracao: Int
)
