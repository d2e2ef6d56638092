/*
 * Neighbourhood model filled by Gson; getNome returns an empty string, never null, when no name is
 * set.
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

class Bairro {

    @SerializedName("id")
    var idBairro: Int = 0
        private set
    private var nome: String? = null
    var cidade: Cidade? = null

    fun setNome(nome: String?) {
        this.nome = nome
    }

    fun getNome(): String {
        return nome ?: ""
    }
}
