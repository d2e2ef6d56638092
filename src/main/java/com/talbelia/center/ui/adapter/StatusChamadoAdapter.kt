package com.talbelia.center.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.talbelia.center.enums.StatusChamado

/**
 * Spinner adapter of the statuses an answer may give an occurrence. Items are the StatusChamado
 * constants themselves, shown by their labels.
 */
class StatusChamadoAdapter(private val context: Context, private val status: Array<StatusChamado>) {

    val adapter: ArrayAdapter<StatusChamado>
        get() = ArrayAdapter(context, android.R.layout.simple_spinner_item, status).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
}
