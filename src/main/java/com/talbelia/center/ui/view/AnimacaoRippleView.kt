package com.talbelia.center.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.talbelia.center.helper.Skin.SkinUtils

/**
 * A circle in the app's main colour that grows and fades out, over and over, behind the padlock
 * while a door opens.
 */
class AnimacaoRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val circulo = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, SkinUtils.getCorPrincial(context)))
        }
        alpha = 0f
    }
    private var animacao: AnimatorSet? = null

    init {
        addView(circulo, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun startRippleAnimation() {
        if (animacao != null) return
        val escalaX = ObjectAnimator.ofFloat(circulo, View.SCALE_X, 0.3f, 1f)
        val escalaY = ObjectAnimator.ofFloat(circulo, View.SCALE_Y, 0.3f, 1f)
        val alpha = ObjectAnimator.ofFloat(circulo, View.ALPHA, 0.6f, 0f)
        listOf(escalaX, escalaY, alpha).forEach { it.repeatCount = ValueAnimator.INFINITE }
        animacao = AnimatorSet().apply {
            playTogether(escalaX, escalaY, alpha)
            duration = DURACAO_MS
            start()
        }
    }

    fun stopRippleAnimation() {
        animacao?.cancel()
        animacao = null
        circulo.alpha = 0f
    }

    companion object {
        private const val DURACAO_MS = 1200L
    }
}
