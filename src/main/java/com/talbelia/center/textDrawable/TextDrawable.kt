/*
 * Draws a rectangle filled with the given colour, with white text centred on it. The text size
 * follows the bounds at draw time, not the intrinsic size. The Builder collects width, height and
 * bold and passes them to the private constructor. Alpha and colour filter are applied to both
 * paints together.
 */
package com.talbelia.center.textDrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A rectangle of one colour with a short text centred on it, used as the picture of a contact
 * without a photo.
 */
class TextDrawable private constructor(
    private val text: String,
    cor: Int,
    private val largura: Int,
    private val altura: Int,
    negrito: Boolean
) : Drawable() {

    private val fundoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = cor }

    private val textoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = if (negrito) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun draw(canvas: Canvas) {
        val area = bounds
        canvas.drawRect(area, fundoPaint)
        // The text is half the shorter side, e.g. 96×64 bounds give a size of 32.
        textoPaint.textSize = minOf(area.width(), area.height()) / 2f
        // Centres the text vertically on its baseline.
        val y = area.exactCenterY() - (textoPaint.descent() + textoPaint.ascent()) / 2
        // The centre x works because textAlign is CENTER.
        canvas.drawText(text, area.exactCenterX(), y, textoPaint)
    }

    override fun setAlpha(alpha: Int) {
        fundoPaint.alpha = alpha
        textoPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fundoPaint.colorFilter = colorFilter
        textoPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Returns -1 when the builder was given no width, which for a Drawable means no intrinsic
     * size. The height works the same way.
     */
    override fun getIntrinsicWidth(): Int = largura

    override fun getIntrinsicHeight(): Int = altura

    /**
     * Sizes and style are set between beginConfig and endConfig, then buildRect makes the drawable.
     */
    class Builder {
        /**
         * The -1 defaults remain when width or height is never called.
         */
        private var largura = -1
        private var altura = -1
        private var negrito = false

        /**
         * Returns the same builder and changes nothing. endConfig works the same way.
         */
        fun beginConfig(): Builder = this

        fun width(largura: Int): Builder = apply { this.largura = largura }

        fun height(altura: Int): Builder = apply { this.altura = altura }

        fun bold(): Builder = apply { negrito = true }

        fun endConfig(): Builder = this

        fun buildRect(text: String, color: Int): TextDrawable =
            TextDrawable(text, color, largura, altura, negrito)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
