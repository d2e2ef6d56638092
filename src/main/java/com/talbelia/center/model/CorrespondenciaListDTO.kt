/*
 * Holds one correspondence entry as listed by the server, with Gson mapping the JSON key "id" onto
 * idCorrespondencia. Its helpers cut the date and time out of dtRecebimentoAsString, decide
 * whether the pickup code may be shown to the logged-in person, and rebuild a full Correspondencia
 * with nested person, unit and division objects. Parcelable support writes each nullable Int or
 * nested object as a 0/1 presence flag followed by the value. createFromParcel must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CorrespondenciaListDTO(
    @SerializedName("id")
    var idCorrespondencia: Int? = null,
    var identificacao: String? = null,
    var observacao: String? = null,
    var obsRetirada: String? = null,
    var dtRetirada: String? = null,
    var destinatarioId: Int? = null,
    var destinatarioNome: String? = null,
    var pessoaRetiradaId: Int? = null,
    var pessoaRetiradaNome: String? = null,
    var dtRecebimento: String? = null,
    var documentoRetirada: String? = null,
    var codRetirada: String? = null,
    var modoRetirada: String? = null,
    var dtRecebimentoAsString: String? = null,
    var dtRetiradaAsString: String? = null,
    var entregue: Boolean = false,
    var unidadeId: Int? = null,
    var unidadeNome: String? = null,
    var divisaoNome: String? = null,
    var compartimento: Compartimento? = null,
    var dispositivo: Dispositivo? = null,
    var keyS3: String? = null,
    var entregaAutonomaId: Int? = null,
    var acionamentoId: Int? = null
) : Parcelable {

    /**
     * For a string of at least 16 characters this returns the five characters at indexes 11 to 15.
     * Otherwise it returns an empty string.
     */
    fun horarioRecebimento(): String {
        return horario(11, 16)
    }

    /**
     * Returns the first ten characters of dtRecebimentoAsString, or an empty string when the value
     * is null or shorter than ten.
     */
    fun dataRecebimento(): String {
        return horario(0, 10)
    }

    /**
     * substring excludes the end index. A null value throws through !! and a too-short string
     * throws an index error, and both are caught so callers get "" instead of a crash.
     */
    private fun horario(inicio: Int, fim: Int): String {
        return try {
            val data = this.dtRecebimentoAsString!!.substring(inicio, fim)
            data
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The code is shown only when the item's unit belongs to the logged-in person. With a device
     * present, Dispositivo.isModeloInteligente decides the result. With no device, the code is
     * shown whenever codRetirada is non-null.
     */
    fun mostrarCodigoRetirada(): Boolean {
        if (!isCorrespondenciaPertenceAUnidadeAdm()) return false
        return dispositivo?.let { Dispositivo.isModeloInteligente(it) } ?: run {
            codRetirada != null
        }
    }

    /**
     * Returns false if Pessoa.isUnidadeAssociada() is false, unidadeId is null, or there is no
     * logged-in person or unit list. Otherwise it returns true when any of that person's units has
     * an idUnidade equal to unidadeId.
     */
    private fun isCorrespondenciaPertenceAUnidadeAdm(): Boolean {
        if (!Pessoa.isUnidadeAssociada()) return false

        val idUnidade = unidadeId ?: return false
        return Pessoa.pessoaLogada?.pessoaUnidades?.any {
            it.unidade?.idUnidade == idUnidade
        } ?: false
    }

    /**
     * Any non-null dispositivo makes this true, without the model check used in
     * mostrarCodigoRetirada.
     */
    val isCorreioInteligente get() = dispositivo != null

    /**
     * The recipient and the pickup person are built only when their name is non-null, so a
     * non-null id with a null name is dropped. The unit needs unidadeId, and its Divisao needs
     * divisaoNome. The first thirteen arguments are positional and must follow the Correspondencia
     * constructor's order.
     */
    fun toCorrespondencia(): Correspondencia {
        val destinatario = destinatarioNome?.let {
            PessoaCorrespondencia(
                destinatarioId,
                it
            )
        }
        val pessoaRetirada = pessoaRetiradaNome?.let {
            PessoaCorrespondencia(
                pessoaRetiradaId,
                it
            )
        }
        val unidade = unidadeId?.let {
            Unidade(idUnidade = it, nome = unidadeNome, divisao = divisaoNome?.let { v -> Divisao(nome = v) })
        }

        return Correspondencia(
            idCorrespondencia,
            identificacao,
            observacao,
            obsRetirada,
            dtRetirada,
            destinatario,
            pessoaRetirada,
            dtRecebimento,
            documentoRetirada,
            codRetirada,
            modoRetirada,
            dtRecebimentoAsString,
            dtRetiradaAsString,
            entregue = entregue,
            unidade = unidade,
            compartimento = compartimento,
            dispositivo = dispositivo,
            keyS3 = keyS3,
            entregaAutonomaId = entregaAutonomaId,
            acionamentoId = acionamentoId
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorrespondenciaListDTO> =
            object : Parcelable.Creator<CorrespondenciaListDTO> {
                // Each nullable Int reads a flag first and reads the value only when the flag is
                // non-zero. Adding a field means inserting it at the same position here and in
                // writeToParcel, or every later read shifts.
                override fun createFromParcel(parcel: Parcel): CorrespondenciaListDTO {
                    return CorrespondenciaListDTO(
                        idCorrespondencia = if (parcel.readInt() != 0) parcel.readInt() else null,
                        identificacao = parcel.readString(),
                        observacao = parcel.readString(),
                        obsRetirada = parcel.readString(),
                        dtRetirada = parcel.readString(),
                        destinatarioId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        destinatarioNome = parcel.readString(),
                        pessoaRetiradaId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        pessoaRetiradaNome = parcel.readString(),
                        dtRecebimento = parcel.readString(),
                        documentoRetirada = parcel.readString(),
                        codRetirada = parcel.readString(),
                        modoRetirada = parcel.readString(),
                        dtRecebimentoAsString = parcel.readString(),
                        dtRetiradaAsString = parcel.readString(),
                        entregue = parcel.readInt() != 0,
                        unidadeId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        unidadeNome = parcel.readString(),
                        divisaoNome = parcel.readString(),
                        compartimento = if (parcel.readInt() != 0) Compartimento.CREATOR.createFromParcel(
                            parcel
                        ) else null,
                        dispositivo = if (parcel.readInt() != 0) Dispositivo.CREATOR.createFromParcel(parcel) else null,
                        keyS3 = parcel.readString(),
                        entregaAutonomaId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        acionamentoId = if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<CorrespondenciaListDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With unidadeId = 5 this writes 1 and then 5. With null it writes a single 0, which tells
     * createFromParcel to skip the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        idCorrespondencia?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(identificacao)
        parcel.writeString(observacao)
        parcel.writeString(obsRetirada)
        parcel.writeString(dtRetirada)
        destinatarioId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(destinatarioNome)

        pessoaRetiradaId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(pessoaRetiradaNome)

        parcel.writeString(dtRecebimento)
        parcel.writeString(documentoRetirada)
        parcel.writeString(codRetirada)
        parcel.writeString(modoRetirada)
        parcel.writeString(dtRecebimentoAsString)
        parcel.writeString(dtRetiradaAsString)
        // The Boolean is stored as 1 or 0 and restored as readInt() != 0.
        parcel.writeInt(if (entregue) 1 else 0)
        unidadeId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(unidadeNome)
        parcel.writeString(divisaoNome)

        // After the flag, nested objects write themselves, and the matching CREATOR reads them
        // back at this same point in the stream.
        compartimento?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        dispositivo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(keyS3)
        entregaAutonomaId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        acionamentoId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }
}
