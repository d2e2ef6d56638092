package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** O vínculo de uma pessoa com uma unidade; ativo enquanto não tem dataFim. */
class PessoaUnidade(
    @SerializedName("id")
    var idPessoaUnidade: Int? = null,
    var unidade: Unidade? = null,
    @SerializedName("responsavel")
    var isResponsavel: Boolean = false,
    var dataFim: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (idPessoaUnidade == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idPessoaUnidade!!)
        }
        if (unidade == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unidade!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isResponsavel) 1 else 0)
        dest.writeString(dataFim)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PessoaUnidade> = object : Parcelable.Creator<PessoaUnidade> {
            override fun createFromParcel(parcel: Parcel): PessoaUnidade = PessoaUnidade(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Unidade.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<PessoaUnidade?> = arrayOfNulls(size)
        }

        /** O primeiro vínculo ativo (sem dataFim) da pessoa logada; null quando não há. */
        @JvmStatic
        fun getPessoaUnidade(): PessoaUnidade? =
            Pessoa.getPessoaLogada()?.pessoaUnidades?.firstOrNull { it.dataFim == null }

        /** Como getPessoaUnidade(), mas um vínculo vazio quando não há. */
        @get:JvmName("pessoaUnidadeAtual")
        val pessoaUnidade: PessoaUnidade
            get() = getPessoaUnidade() ?: PessoaUnidade()

        fun isResponsavelPessoaUnidade(): Boolean = getPessoaUnidade()?.isResponsavel ?: false
    }
}
