package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A common area that can be booked. iconeId names the drawable ic_area_comum_<iconeId>.
 */
@Parcelize
class AreaComum(
    @SerializedName("id") var idAreaCommum: Int? = null,
    var nome: String = "",
    var descricao: String? = null,
    var iconeId: String? = null,
    var maxVisitanteMes: Int? = null,
    var unidades: List<Unidade>? = null
) : Parcelable
