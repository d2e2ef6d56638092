package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Um ambiente onde a pessoa logada pode receber visitas ou convidados. */
@Parcelize
class Area(
    @SerializedName("id") var idArea: Int? = null,
    var nome: String? = null,
    var maxVisitanteMes: Int? = null
) : Parcelable
