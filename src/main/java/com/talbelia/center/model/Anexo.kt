package com.talbelia.center.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.talbelia.center.helper.Upload

/**
 * Um arquivo baixado do servidor em base64. A ata da assembleia vem em ata/nomeAta em vez de
 * base64/nome.
 */
class Anexo(
    var nome: String? = null,
    var base64: String = "",
    var nomeAta: String? = null,
    var ata: String? = null,
    var idChamadoAnexo: Int? = null
) : Parcelable {

    /** O id do anexo de um documento (usado para removê-lo). */
    var idDocumentoAnexo: Int? = null

    /** O id do anexo de um recado (usado para removê-lo). */
    var idRecadoAnexo: Int? = null

    /** Grava o arquivo com o nome dado e o abre (ata quando não há base64). */
    fun abrirAnexo(context: Context, nome: String?) {
        Upload.abrirAnexo(context, nome.orEmpty(), base64.ifEmpty { ata.orEmpty() })
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nome)
        dest.writeString(base64)
        dest.writeString(nomeAta)
        dest.writeString(ata)
        dest.writeValue(idChamadoAnexo)
        dest.writeValue(idDocumentoAnexo)
        dest.writeValue(idRecadoAnexo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Anexo> = object : Parcelable.Creator<Anexo> {
            override fun createFromParcel(parcel: Parcel): Anexo = Anexo(
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            ).apply {
                idDocumentoAnexo = parcel.readValue(Int::class.java.classLoader) as? Int
                idRecadoAnexo = parcel.readValue(Int::class.java.classLoader) as? Int
            }

            override fun newArray(size: Int): Array<Anexo?> = arrayOfNulls(size)
        }
    }
}
