package com.talbelia.center.ui.activity.novaPessoa

/**
 * Steps of the new resident flow after the name step.
 */
enum class MoradorEtapas {
    CPF_EMAIL,
    TELEFONE_PROFISSAO,
    RESPONSAVEL,
    SEGURANCA,
    FOTO_FACIAL
}
