/*
 * Exercises the name and phone step of a visitor's self-registration, built on its own. The
 * earlier steps' choices are saved to an AutoCadastroVisitante beforehand, and the step sends them
 * with what is typed. A full phone produces a POST to "visitante_pre_cadastro" with the name, area
 * and a formatted number. A four-digit phone produces no POST at all.
 */
package jobs.portaria

import android.view.View
import com.talbelia.center.R
import com.talbelia.center.viewModel.TelefoneLinearLayout
import com.talbelia.center.viewModel.TextInputLayoutView
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.ui.activity.visitante.AutoCadastroVisitanteNomeTelefoneActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** Registering a visitor step by step: the last step sends what the steps gathered and what was typed. */
@RunWith(RobolectricTestRunner::class)
class RegistrationStepsTest {
    @Test
    fun theLastStepPostsTheVisitorWithTheTypedNameAndPhone() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro", """{"id":41,"nome":"Carla","linkVisitante":"https://example.org/c"}""")
        // What the area and dates steps saved before this one.
        AutoCadastroVisitante(tipoVisitante = TipoPrevisaoVisita.VISITANTE, prestador = false, cadastroRapido = true,
            idArea = 3, dataInicio = "20/12/2026", dataFim = "20/12/2026", horaInicio = "10:00", horaFim = "18:00").salvar()
        // The step is built with no earlier screens, so it only sees what salvar stored.
        val step = Robolectric.buildActivity(AutoCadastroVisitanteNomeTelefoneActivity::class.java).setup().get()
        step.findViewById<TextInputLayoutView>(R.id.nomeTextInputLayoutView).editText.setText("Carla")
        // Eleven digits are typed. The body check below expects "98765-4321", so the number is
        // sent formatted.
        step.findViewById<TelefoneLinearLayout>(R.id.telefoneTelefoneLinearLayout).editText.setText("11987654321")
        // The button is clicked only if enabled, so an invalid form shows up as no POST rather
        // than a forced send.
        step.findViewById<View>(R.id.buttonView).let { if (it.isEnabled) it.performClick() }
        AppStart.settle()
        // first throws if no POST reached "visitante_pre_cadastro", which fails the test.
        val post = server.requests.first { it.method == "POST" && it.path!!.endsWith("visitante_pre_cadastro") }
        val body = post.body.readUtf8()
        // idArea 3 can only come from the saved earlier steps, since nothing on this step sets it.
        assertTrue(body, "\"nome\":\"Carla\"" in body && "\"idArea\":3" in body && "98765-4321" in body)
    }

    @Test
    fun anIncompletePhoneSendsNothing() = AppServer().use { server ->
        AutoCadastroVisitante(tipoVisitante = TipoPrevisaoVisita.VISITANTE, prestador = false, cadastroRapido = true, idArea = 3).salvar()
        val step = Robolectric.buildActivity(AutoCadastroVisitanteNomeTelefoneActivity::class.java).setup().get()
        step.findViewById<TextInputLayoutView>(R.id.nomeTextInputLayoutView).editText.setText("Carla")
        // "1198" has four digits, too few for a phone.
        step.findViewById<TelefoneLinearLayout>(R.id.telefoneTelefoneLinearLayout).editText.setText("1198")
        step.findViewById<View>(R.id.buttonView).let { if (it.isEnabled) it.performClick() }
        // Waits 500 before checking, so a late POST would still be caught.
        AppStart.settle(500)
        assertTrue(server.paths().toString(), server.requests.none { it.method == "POST" })
    }
}
