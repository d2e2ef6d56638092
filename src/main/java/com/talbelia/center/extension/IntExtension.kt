package com.talbelia.center.extension

import android.content.res.Resources
import android.graphics.Color
import kotlin.math.roundToInt

/** dp em pixels, pela densidade da tela. */
@JvmName("dpOf")
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Int.dp: Int
    get() = getDp()

/** A mesma cor com a opacidade dada em porcentagem (0 a 100). */
fun Int.colorWithAlpha(alphaPercent: Float = 50f): Int {
    val alpha = (255 * alphaPercent.coerceIn(0f, 100f) / 100f).roundToInt()
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}

/** Uma distância de Location.distanceTo (já em metros) como Double. */
fun Float.distanceInMeter(): Double = toDouble()

/** O mesmo, na forma de função: distanceInMeter(location.distanceTo(outra)). */
@JvmName("distanceInMeterOf")
fun distanceInMeter(metros: Float): Double = metros.distanceInMeter()

/** O texto do recurso, formatado com os argumentos. */
fun @receiver:androidx.annotation.StringRes Int.string(vararg fmtArgs: Any?): String = string(strId = this, fmtArgs = *fmtArgs)

/** dp em pixels, como Float (para translações). */
@JvmName("getDpFloat")
fun getDp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
