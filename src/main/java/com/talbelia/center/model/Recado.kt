package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An announcement. destinatarios holds the RecadoDestinatarios constant name; the id lists hold
 * the groups, divisions, units or people chosen for it.
 */
@Parcelize
class Recado(
    @SerializedName("id")
    var idRecado: Int? = null,
    var assunto: String? = null,
    var descricao: String? = null,
    var destinatarios: String? = null,
    var gruposId: List<Int>? = null,
    var divisoesId: List<Int>? = null,
    var unidadesId: List<Int>? = null,
    var pessoasId: List<Int>? = null,
    var autorNome: String? = null,
    var dataCadastroAsString: String? = null,
    var possuiAnexo: Boolean? = false,
    var naoPodeEditar: Boolean = false,
    var anexos: MutableList<Anexo>? = null
) : Parcelable
