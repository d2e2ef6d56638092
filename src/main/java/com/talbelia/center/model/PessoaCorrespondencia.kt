package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The recipient, or the person who picked up, of a package.
 */
@Parcelize
class PessoaCorrespondencia(
    @SerializedName("id") var idPessoa: Int? = null,
    var nome: String? = null,
    var sobrenome: String? = null
) : Parcelable {

    fun nomeSobrenome(): String = listOfNotNull(nome, sobrenome).joinToString(" ")

    /**
     * Spinners show the name.
     */
    override fun toString(): String = nome.orEmpty()
}
