package com.talbelia.center.enums

/**
 * Pet gender; nome is the label shown in lists.
 */
enum class Genero(val nome: String) {
    FEMEA("Fêmea"),
    MACHO("Macho")
}
