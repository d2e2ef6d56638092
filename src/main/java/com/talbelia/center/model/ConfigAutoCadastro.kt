package com.talbelia.center.model

/**
 * Self-registration settings, read from Configuracoes.configAutoCadastro.
 */
class ConfigAutoCadastro(
    val prevVisitaRequerOkMorador: Boolean = false
)
