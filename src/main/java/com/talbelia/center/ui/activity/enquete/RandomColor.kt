package com.talbelia.center.ui.activity.enquete

import android.graphics.Color
import kotlin.random.Random

/**
 * An opaque colour with random red, green and blue, used to tell result options apart.
 */
fun generateRandomColor(): Int =
    Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
