package com.talbelia.center.enums

enum class SituacaoUnidade {
    RESIDENCIA, ALUGADO, DESOCUPADO
}
