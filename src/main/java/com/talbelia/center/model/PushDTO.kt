package com.talbelia.center.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.enums.PushEnum
import com.talbelia.center.helper.PushHelper

/**
 * O push que abriu o app, guardado em JSON em PushHelper.entidadePush: o tipo da entidade e o id
 * que a tela deve abrir.
 */
class PushDTO(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("tipo") var tipo: PushEnum? = null
) {

    /** Apaga o push guardado, para que abra a tela uma vez só. */
    fun remove() {
        PushHelper(ScondApplication.appContext).entidadePush = null
    }

    companion object {
        /** O push guardado, quando é do tipo pedido; null se não há ou se é de outro tipo. */
        fun get(tipo: PushEnum): PushDTO? = try {
            PushHelper(ScondApplication.appContext).entidadePush
                ?.let { Gson().fromJson(it, PushDTO::class.java) }
                ?.takeIf { it.tipo == tipo }
        } catch (e: Exception) {
            null
        }
    }
}
