package com.talbelia.center.interfaces

/** Recebe a data ou a hora escolhida no diálogo ("" quando não há valor). */
fun interface DataCalendarResponse {
    fun clickOk(data: String)
}
