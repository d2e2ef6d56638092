/*
 * Link handling that refuses links RecadoLinkify rejects and leaves allowed links to
 * LinkMovementMethod. Touch and key events are first checked for a blocked span. A blocked touch
 * is routed to plain scrolling, and a blocked Enter press is swallowed, so the base class never
 * highlights or clicks that span.
 */
package com.talbelia.center.ui.fragment.recadoAbas

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

/**
 * Links que o RecadoLinkify não permite abrir são tratados como texto comum.
 */
internal class RecadoLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only down and up are intercepted, because LinkMovementMethod selects a link on down and
        // clicks it on up. Catching both keeps a blocked link from being either highlighted or
        // opened.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            val link = linkComoNoLinkMovementMethod(widget, buffer, event)
            if (link != null && !RecadoLinkify.podeAbrir(link)) {
                // Clearing the selection removes any highlight left on the span. Touch then
                // handles this event as scrolling only.
                Selection.removeSelection(buffer)
                return Touch.onTouchEvent(widget, buffer, event)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    override fun handleMovementKey(
        widget: TextView,
        buffer: Spannable,
        keyCode: Int,
        movementMetaState: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // This matches the single unmodified key-down that LinkMovementMethod treats as a
            // click, so repeats and modified presses pass through unchanged.
            if (KeyEvent.metaStateHasNoModifiers(movementMetaState) && event.action == KeyEvent.ACTION_DOWN &&
                event.repeatCount == 0
            ) {
                val link = linkSelecionado(buffer)
                // Returning true consumes the key, so the base class never clicks the blocked
                // span.
                if (link != null && !RecadoLinkify.podeAbrir(link)) return true
            }
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
    }

    private fun linkSelecionado(buffer: Spannable): ClickableSpan? {
        // Start can be greater than end when a selection was made backwards, so both values are
        // put in order. With no selection the start is negative and null is returned.
        val inicio = min(Selection.getSelectionStart(buffer), Selection.getSelectionEnd(buffer))
        val fim = max(Selection.getSelectionStart(buffer), Selection.getSelectionEnd(buffer))
        if (inicio < 0 || inicio == fim) return null
        // The result is null when the selection covers no span or more than one.
        return buffer.getSpans(inicio, fim, ClickableSpan::class.java).singleOrNull()
    }

    /**
     * The lookup mirrors LinkMovementMethod and has no bounds check. A touch past the end of a
     * line therefore resolves to that line's last offset, which is the same span the base class
     * would act on.
     */
    private fun linkComoNoLinkMovementMethod(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val linha = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(linha, x.toFloat())
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
