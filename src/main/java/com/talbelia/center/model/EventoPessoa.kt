package com.talbelia.center.model

/**
 * An event sent by a person, with where it was sent from.
 */
class EventoPessoa(
    var evento: Evento? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
)
