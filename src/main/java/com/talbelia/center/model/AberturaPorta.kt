package com.talbelia.center.model

import com.talbelia.center.enums.TipoAcionamento

/**
 * The request to open a door: the door, where the user stands (as text), how it was triggered
 * and, for turnstiles, the direction.
 */
class AberturaPorta(
    val idPorta: Int,
    val latitude: String,
    val longitude: String,
    val tipoAcionamento: TipoAcionamento? = null,
    val sentido: Int? = null
)
