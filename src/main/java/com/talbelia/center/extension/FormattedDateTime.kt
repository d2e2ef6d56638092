package com.talbelia.center.extension

/** Uma data e uma hora já formatadas, como String.toFormattedDateTimeObject as devolve. */
data class FormattedDateTime(val date: String, val time: String)
