package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A voting option offered on a pauta. nomeAnexo is set only when the option has an attachment to
 * download.
 */
@Parcelize
class AssembleiaPautaOpcaoVoto(
    @SerializedName("id")
    var idAssembleiaPautaOpcaoVoto: Int? = null,
    var nomeAnexo: String? = null,
    var assembleiaOpcaoVoto: AssembleiaOpcaoVoto? = null
) : Parcelable
