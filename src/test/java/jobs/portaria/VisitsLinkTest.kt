/*
 * Exercises the "Visits" link when it carries an id. An id served at "previsaoVisitas/<id>" opens
 * the forecast's edit screen. A forecast whose type is PRESTADOR opens as a service provider's
 * one. An id answered as neither a forecast nor a self-registration falls back to the listing
 * inside PortariaFragment. The last test picks a visitor from the name suggestions and checks
 * their document fills the RG field. Most tests save condominium settings first with
 * salvarConfiguracao, and the forecast screens open after that.
 */
package jobs.portaria

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.talbelia.center.R
import com.google.gson.Gson
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.ui.activity.portaria.PrevisaoVisitaActivity
import com.talbelia.center.ui.fragment.PortariaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** The "Visits" deep link with an id: a forecast opens its edit screen; an unknown id falls back to the listing. */
@RunWith(RobolectricTestRunner::class)
class VisitsLinkTest {
    @Test
    fun aForecastIdOpensTheForecastsEditScreen() = AppServer().use { server ->
        server.answer("previsaoVisitas/7", """{"id":7,"idArea":2,"dataInicio":"20/12/2026","dataFim":"20/12/2026","horaInicio":"10:00","horaFim":"12:00","visitante":{"nome":"Fabio","sobrenome":"Reis"}}""")
        // The condominium's settings, as the app keeps them after login.
        Gson().fromJson("""{"configPrevisaoVisita":{"sobrenomeObrigatorio":true},"configAutoCadastro":{}}""", Configuracoes::class.java).salvarConfiguracao()
        val screen = AppStart.open("Visits", 7)
        val shown = AppStart.texts(screen.window.decorView)
        // The message shows the class actually opened.
        assertTrue(screen.javaClass.name, screen is PrevisaoVisitaActivity)
        assertTrue(shown.toString(), "Fabio" in shown && "Reis" in shown)
    }

    @Test
    fun aServiceProvidersForecastOpensAsAProvidersOne() = AppServer().use { server ->
        server.answer("previsaoVisitas/9", """{"id":9,"tipoPrevisao":"PRESTADOR","dataInicio":"20/12/2026","dataFim":"20/12/2026","visitante":{"nome":"Paulo","sobrenome":"Mendes"}}""")
        Gson().fromJson("""{"configPrevisaoVisita":{},"configAutoCadastro":{}}""", Configuracoes::class.java).salvarConfiguracao()
        val screen = AppStart.open("Visits", 9)
        assertTrue(screen.title.toString(), "Prestador de serviço" in AppStart.texts(screen.window.decorView))
    }

    @Test
    fun anIdNeitherForecastNorSelfRegistrationShowsTheListing() = AppServer().use { server ->
        server.answer("previsaoVisitas/filter/", """{"content":[],"last":true}""")
        val screen = AppStart.open("Visits", 8) as FragmentActivity
        // The app looked up id 8 as a self-registration before falling back.
        assertTrue(server.paths().any { it.endsWith("visitante_pre_cadastro/dto/8") })
        // The fallback shows the listing inside PortariaFragment.
        assertTrue(screen.supportFragmentManager.fragments.any { it is PortariaFragment })
    }

    @Test
    fun aVisitorPickedByNameBringsTheirDocumentAndNoOldPhoto() = AppServer().use { server ->
        val foto = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        // answer returns something with answer itself, so the visitor search answer is chained on.
        server.answer("previsaoVisitas/7", """{"id":7,"idArea":2,"dataInicio":"20/12/2026","dataFim":"20/12/2026","visitante":{"nome":"Fabio","foto":"$foto"}}""")
            .answer("api/v1/visitantes/", """{"content":[{"nome":"Carla","sobrenome":"Dias","documento":"12.345.678-9"}],"last":true}""")
        Gson().fromJson("""{"configPrevisaoVisita":{},"configAutoCadastro":{}}""", Configuracoes::class.java).salvarConfiguracao()
        val screen = AppStart.open("Visits", 7)
        // The view starts hidden while the forecast's own visitor, with its photo, is loaded.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.addVisitanteTextView).visibility)
        screen.findViewById<EditText>(R.id.previsaoNome).setText("Carla")
        // Typing "Carla" triggers the visitor search; 700 gives the suggestions time to arrive.
        AppStart.settle(700)
        val sugestoes = screen.findViewById<ListView>(R.id.listNomeVisitante)
        // The row for position 0, "Carla", is built straight from the adapter and its card
        // clicked.
        sugestoes.adapter.getView(0, null, sugestoes).findViewById<View>(R.id.card_view).performClick()
        // The picked visitor's documento fills the RG field.
        assertEquals("12.345.678-9", screen.findViewById<EditText>(R.id.rgTextInputEditText).text.toString())
        // After the pick the view turns visible, which the test name links to the old photo no
        // longer being kept.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.addVisitanteTextView).visibility)
    }
}
