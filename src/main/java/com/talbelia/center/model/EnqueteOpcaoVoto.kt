package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A voting option of a poll. anexo holds the attachment as base64 and nomeAnexo its file name;
 * both are null when the option has no attachment.
 */
@Parcelize
class EnqueteOpcaoVoto(
    @SerializedName("id")
    var idEnqueteOpVoto: Int? = null,
    var descricao: String? = null,
    var nomeAnexo: String? = null,
    var anexo: String? = null
) : Parcelable
