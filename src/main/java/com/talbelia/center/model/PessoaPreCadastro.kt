/*
 * Moves the pre-registration resident through a Parcel as five nullable strings followed by the
 * foreign flag. writeToParcel and CREATOR.createFromParcel must keep the same order, because the
 * Parcel carries no field names.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * O morador no pré-cadastro de uma unidade. cpfCnpj guarda o CPF e documento o RG (ou os
 * documentos de estrangeiro quando isEstrangeira).
 */
class PessoaPreCadastro(
    var telefone: String? = null,
    @SerializedName("telefone2")
    var celular: String? = null,
    var cpfCnpj: String? = null,
    var documento: String? = null,
    var fotoFacial: String? = null,
    @SerializedName("estrangeira")
    var isEstrangeira: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * celular goes second, after telefone, although its JSON key is telefone2; changing this order
     * without matching createFromParcel would swap the two phones.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(telefone)
        dest.writeString(celular)
        dest.writeString(cpfCnpj)
        dest.writeString(documento)
        dest.writeString(fotoFacial)
        // The boolean is stored as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (isEstrangeira) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PessoaPreCadastro> = object : Parcelable.Creator<PessoaPreCadastro> {
            override fun createFromParcel(parcel: Parcel): PessoaPreCadastro = PessoaPreCadastro(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PessoaPreCadastro?> = arrayOfNulls(size)
        }
    }
}
