/*
 * Passes a person's document number and type between components as a Parcel; both strings may be
 * null.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

/** Um documento da pessoa (número e tipo, como TipoDocumentoAdmin o descreve). */
class PessoaDocumento(
    var documento: String?,
    var tipoDocumento: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel: documento first, then tipoDocumento.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documento)
        dest.writeString(tipoDocumento)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PessoaDocumento> = object : Parcelable.Creator<PessoaDocumento> {
            override fun createFromParcel(parcel: Parcel): PessoaDocumento =
                PessoaDocumento(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PessoaDocumento?> = arrayOfNulls(size)
        }
    }
}
