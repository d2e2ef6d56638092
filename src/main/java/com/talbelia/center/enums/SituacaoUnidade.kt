package com.talbelia.center.enums

/**
 * Unit situation; nome is the label shown in the units list.
 */
enum class SituacaoUnidade(val nome: String) {
    RESIDENCIA("Residência"), ALUGADO("Alugado"), DESOCUPADO("Desocupado")
}
