/*
 * Formats a Date as a dot-separated date or time string using the default locale and time zone.
 * The pair variant puts the date first.
 */
package com.talbelia.center.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toFormattedDateString(): String {
    val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    return sdf.format(this)
}

fun Date.toFormattedTimeString(): String {
    val sdf = SimpleDateFormat("HH.mm.ss", Locale.getDefault())
    return sdf.format(this)
}

/**
 * Builds two new formatters on every call.
 */
fun Date.toFormattedDateTime(): Pair<String, String> {
    val sdd = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    val ssd = SimpleDateFormat("HH.mm.ss", Locale.getDefault())
    return Pair(sdd.format(this), ssd.format(this))
}
