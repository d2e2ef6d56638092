package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

/**
 * A comment in the discussion of a pauta. When sending, only descricao and the pauta id are
 * filled; the author and date come back from the server.
 */
class AssembleiaPautaDiscuta(
    @SerializedName("id")
    var idDiscuta: Int? = null,
    var descricao: String? = null,
    var pauta: AssembleiaPauta? = null,
    var descricaoPessoaEUnidade: String? = null,
    var data: String? = null
)
