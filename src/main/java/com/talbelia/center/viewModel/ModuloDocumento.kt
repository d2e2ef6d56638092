package com.talbelia.center.viewModel

/** O cadastro a que o campo de documento pertence, que decide se ele é obrigatório. */
enum class ModuloDocumento {
    PESSOA, PRE_CADASTRO, PREVISAO_VISITA
}
