package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the call log: who called (the intercom), when, for how long (seconds) and whether
 * it was answered.
 */
class RegistroChamada(
    @SerializedName("id")
    var idRegistroChamada: Int? = null,
    var nomeInterfone: String? = null,
    var ramal: String? = null,
    var dataAsString: String? = null,
    var duracao: Int? = null,
    var atendida: Boolean = false
)
