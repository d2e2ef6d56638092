/*
 * Styles buttons: circular day-of-week toggles coloured from the skin's main colour, enabled and
 * disabled states, the submit label and a background tint. SkinUtils.getCorPrincial yields a
 * colour resource id, which ContextCompat.getColor resolves. Every helper replaces the background,
 * tint or text colour outright, so when several run on one button the last call decides its look.
 */
package com.talbelia.center.extension

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.Button

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.Skin.SkinUtils

/**
 * Selected days get a main-colour fill with white text, unselected days a white fill with
 * main-colour text. Both keep a 6-pixel main-colour ring.
 */
fun Button.configuraButonDiaDaSemana(status: Boolean) {
    val cor = SkinUtils.getCorPrincial(context)
    val backgroundColor = ContextCompat.getColor(context, (if (status) cor else R.color.white))
    val textColor = ContextCompat.getColor(context, (if (status) R.color.white else cor))
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.setColor(backgroundColor)
    drawable.setStroke(6, ContextCompat.getColor(context, cor))
    this.background = drawable
    this.setTextColor(textColor)
}

fun Button.desabilitarDiaDaSemana(isDesativar: Boolean) {
    // Returns early when the flag is true, so the grey style is applied only for false.
    if (isDesativar) return
    val cor = SkinUtils.getCorPrincial(context)
    val backgroundColor = ContextCompat.getColor(context, R.color.md_grey_200)
    val textColor = ContextCompat.getColor(context, cor)

    // Unlike configuraButonDiaDaSemana, this oval has no stroke.
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.setColor(backgroundColor)
    this.background = drawable
    this.setTextColor(textColor)
}

fun Button.desativar(isSalvar: Boolean = false) {
    isEnabled = false
    // Only dims the button and leaves the text colour as it is, while ativar also sets the text
    // colour.
    alpha = 0.5f
}

fun Button.ativar(isSalvar: Boolean = false) {
    isEnabled = true
    alpha = 1f
    // Save buttons get white text; all other buttons get barra_fundo.
    if (isSalvar) setTextColor(ContextCompat.getColor(context, R.color.white))
    else setTextColor(ContextCompat.getColor(context, R.color.barra_fundo))
}

fun Button.desativarDrawable() {
    isEnabled = false
    // Only the compound drawables are tinted grey; ativarDrawable restores the barra_fundo tint.
    compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_grey_400))
}

fun Button.ativarDrawable() {
    isEnabled = true
    compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.barra_fundo))
}

fun Button.textSubmit(isAtualizar: Boolean = true) {
    // Strings come from the application context, not the button's own context.
    val context = ScondApplication.appContext
    if (!isAtualizar) text = context.getString(R.string.salvar)
    else text = context.getString(R.string.atualizar)
}

fun Button.setColor(@ColorRes resId: Int) {
    val context = this.context
    // resId must name a colour; Context.getColor throws Resources.NotFoundException otherwise.
    val dynamicValue = context.getColor(resId)
    backgroundTintList = ColorStateList.valueOf(dynamicValue)
}
