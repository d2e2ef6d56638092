package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.R
import com.talbelia.center.enums.Genero
import com.talbelia.center.enums.Porte
import kotlinx.parcelize.Parcelize

@Parcelize
class Pet(
    @SerializedName("id")
    var idPet: Int = 0,
    var nome: String? = null,
    var especie: String? = null,
    var raca: String? = null,
    var cor: String? = null,
    var observacao: String? = null,
    var idade: Int? = null,
    var identificacao: String? = null,
    var validadeVacinacao: String? = null,
    var documentoVacinacao: String? = null,
    var nomeDocumentoVacinacao: String? = null,
    var foto: String? = null,
    var genero: Genero? = null,
    var porte: Porte? = null,
    var pessoaUnidade: PessoaUnidade? = null,
    var ativo: Boolean = false
) : Parcelable {

    /**
     * Radio button id of the current gender, or null when there is none.
     */
    fun setIdGeneroSelecionado(): Int? = when (genero) {
        Genero.FEMEA -> R.id.radio_femea
        Genero.MACHO -> R.id.radio_macho
        null -> null
    }

    /**
     * Radio button id of the current size, or null when there is none.
     */
    fun setIdPorteSelecionado(): Int? = when (porte) {
        Porte.MINI -> R.id.radio_mini
        Porte.PEQUENO -> R.id.radio_pequeno
        Porte.MEDIO -> R.id.radio_medio
        Porte.GRANDE -> R.id.radio_grande
        null -> null
    }

    companion object {
        /**
         * Maps a checked radio id back to its gender; an unknown id gives null.
         */
        fun getGenero(idRadio: Int): Genero? = when (idRadio) {
            R.id.radio_femea -> Genero.FEMEA
            R.id.radio_macho -> Genero.MACHO
            else -> null
        }

        fun getPorte(idRadio: Int): Porte? = when (idRadio) {
            R.id.radio_mini -> Porte.MINI
            R.id.radio_pequeno -> Porte.PEQUENO
            R.id.radio_medio -> Porte.MEDIO
            R.id.radio_grande -> Porte.GRANDE
            else -> null
        }
    }
}
