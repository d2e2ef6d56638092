/*
 * Describes a unit with its division and optional situation, and parcels it field by field with
 * 0/1 presence flags before the nullable situation and division. The companion supplies display
 * labels that prefer the configured names and fall back to string resources.
 */
package com.talbelia.center.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.R
import com.talbelia.center.enums.SituacaoUnidade
import kotlin.jvm.JvmStatic

class Unidade(

    @SerializedName("id")
    val idUnidade: Int = 0,
    val idDivisao: Int = 0,
    val nome: String? = null,
    val type: String? = null,
    @SerializedName("situacao")
    var situacao: SituacaoUnidade? = null,
    @SerializedName("nomeDivisao")
    val bloco: String? = null,
    var divisao: Divisao? = null,
    val ramal: String? = null

) : Parcelable {

    /**
     * This throws if nome is null, so any unit shown through toString needs a name.
     */
    override fun toString() = nome!!

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idUnidade)
        parcel.writeInt(idDivisao)
        parcel.writeString(nome)
        parcel.writeString(type)
        if (situacao == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and restored with valueOf, so renaming a SituacaoUnidade
            // constant breaks reading parcels that hold the old name.
            parcel.writeString(situacao?.name)
        }
        parcel.writeString(bloco)
        if (divisao == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The division is written inline into the same parcel, so Divisao.CREATOR must consume
            // exactly what this writes before ramal is read.
            divisao?.writeToParcel(parcel, flags)
        }
        parcel.writeString(ramal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Unidade> = Creator()

        /**
         * Returns the configured unit label, or the R.string.unidade text when no configuration or
         * description is stored.
         */
        @JvmStatic
        fun rotuloUnidade(context: Context): String =
            Configuracoes.get()?.unidadeDescricao ?: context.getString(R.string.unidade)

        fun rotuloDivisao(context: Context): String =
            Configuracoes.get()?.divisaoDescricao ?: context.getString(R.string.divisao)
    }

    class Creator : Parcelable.Creator<Unidade> {
        override fun createFromParcel(parcel: Parcel): Unidade {
            return Unidade(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()== 0) null else SituacaoUnidade.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() != 0) Divisao.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Unidade?> {
            return arrayOfNulls(size)
        }
    }

}
