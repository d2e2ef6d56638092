/*
 * Pairs a pre-registered owner with a unit and parcels all three nullable fields, each behind a
 * 0/1 presence flag.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UnidadePreCadastro(
    @SerializedName("id")
    var idUnidadePreCadastro: Int? = null,
    var proprietario: PessoaPreCadastro? = null,
    var unidade: Unidade? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written before its value, and createFromParcel reads the same flags in the
        // same order; writing a field without its flag would shift every later read.
        if (idUnidadePreCadastro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idUnidadePreCadastro!!)
        }
        if (proprietario == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            proprietario?.writeToParcel(parcel, flags)
        }
        if (unidade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline into this parcel, so the owner's and the unit's
            // own Creators read their data in place before the next field.
            unidade!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnidadePreCadastro> = Creator()
    }

    class Creator : Parcelable.Creator<UnidadePreCadastro> {
        override fun createFromParcel(parcel: Parcel): UnidadePreCadastro {
            return UnidadePreCadastro(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PessoaPreCadastro.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Unidade.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<UnidadePreCadastro?> {
            return arrayOfNulls(size)
        }
    }
}
