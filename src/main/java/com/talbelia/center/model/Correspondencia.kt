/*
 * Parcelable mail item model whose "id" JSON key maps to idCorrespondencia. Its helpers cut date
 * and time out of the receipt string and decide whether the pickup code may be shown, based on the
 * logged-in person's units and the attached device.
 */
package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.auth.Permission
import kotlinx.parcelize.Parcelize

@Parcelize
class Correspondencia(
    @SerializedName("id")
    var idCorrespondencia: Int? = null,
    var identificacao: String? = null,
    var observacao: String? = null,
    var obsRetirada: String? = null,
    var dtRetirada: String? = null,
    var destinatario: PessoaCorrespondencia? = null,
    var pessoaRetirada: PessoaCorrespondencia? = null,
    var dtRecebimento: String? = null,
    var documentoRetirada: String? = null,
    var codRetirada: String? = null,
    var modoRetirada: String? = null,
    var dtRecebimentoAsString: String? = null,
    var dtRetiradaAsString: String? = null,
    var password: String? = null,
    var entregue: Boolean = false,
    var unidade: Unidade? = null,
    var compartimento: Compartimento? = null,
    var dispositivo: Dispositivo? = null,
    var foto: String? = null,
    var keyS3: String? = null,
    var entregaAutonomaId: Int? = null,
    var acionamentoId: Int? = null
) : Parcelable {

    /**
     * Takes the five characters at indexes 11 through 15 of dtRecebimentoAsString.
     */
    fun horarioRecebimento() = horario(11, 16)

    fun dataRecebimento() = horario(0, 10)


    /**
     * Returns an empty string when the receipt string is null or shorter than end, because
     * substring then throws and the exception is caught.
     */
    private fun horario(from: Int, end: Int): String {
        this.dtRecebimentoAsString?.let {
            return try {
                it.substring(from, end);
            } catch (e: Exception) {
                ""
            }
        }

        return ""
    }

    /**
     * The unit check comes first. When a device is attached, its model alone decides. Otherwise
     * the code is shown only if codRetirada is non-null.
     */
    fun mostrarCodigoRetirada(): Boolean {
        if (!isCorrespondenciaPertenceAUnidadeAdm()) return false

        this.dispositivo?.let {
            return Dispositivo.isModeloInteligente(it)
        }

        return this.codRetirada != null
    }

    private fun isCorrespondenciaPertenceAUnidadeAdm(): Boolean {
        if (Pessoa.isUnidadeAssociada().not()) return false

        // A null idUnidade also matches linked units whose unidade or id is null.
        this.unidade?.let { unidade ->
            val idUnidade = unidade.idUnidade
            return Pessoa.pessoaLogada?.pessoaUnidades?.filter {
                it.unidade?.idUnidade == idUnidade
            }.orEmpty().isNotEmpty()
        }

        return false
    }

    val isCorreioInteligente: Boolean get() = this.dispositivo != null

    companion object {
        fun isVisualizar() = Permission.hasPermission("120_R")
        /**
         * Returns the first item with that id, or null if none matches.
         */
        fun findById(items: ArrayList<Correspondencia>, id: Int) =
            items.firstOrNull { it.idCorrespondencia == id }
    }
}
