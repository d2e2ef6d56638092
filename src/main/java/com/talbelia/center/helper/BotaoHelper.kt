package com.talbelia.center.helper

import android.content.Context
import android.widget.Button

/**
 * Forms of ButtonHelper's two methods for Kotlin callers: the context is the receiver, or the
 * button's own.
 */
fun Context.desabilitaBotaoAtualizar(button: Button, isDesabilita: Boolean = false) =
    ButtonHelper.desabilitaBotaoAtualizar(this, button, isDesabilita)

fun destivaBotaoConformeValidacao(button: Button, isDesabilita: Boolean = true) =
    ButtonHelper.destivaBotaoConformeValidacao(button.context, button, isDesabilita)
