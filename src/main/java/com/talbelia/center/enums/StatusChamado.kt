package com.talbelia.center.enums

import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication

/**
 * Status of an occurrence. The server sends and receives the constant name; the label is what the
 * screens show (toString is the label, so an ArrayAdapter of this enum shows the labels).
 */
enum class StatusChamado(val resId: Int) {
    NOVA(R.string.status_chamado_nova),
    EM_ANDAMENTO(R.string.status_chamado_em_andamento),
    RESOLVIDA(R.string.status_chamado_resolvida),
    CANCELADA(R.string.status_chamado_cancelada);

    fun nome(): String = ScondApplication.appContext.getString(resId)

    override fun toString(): String = nome()

    companion object {
        /**
         * Matches the constant name ignoring case; an unknown status falls back to NOVA.
         */
        fun toEnum(status: String): StatusChamado =
            values().firstOrNull { it.name.equals(status, true) } ?: NOVA

        /**
         * The label of a known status; an unknown one is shown as it came.
         */
        fun toEnumNome(status: String): String =
            values().firstOrNull { it.name.equals(status, true) }?.nome() ?: status

        /**
         * The statuses the author of an occurrence may set in a reply.
         */
        fun valuesAutor(): Array<StatusChamado> = arrayOf(EM_ANDAMENTO, RESOLVIDA)
    }
}
