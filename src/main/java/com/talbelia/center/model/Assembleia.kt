package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uma assembleia do condomínio. inicioVotacao e fimVotacao vêm como "dd/MM/yyyy HH:mm"; a
 * votação das assembleias online acontece entre eles.
 */
@Parcelize
class Assembleia(
    @SerializedName("id") var idAssembleia: Int? = null,
    var data: String? = null,
    var link: String? = null,
    var localAssembleia: String? = null,
    var descricaoTipoEnum: String? = null,
    var descricaoModalidadeEnum: String? = null,
    var inicioVotacao: String? = null,
    var fimVotacao: String? = null,
    @SerializedName("online") var isOnline: Boolean = false,
    @SerializedName("adm") var isAdm: Boolean = false,
    var cancelada: Boolean = false,
    var nomeAta: String? = null,
    /** A ata em base64, quando baixada. */
    var ata: String? = null
) : Parcelable {

    /** A votação já terminou; sem fimVotacao legível, não está finalizada. */
    fun isFinalizada(): Boolean = try {
        fimVotacao?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse(it) }
            ?.before(Date()) ?: false
    } catch (e: Exception) {
        false
    }

    companion object {
        fun findById(items: List<Assembleia>, id: Int): Assembleia? =
            items.firstOrNull { it.idAssembleia == id }
    }
}
