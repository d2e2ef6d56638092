package com.talbelia.center.interfaces

import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.RegraAgendamento

/**
 * Lets the tabs of a booking's edit screen hand their changes back to the screen.
 */
interface AgendaAreaComumDelegate {
    fun atualizaAgendaAreaComum(agenda: AgendaAreaComum)
    fun getRegraAreaComum(regraAgendamento: RegraAgendamento)
}
