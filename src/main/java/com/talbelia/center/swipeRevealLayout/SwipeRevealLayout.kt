package com.talbelia.center.swipeRevealLayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Linha que se arrasta para a esquerda: o primeiro filho (as ações, atrás) fica à mostra quando o
 * último filho (o conteúdo, na frente) é arrastado. Soltando além da metade das ações, a linha
 * fica aberta; senão, fecha.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null

    /** Largura das ações que o arraste pode mostrar. */
    private val maxDrag: Float get() = (secondaryView?.width ?: 0).toFloat()

    val isOpened: Boolean get() = (mainView?.translationX ?: 0f) != 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        // As ações ficam no fim da linha, onde o arraste do conteúdo para a esquerda as mostra.
        (secondaryView?.layoutParams as? LayoutParams)?.gravity = Gravity.END
        slide(0f)
    }

    /** Fechada, a linha esconde as ações, que senão apareceriam na margem do conteúdo. */
    private fun slide(translation: Float) {
        mainView?.translationX = translation
        secondaryView?.visibility = if (translation == 0f) INVISIBLE else VISIBLE
    }

    fun open(animation: Boolean) = moveTo(-maxDrag, animation)

    fun close(animation: Boolean) = moveTo(0f, animation)

    private fun moveTo(translation: Float, animation: Boolean) {
        val view = mainView ?: return
        view.animate().cancel()
        if (animation) view.animate().translationX(translation).setUpdateListener { slide(view.translationX) }.start() else slide(translation)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = mainView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop && maxDrag > 0f) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                slide((startTranslation + event.x - downX).coerceIn(-maxDrag, 0f))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (-(mainView?.translationX ?: 0f) > maxDrag / 2) open(true) else close(true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
