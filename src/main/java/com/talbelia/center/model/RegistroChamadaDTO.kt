package com.talbelia.center.model

/**
 * The length, in seconds, of an answered intercom call, sent with the extension that called.
 */
class RegistroChamadaDTO(
    val ramal: String? = null,
    val duracao: Int = 0
)
