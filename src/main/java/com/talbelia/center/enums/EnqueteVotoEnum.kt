package com.talbelia.center.enums

import android.content.Context
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication

/**
 * The application context is read on first use, not when this file loads.
 */
private val contextDelegate = lazy { ScondApplication.appContext }

private fun getContext(): Context = contextDelegate.value

/**
 * Who may vote in a poll. descricao is read from the resources each time, so it follows the
 * current locale; toString returns it, so spinners show the label rather than the constant name.
 */
enum class EnqueteVotoEnum(private val resId: Int) {
    TODOS(R.string.enquete_voto_todos),
    RESPONSAVEIS(R.string.enquete_voto_responsaveis);

    val descricao: String
        get() = getContext().getString(resId)

    override fun toString(): String = descricao
}
