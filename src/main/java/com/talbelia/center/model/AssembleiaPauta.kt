package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An agenda item (pauta) of an assembly. opcaoVotoId holds the option the user already voted for,
 * and anexos may be filled by a separate request after the pauta loads.
 */
@Parcelize
class AssembleiaPauta(
    @SerializedName("id")
    var idPauta: Int? = null,
    var titulo: String? = null,
    var descricao: String? = null,
    var nomeResponsavel: String? = null,
    var votar: Boolean = false,
    var podeVotar: Boolean = false,
    var opcaoVotoId: Int? = null,
    var anexos: List<Anexo>? = null,
    var assembleiaItemOpcaoVotos: List<AssembleiaPautaOpcaoVoto>? = null
) : Parcelable
