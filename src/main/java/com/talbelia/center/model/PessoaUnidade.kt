package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Link between a person and a unit. The current one is taken from the logged person: the first
 * link still open (no dataFim).
 */
class PessoaUnidade(
    @SerializedName("id")
    var idPessoaUnidade: Int? = null,
    var unidade: Unidade? = null,
    @SerializedName("responsavel")
    var isResponsavel: Boolean = false,
    var dataFim: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (idPessoaUnidade == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(idPessoaUnidade!!)
        }
        if (unidade == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            unidade!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isResponsavel) 1 else 0)
        parcel.writeString(dataFim)
    }

    companion object CREATOR : Parcelable.Creator<PessoaUnidade> {
        override fun createFromParcel(parcel: Parcel): PessoaUnidade = PessoaUnidade(
            idPessoaUnidade = if (parcel.readInt() == 0) null else parcel.readInt(),
            unidade = if (parcel.readInt() == 0) null else Unidade.CREATOR.createFromParcel(parcel),
            isResponsavel = parcel.readInt() != 0,
            dataFim = parcel.readString()
        )

        override fun newArray(size: Int): Array<PessoaUnidade?> = arrayOfNulls(size)

        /**
         * Never null: without a logged person or an open link, an empty PessoaUnidade (null id)
         * is returned.
         */
        @get:JvmName("getPessoaUnidadeAtual")
        val pessoaUnidade: PessoaUnidade
            get() = getPessoaUnidade() ?: PessoaUnidade()

        /**
         * Read again from the stored logged person on each call, so callers may change the result.
         */
        fun getPessoaUnidade(): PessoaUnidade? =
            Pessoa.getPessoaLogada()?.pessoaUnidades?.firstOrNull { it.dataFim == null }

        fun isResponsavelPessoaUnidade(): Boolean = getPessoaUnidade()?.isResponsavel ?: false
    }
}
