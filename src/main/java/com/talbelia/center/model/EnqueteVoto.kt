package com.talbelia.center.model

/**
 * A vote of one unit of the person for one option.
 */
class EnqueteVoto(
    var enqueteOpcaoVotoId: Int? = null,
    var pessoaUnidadeId: Int? = null,
    var enqueteOpcaoVoto: EnqueteOpcaoVoto? = null
)
