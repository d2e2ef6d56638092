/*
 * Exercises the self-registration edit screen opened by a "Visits" link with id 21, whose record
 * is served at "visitante_pre_cadastro/dto/21". One test checks the record's name is shown and
 * saved back by a PUT to "visitante_pre_cadastro/21". Another types a four-digit phone, moves the
 * pager to tab 2 and expects no PUT. The last recreates the screen before editing the name and
 * expects the edited name in the PUT.
 */
package jobs.portaria

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.talbelia.center.R
import com.talbelia.center.ui.activity.visitante.AutoCadastroVisitanteEdicaoActivity
import com.talbelia.center.viewModel.TelefoneLinearLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** A self-registration's edit screen: reached by its "Visits" link, it shows the record and saves it back. */
@RunWith(RobolectricTestRunner::class)
class SelfRegistrationEditTest {
    @Test
    fun theEditScreenShowsTheRecordAndPutsItBack() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/21", """{"id":21,"idArea":2,"nome":"Gabi","sobrenome":"Melo","telefone":"+5511987654321","dataInicio":"20/12/2026","dataFim":"21/12/2026","horaInicio":"10:00","horaFim":"12:00","tipoVisitante":"VISITANTE"}""")
        // The answer for the PUT path.
        server.answer("visitante_pre_cadastro/21", """{"id":21}""")
        val screen = AppStart.open("Visits", 21)
        // Id 21 is served as a self-registration, so the link must open its edit screen. The
        // message shows the class actually opened.
        assertTrue(screen.javaClass.name, screen is AutoCadastroVisitanteEdicaoActivity)
        assertTrue(AppStart.texts(screen.window.decorView).toString(), "Gabi" in AppStart.texts(screen.window.decorView))
        screen.findViewById<View>(R.id.btnSalvar).performClick()
        AppStart.settle()
        val put = server.requests.firstOrNull { it.method == "PUT" }
        // firstOrNull keeps the assert from throwing when no PUT was sent. The PUT must target
        // record 21 and still contain "Gabi".
        assertTrue(server.paths().toString(), put != null && put.path!!.endsWith("visitante_pre_cadastro/21") && "Gabi" in put.body.readUtf8())
    }

    @Test
    fun anIncompletePhoneIsNotSavedAfterAnotherTabOpens() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/21", """{"id":21,"idArea":2,"nome":"Gabi","sobrenome":"Melo","telefone":"+5511987654321","dataInicio":"20/12/2026","dataFim":"21/12/2026","horaInicio":"10:00","horaFim":"12:00","tipoVisitante":"VISITANTE"}""")
        val screen = AppStart.open("Visits", 21)
        // The mobile field gets "1198", four digits, replacing the full served number.
        screen.findViewById<TelefoneLinearLayout>(R.id.celularLinearLayout).editText.setText("1198")
        // The pager moves to tab 2 before saving. The test name has the incomplete phone still
        // refused after another tab opens.
        screen.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        AppStart.settle(500)
        // The button is clicked only if enabled. Either way, no PUT may follow.
        screen.findViewById<View>(R.id.btnSalvar).let { if (it.isEnabled) it.performClick() }
        AppStart.settle(500)
        assertTrue(server.paths().toString(), server.requests.none { it.method == "PUT" })
    }

    @Test
    fun aNameEditedAfterTheScreenIsRecreatedIsSaved() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/21", """{"id":21,"idArea":2,"nome":"Gabi","sobrenome":"Melo","telefone":"+5511987654321","dataInicio":"20/12/2026","dataFim":"21/12/2026","horaInicio":"10:00","horaFim":"12:00","tipoVisitante":"VISITANTE"}""")
        server.answer("visitante_pre_cadastro/21", """{"id":21}""")
        // The link is opened only to get its intent. A second activity is then built from it under
        // a controller so it can be recreated.
        val intent = AppStart.open("Visits", 21).intent
        val controller = Robolectric.buildActivity(AutoCadastroVisitanteEdicaoActivity::class.java, intent).setup()
        AppStart.settle(500)
        // Recreation happens after the record has loaded, so the new instance must show it again.
        controller.recreate()
        AppStart.settle(500)
        val screen = controller.get()
        // The name is edited on the new instance; the PUT must then carry "Gabriela".
        screen.findViewById<EditText>(R.id.previsaoNome).setText("Gabriela")
        screen.findViewById<View>(R.id.btnSalvar).performClick()
        AppStart.settle()
        val put = server.requests.firstOrNull { it.method == "PUT" }
        assertTrue(server.paths().toString(), put != null && "Gabriela" in put.body.readUtf8())
    }
}
