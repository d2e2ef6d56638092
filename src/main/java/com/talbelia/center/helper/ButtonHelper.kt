/*
 * Styles a button as enabled or disabled in the skin's main color from SkinUtils, in two variants.
 */
package com.talbelia.center.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Button

import androidx.core.content.ContextCompat

import com.talbelia.center.R
import com.talbelia.center.helper.Skin.SkinUtils

object ButtonHelper {

    @JvmStatic
    fun desabilitaBotaoAtualizar(context: Context, button: Button, isDesabilita: Boolean = false) {
        button.isEnabled = !isDesabilita

        button.setBackgroundColor(
            context.resources.getColor(SkinUtils.getCorPrincial(context))
        )

        if (isDesabilita) {
            button.alpha = 0.5F
            button.text = context.getText(R.string.aguarde_btn)
        } else {
            button.alpha = 1F
            button.text = context.getText(R.string.atualizar)
        }
    }

    @JvmStatic
    fun destivaBotaoConformeValidacao(context: Context, button: Button, isDesabilita: Boolean = true) {
        button.isEnabled = !isDesabilita

        val color = ContextCompat.getColor(context, SkinUtils.getCorPrincial(context))

        if (isDesabilita) {
            button.backgroundTintList = ColorStateList.valueOf(Color.argb(127, Color.red(color), Color.green(color), Color.blue(color)))
        } else {
            button.backgroundTintList = ColorStateList.valueOf(color)
        }

        button.alpha = if (isDesabilita) 0.5F else 1F
    }

}
