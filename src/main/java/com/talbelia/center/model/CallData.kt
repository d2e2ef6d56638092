/*
 * Immutable bundle of call details with up to two interphone camera entries; every field defaults
 * to null.
 */
package com.talbelia.center.model

data class CallData(
    val ramalDestino: String? = null,
    val nome: String? = null,
    val urlI: String? = null,
    val portaI: Int? = null,
    val portaId: String? = null,
    val porta2Id: String? = null,
    val cameraVMS1: InterfoneCamera? = null,
    val cameraVMS2: InterfoneCamera? = null
)
