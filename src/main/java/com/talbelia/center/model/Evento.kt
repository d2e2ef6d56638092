package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.enums.TipoEvento
import kotlinx.parcelize.Parcelize

/**
 * An event (e.g. panic) the logged-in person can send; tipoEvento gives its icon and colour.
 */
@Parcelize
class Evento(
    @SerializedName("id") var idEvento: Int? = null,
    var nome: String = "",
    var tipoEvento: TipoEvento? = null
) : Parcelable
