/*
 * Holds a visitor record that Gson fills from JSON, where the id key goes into idVisitante, and
 * that Android can pass between components as a Parcelable. Every nullable string property reads
 * back as an empty string, so callers such as nomeCompleto never see null. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR connects them for the
 * framework.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Visitante() : Parcelable {

    @SerializedName("id")
    var idVisitante: Int? = null
    var isBloqueado: Boolean = false
    /**
     * The getter turns a stored null into an empty string, while the setter still stores null; the
     * other string properties work the same way.
     */
    var nome: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }
    var sobrenome: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }
    var telefone: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }
    var email: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }
    /**
     * Starts as an empty string, not null, but a read gives an empty string either way.
     */
    var placa: String? = ""
        get() = field ?: ""
        set(value) {
            field = value
        }
    var documento: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }
    var cpf: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }
    var isCpfValido: Boolean = false
    var isRgValido: Boolean = false
    var estrangeiro: Boolean = false
    var foto: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }

    /**
     * Because the getters replace null, a null nome with sobrenome "Silva" gives " Silva", and two
     * nulls give a single space.
     */
    fun nomeCompleto(): String {
        return "${this.nome} ${this.sobrenome}"
    }

    constructor(nome: String, telefone: String) : this() {
        this.nome = nome
        this.telefone = telefone
    }

    /**
     * Reads must follow writeToParcel's order exactly: id, blocked byte, the seven strings, then
     * the estrangeiro byte.
     */
    constructor(parcel: Parcel) : this() {
        idVisitante = parcel.readValue(Int::class.java.classLoader) as? Int
        isBloqueado = parcel.readByte().toInt() != 0
        nome = parcel.readString()
        sobrenome = parcel.readString()
        telefone = parcel.readString()
        email = parcel.readString()
        placa = parcel.readString()
        documento = parcel.readString()
        cpf = parcel.readString()
        estrangeiro = parcel.readByte().toInt() != 0
    }

    constructor(foto: String?) : this() {
        this.foto = foto
    }

    /**
     * Only these ten values are written, so isCpfValido, isRgValido and foto return to their
     * defaults after a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(idVisitante)
        parcel.writeByte(if (isBloqueado) 1 else 0)
        parcel.writeString(nome)
        parcel.writeString(sobrenome)
        parcel.writeString(telefone)
        parcel.writeString(email)
        parcel.writeString(placa)
        parcel.writeString(documento)
        parcel.writeString(cpf)
        parcel.writeByte(if (estrangeiro) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Visitante> {
        override fun createFromParcel(parcel: Parcel): Visitante {
            return Visitante(parcel)
        }

        override fun newArray(size: Int): Array<Visitante?> {
            return arrayOfNulls(size)
        }
    }

}
