package com.talbelia.center.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** O formato de data do app: dd/MM/yyyy. */
fun formatter(): SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

fun Calendar.formatter(): String = com.talbelia.center.extension.formatter().format(time)

/** O formato de hora do app: HH:mm. */
fun formatterHora(): SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
