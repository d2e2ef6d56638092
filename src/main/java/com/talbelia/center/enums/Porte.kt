package com.talbelia.center.enums

/**
 * Pet size; nome is the label shown in lists.
 */
enum class Porte(val nome: String) {
    MINI("Mini"),
    PEQUENO("Pequeno"),
    MEDIO("Médio"),
    GRANDE("Grande")
}
