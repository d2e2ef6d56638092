/*
 * The oval's geometry is recomputed on every onDraw from the view's current size, so it follows
 * resizes. Setting draw updates the outline colour and the hint together, then invalidates so the
 * view redraws.
 */
package com.talbelia.center.helper.facedetector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Shades the preview outside an oval where the face goes, outlines the oval in colorOval and
 * writes a hint above it.
 */
class FaceDetectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Readable from outside, but changed only through the draw setter.
     */
    var colorOval: Int = Color.TRANSPARENT
        private set

    private var texto: String = ""

    /**
     * The oval colour and the string resource of the hint.
     */
    var draw: Pair<Int, Int> = Pair(Color.TRANSPARENT, 0)
        set(value) {
            field = value
            colorOval = value.first
            // value.second must name a real string resource; the initial pair's 0 never reaches
            // here, because initialization does not run the setter.
            texto = context.getString(value.second)
            invalidate()
        }

    /**
     * Reused on every draw, so onDraw allocates no new objects.
     */
    private val oval = RectF()
    private val fora = Path()
    private val sombra = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(150, 0, 0, 0) }
    private val contorno = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }
    private val textoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val largura = width * 0.7f
        val altura = largura * 1.3f
        // For a 1000x2000 view: width 700, height 910, oval from (150, 545) to (850, 1455).
        oval.set((width - largura) / 2, (height - altura) / 2, (width + largura) / 2, (height + altura) / 2)

        fora.reset()
        // With EVEN_ODD, the area inside both the rectangle and the oval stays unfilled, so the
        // shade covers only what lies outside the oval.
        fora.fillType = Path.FillType.EVEN_ODD
        fora.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        fora.addOval(oval, Path.Direction.CW)
        canvas.drawPath(fora, sombra)

        contorno.color = colorOval
        canvas.drawOval(oval, contorno)

        if (texto.isNotEmpty()) {
            // The baseline sits one text size above the oval's top, so the hint stays clear of the
            // outline.
            canvas.drawText(texto, width / 2f, oval.top - textoPaint.textSize, textoPaint)
        }
    }
}
