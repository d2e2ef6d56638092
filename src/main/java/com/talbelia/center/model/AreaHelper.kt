package com.talbelia.center.model

import com.talbelia.center.R
import com.talbelia.center.extension.string

object AreaHelper {

    /**
     * The areas for a spinner, after a "select" placeholder at position 0.
     */
    fun areasSelecione(areas: MutableList<Area>): List<Any> =
        listOf<Any>(string(R.string.portaria_selecione_ambiente)) + areas
}
