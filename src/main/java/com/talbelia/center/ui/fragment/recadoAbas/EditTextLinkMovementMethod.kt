/*
 * Lets an editable text field keep its normal cursor, selection and scrolling while still opening
 * links on a plain tap. onTouchEvent records where the finger went down and always passes the
 * event to ArrowKeyMovementMethod first. On release it asks isToqueSimples whether the gesture was
 * a tap. If it was, linkEm finds the ClickableSpan under the finger, and the span is clicked only
 * when RecadoLinkify.podeAbrir allows it.
 */
package com.talbelia.center.ui.fragment.recadoAbas

import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import kotlin.math.abs

internal class EditTextLinkMovementMethod : ArrowKeyMovementMethod() {
    /**
     * These are the down coordinates that onTouchEvent shares with isToqueSimples for the movement
     * check.
     */
    private var toqueX = 0f
    private var toqueY = 0f

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            toqueX = event.x
            toqueY = event.y
        }

        // The base class runs before the link check so it sees every event, including the up of a
        // tap that ends up opening a link.
        val seletorOuScrollOuLongPress = super.onTouchEvent(widget, buffer, event)
        if (event.actionMasked == MotionEvent.ACTION_UP && isToqueSimples(widget, event)) {
            val link = linkEm(widget, buffer, event)?.takeIf { RecadoLinkify.podeAbrir(it) }
            if (link != null) {
                link.onClick(widget)
                return true
            }
        }
        return seletorOuScrollOuLongPress
    }

    private fun isToqueSimples(widget: TextView, event: MotionEvent): Boolean {
        val slop = ViewConfiguration.get(widget.context).scaledTouchSlop
        val moveu = abs(event.x - toqueX) > slop || abs(event.y - toqueY) > slop
        // A press held for the long-press timeout or longer is not a tap, and neither is a release
        // while text is selected.
        val foiLongo = (event.eventTime - event.downTime) >= ViewConfiguration.getLongPressTimeout()
        return !moveu && !foiLongo && !widget.hasSelection()
    }

    private fun linkEm(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val linha = layout.getLineForVertical(y)

        // Rejecting points outside the line box keeps a tap in blank space after a line's end, or
        // below the last line, from snapping to the nearest character and opening a link there.
        if (y < layout.getLineTop(linha) || y > layout.getLineBottom(linha)) return null
        if (x < layout.getLineLeft(linha) || x > layout.getLineRight(linha)) return null

        val offset = layout.getOffsetForHorizontal(linha, x.toFloat())
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
