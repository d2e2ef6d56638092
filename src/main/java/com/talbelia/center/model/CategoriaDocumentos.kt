package com.talbelia.center.model

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.enums.CoresDocumentos
import kotlinx.parcelize.Parcelize

/**
 * A document category. cor is the colour code as the server stores it (#RRGGBB); cor_2 is that
 * colour as an Int, or the default colour when cor is missing or not a colour.
 */
@Parcelize
class CategoriaDocumentos(
    @SerializedName("id")
    var idCategoriaDocumentos: Int? = null,
    var nome: String? = null,
    var cor: String? = null,
    var grupos: List<GrupoPessoa>? = null,
    var subCategorias: MutableList<SubCategoriaDocumentos>? = null
) : Parcelable {

    val cor_2: Int
        get() = try {
            cor?.let { Color.parseColor(it) } ?: CoresDocumentos.corPadrao()
        } catch (e: IllegalArgumentException) {
            CoresDocumentos.corPadrao()
        } catch (e: IndexOutOfBoundsException) {
            CoresDocumentos.corPadrao()
        }

    /**
     * The CoresDocumentos value whose code matches cor, or null for a colour outside the palette.
     */
    val coresCategoria: CoresDocumentos?
        get() = cor?.let { CoresDocumentos[it] }

    override fun toString(): String = nome ?: ""
}
