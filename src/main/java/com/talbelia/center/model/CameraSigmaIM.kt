package com.talbelia.center.model

/**
 * Session of a SigmaIM camera: the stream URL and the token that the player sends with it.
 */
class CameraSigmaIM(
    val url: String? = null,
    val token: String? = null
)
