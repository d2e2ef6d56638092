/*
 * The option that AssembleiaPautaOpcaoVoto wraps, holding its id (read from the JSON key "id") and
 * its description.
 */
package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AssembleiaOpcaoVoto(
    @SerializedName("id")
    var idAssembleiaOpcaoVoto: Int? = null,
    var descricao: String? = null
) : Parcelable
