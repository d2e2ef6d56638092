package com.talbelia.center.network.enquete

/**
 * Which endpoint EnqueteManager reads a single poll from: the poll to edit, the poll to vote on,
 * or its results.
 */
enum class getEnqueteEnum {
    BUSCAR,
    VISUALIZAR,
    RESULTADO
}
