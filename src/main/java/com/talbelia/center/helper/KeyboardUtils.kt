package com.talbelia.center.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Fecha o teclado aberto pela view em foco da atividade (ou pela janela, sem foco). */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideKeyboard(activity, view)
    }

    /** Um contexto que não é atividade não tem janela: nada a fechar. */
    fun hideKeyboard(context: Context?) {
        (context as? Activity)?.let { hideKeyboard(it) }
    }

    fun hideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Um toque em qualquer uma das views fecha o teclado. */
    fun hideKeyboardClickView(activity: Activity, vararg views: View) {
        views.forEach { view ->
            view.setOnClickListener { hideKeyboard(activity) }
        }
    }
}
