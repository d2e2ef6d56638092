package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/** Um convidado de uma lista de convidados. */
class Convidado(
    var idConvidado: Int? = null,
    var nome: String? = null,
    var sobrenome: String? = null,
    var email: String? = null,
    var placa: String? = null,
    var telefone: String? = null,
    var cpf: String? = null,
    var documento: String? = null,
    var foto: String? = null,
    var visitanteListaConvidadosId: UUID? = null
) : Parcelable {

    /** A previsão de visita que a lista criou para o convidado (o convite vai por ela). */
    var visitanteListaConvidadosPrevisaoVisitaId: Int? = null

    /** Nome e sobrenome, sem espaço sobrando quando falta um deles. */
    val nomeCompleto: String
        get() = listOfNotNull(nome, sobrenome).filter { it.isNotBlank() }.joinToString(" ")

    val primeiraLetraNome: String
        get() = nomeCompleto.take(1).uppercase()

    /** O telefone, ou o e-mail quando não há telefone. */
    fun contato(): String? = telefone?.takeIf { it.isNotBlank() } ?: email

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(idConvidado)
        parcel.writeString(nome)
        parcel.writeString(sobrenome)
        parcel.writeString(email)
        parcel.writeString(placa)
        parcel.writeString(telefone)
        parcel.writeString(cpf)
        parcel.writeString(documento)
        parcel.writeString(foto)
        parcel.writeValue(visitanteListaConvidadosId)
        parcel.writeValue(visitanteListaConvidadosPrevisaoVisitaId)
    }

    companion object {
        /** Um contato da agenda do aparelho: (nome, telefone, e-mail). */
        fun tripleToConvidado(contato: Triple<String, String, String?>): Convidado =
            Convidado(nome = contato.first, telefone = contato.second, email = contato.third)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Convidado> {
            override fun createFromParcel(parcel: Parcel) = Convidado(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(UUID::class.java.classLoader) as UUID?
            ).apply {
                visitanteListaConvidadosPrevisaoVisitaId = parcel.readValue(Int::class.java.classLoader) as Int?
            }

            override fun newArray(size: Int): Array<Convidado?> = arrayOfNulls(size)
        }
    }
}
