package com.talbelia.center.helper.Skin

import android.content.Context
import android.util.Log
import android.util.TypedValue
import com.talbelia.center.interfaces.DataValues
import com.talbelia.center.model.ConfigSkin
import com.talbelia.center.network.skin.SkinManger

/**
 * As cores do tema aplicado (ver BaseActivity.setThemaApp), como ids de recurso de cor.
 */
object SkinUtils {

    private fun corDoTema(context: Context, atributo: Int): Int {
        val valor = TypedValue()
        return if (context.theme.resolveAttribute(atributo, valor, true) && valor.resourceId != 0)
            valor.resourceId
        else android.R.color.black
    }

    fun getCorPrincial(context: Context): Int =
        corDoTema(context, androidx.appcompat.R.attr.colorPrimary)

    fun getCorDark(context: Context): Int =
        corDoTema(context, androidx.appcompat.R.attr.colorPrimaryDark)

    fun getCorAccent(context: Context): Int =
        corDoTema(context, androidx.appcompat.R.attr.colorAccent)

    /** Busca o skin da conta selecionada e o grava; o tema muda quando a tela é recriada. */
    fun getSkin(context: Context) {
        SkinManger().get(object : DataValues {
            override fun sucesso(configSkin: ConfigSkin) {
                configSkin.save()
            }

            override fun error(error: String) {
                Log.i("Skin", error)
            }
        })
    }
}
