// Stand-in for ir.mahozad.android.PieChart: that pie-chart library is not served by Maven here.
// Only the members the app calls are written: slices, labelType and labelsColor.
package ir.mahozad.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws each slice as an arc whose sweep is its fraction of the sum of all values, starting at the
 * top and going clockwise, with its label inside the slice or just outside the circle.
 */
class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class LabelType { INSIDE, OUTSIDE }

    class Slice(
        val fraction: Float,
        val color: Int,
        val label: String = ""
    )

    var slices: List<Slice> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    var labelType: LabelType = LabelType.INSIDE
        set(value) {
            field = value
            invalidate()
        }

    var labelsColor: Int = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            invalidate()
        }

    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = slices.sumOf { it.fraction.toDouble() }.toFloat()
        if (total <= 0f) return

        labelPaint.textSize = 12f * resources.displayMetrics.scaledDensity
        labelPaint.color = labelsColor
        // Outside labels need a margin around the circle.
        val margem = if (labelType == LabelType.OUTSIDE) labelPaint.textSize * 3 else 0f
        val raio = min(width, height) / 2f - margem
        if (raio <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        oval.set(cx - raio, cy - raio, cx + raio, cy + raio)

        var inicio = -90f
        for (slice in slices) {
            val sweep = 360f * slice.fraction / total
            slicePaint.color = slice.color
            canvas.drawArc(oval, inicio, sweep, true, slicePaint)

            val meio = Math.toRadians((inicio + sweep / 2).toDouble())
            val distancia = if (labelType == LabelType.INSIDE) raio * 0.6f else raio + margem / 2
            val x = cx + (distancia * cos(meio)).toFloat()
            val y = cy + (distancia * sin(meio)).toFloat() - (labelPaint.descent() + labelPaint.ascent()) / 2
            canvas.drawText(slice.label, x, y, labelPaint)
            inicio += sweep
        }
    }
}
