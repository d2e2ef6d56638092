package com.talbelia.center.viewModel

enum class AceiteLGPDEnum {
    ACEITOU, VOLTAR, ERROR
}
