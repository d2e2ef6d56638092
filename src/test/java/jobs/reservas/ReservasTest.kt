/*
 * Covers the "Reservations" screen through AppStart.open with a stubbed server. With no id it
 * lists the bookable areas. With id 5 and CRUD permission it opens the booking's edit screen. With
 * read-only permission it falls back to the listing. The edit-screen tests check the tabs, the
 * guest-list button and which period is marked as booked.
 */
package jobs.reservas

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talbelia.center.R
import com.talbelia.center.ui.activity.NativeScreenActivity
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumEdicaoActivity
import com.talbelia.center.ui.fragment.AreaComumReservasFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "Reservations": the list of bookable areas, the deep link with an id, and a reservation's edit screen. */
@RunWith(RobolectricTestRunner::class)
class ReservasTest {
    /**
     * Booking 5 covers 08:00–10:00 in area 3, and the area allows guests.
     */
    private val reserva = """{"id":5,"data":"20/12/2026","horaInicio":"0800","horaFim":"1000",
        "areaComum":{"id":3,"nome":"Salão de Festas","maxVisitanteMes":10}}"""

    /**
     * Registers what the edit screen loads: the booking and its area's rule, here with no periods.
     * It returns the server so that more answers can be chained after it.
     */
    private fun AppServer.reserva() = apply {
        answer("agendamentos_areas_comuns/agendamento_dto/5", reserva)
        answer("regras-agendamento/area-comum/3", """{"id":9,"periodoAgendamento":[]}""")
    }

    @Test
    fun theReservationsScreenListsTheBookableAreas() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        // The listing also asks whether bookings need approval, so that call is answered here too.
        server.answer("regraagendamentos/requer_aprovacao", "false")
        server.answer("areas_comuns/agendaveis", """[{"id":3,"nome":"Salão de Festas"},{"id":4,"nome":"Churrasqueira"}]""")
        val shown = AppStart.texts(AppStart.open("Reservations", null).window.decorView)
        assertTrue(shown.toString(), "Salão de Festas" in shown && "Churrasqueira" in shown)
    }

    @Test
    fun theDeepLinkOpensTheReservationsEditScreen() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        server.reserva()
        val screen = AppStart.open("Reservations", 5)
        assertTrue(screen.javaClass.name, screen is AgendaAreaComumEdicaoActivity)
        assertEquals("Salão de Festas", (screen as AgendaAreaComumEdicaoActivity).supportActionBar?.title)
    }

    @Test
    fun withoutEditPermissionTheDeepLinkFallsBackToTheListing() = AppServer().use { server ->
        Logado.morador("126_R")
        server.reserva()
        // The fallback lands on the listing, which makes the same approval call.
        server.answer("regraagendamentos/requer_aprovacao", "false")
        val screen = AppStart.open("Reservations", 5)
        assertTrue(screen.javaClass.name, screen is NativeScreenActivity)
        val fragments = (screen as NativeScreenActivity).supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is AreaComumReservasFragment })
    }

    @Test
    fun theEditScreenShowsItsTabsAndTheGuestListButton() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        server.reserva()
        val screen = AppStart.open("Reservations", 5) as AgendaAreaComumEdicaoActivity
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf(screen.getString(R.string.horario), screen.getString(R.string.observacao)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The area takes guests (maxVisitanteMes > 0), so the guest list button shows. Opening the
        // list (ConvidadosFragment) is left out: its layout lacks the toolbarFragment it looks up.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.listaConvidadosFloatButton)!!.visibility)
    }

    @Test
    fun theEditScreenMarksTheBookedPeriod() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        // Registering the same path again replaces the empty rule from reserva() with two periods.
        // The booking's 0800–1000 should match the first period.
        server.reserva().answer("regras-agendamento/area-comum/3", """{"id":9,"periodoAgendamento":[
            {"id":1,"horaInicio":"08:00","horaFim":"10:00"},{"id":2,"horaInicio":"10:00","horaFim":"12:00"}]}""")
        val screen = AppStart.open("Reservations", 5)
        val periodos = screen.findViewById<RecyclerView>(R.id.agendaEdicaoHorarioRecyclerView)!!
        // Layout is needed before the period rows are bound and can be looked up.
        periodos.measure(0, 0); periodos.layout(0, 0, 1000, 2000)
        fun fundo(posicao: Int) = (periodos.findViewHolderForAdapterPosition(posicao)!!.itemView
            .findViewById<View>(R.id.rowAgendaHorarioCardView).background as ColorDrawable).color
        // The booked period is grey and the free one is white, in adapter order.
        assertEquals(listOf(screen.getColor(R.color.md_grey_300), screen.getColor(R.color.white)), listOf(fundo(0), fundo(1)))
    }
}
