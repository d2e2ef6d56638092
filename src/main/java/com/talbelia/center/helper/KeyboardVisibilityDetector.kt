package com.talbelia.center.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports when the soft keyboard opens or closes, by comparing the visible part of the activity's
 * content with its full height. The listener runs only when the state changes, between start and
 * stop.
 */
class KeyboardVisibilityDetector(
    private val activity: Activity,
    private val listener: (isShowing: Boolean) -> Unit
) {

    private var isShowing = false
    private var contentView: View? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val view = contentView ?: return@OnGlobalLayoutListener
        val visivel = Rect()
        view.getWindowVisibleDisplayFrame(visivel)
        val alturaTotal = view.rootView.height
        // More than 15% of the screen hidden at the bottom is taken as the keyboard.
        val aberto = alturaTotal > 0 && (alturaTotal - visivel.bottom) > alturaTotal * 0.15
        if (aberto != isShowing) {
            isShowing = aberto
            listener(aberto)
        }
    }

    fun start() {
        if (contentView != null) return
        contentView = activity.findViewById<View>(android.R.id.content)?.also {
            it.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    fun stop() {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        contentView = null
    }
}
