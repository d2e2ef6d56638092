/*
 * Checks the visit forecast history end to end. A stubbed server answers the forecast filter with
 * one page holding a single record. The test opens "Visits", clicks into the history entry and
 * expects the portaria fragment to show that record's name.
 */
package jobs.portaria

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talbelia.center.R
import com.talbelia.center.ui.fragment.PortariaFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "Visits": the menu, then the visit forecast history the server returns. */
@RunWith(RobolectricTestRunner::class)
class VisitsTest {
    @Test
    fun theForecastHistoryShowsTheServersForecasts() = AppServer().use { server ->
        server.answer("previsaoVisitas/filter/", """{"content":[{"id":7,"nomeCompleto":"Ana Souza","nomeResponsavel":"Bruno","dataInicio":"16/12/2026","dataFim":"16/12/2026","horaEntrada":"10:00","horaSaida":"12:00"}],"last":true}""")
        val screen = AppStart.open("Visits", null) as FragmentActivity
        screen.findViewById<View>(R.id.historicoPrevisaoVisitaView).let { clickInside(it) }
        // Gives the fragment change and the forecast request time to finish before the screen's
        // texts are read.
        AppStart.settle()
        val shown = AppStart.texts(screen.window.decorView)
        // Each assertion carries every visible text as its message, so a failure shows what the
        // screen held instead.
        assertTrue(shown.toString(), screen.supportFragmentManager.fragments.any { it is PortariaFragment })
        assertTrue(shown.toString(), "Ana Souza" in shown)
    }

    private fun clickInside(view: View) {
        // A view with a listener is clicked and not searched further. A view without one passes
        // the search to all of its children, so several separate branches can each get a click.
        if (view.hasOnClickListeners()) { view.performClick(); return }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) clickInside(view.getChildAt(i))
    }
}
