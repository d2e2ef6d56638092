/*
 * Tests the car screen by building the car service with Robolectric and doing the host's part in
 * abrirTela: create a session, attach its context, take the first screen and move it to started.
 * Each test then reads the template returned by onGetTemplate, a door grid, a message pane or a
 * sign-in, depending on the doors answered, the GPS state and the selected account.
 */
package jobs.chamadas

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.car.app.CarContext
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.signin.SignInTemplate
import androidx.lifecycle.Lifecycle
import com.talbelia.center.R
import com.talbelia.center.car.screen.ScondCarScreen
import com.talbelia.center.car.service.ScondCarService
import com.talbelia.center.model.Conta
import jobs.cameras.Aparelho
import jobs.cameras.SemGooglePlayServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import start.AppServer
import start.AppStart

/** The car app: ScondCarService → ScondCarSession → ScondCarScreen, the doors to open from the car. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SemGooglePlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class CarAppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theScreenShowsTheAccountsDoorsAndOpensTheOneTapped() = AppServer().use { server ->
        server.answer("portas/pessoa_logada", """{"portas":[{"id":7,"doorId":"d7","nomeApresentacao":"Social"},
            {"id":8,"doorId":"d8","nomeApresentacao":"Garagem","veicular":true}]}""")
        server.answer("portas/abrir", "{}")
        val screen = abrirTela()
        AppStart.settle()

        val grade = screen.onGetTemplate() as GridTemplate
        // The title joins the acessos string with the nomeConta "Cond 1" saved by
        // Aparelho.residente.
        assertEquals(app.getString(R.string.acessos) + " - Cond 1", grade.title.toString())
        val portas = grade.singleList!!.items.map { it as GridItem }
        // The vehicle door (veicular true) is listed before the other, though the server sends it
        // second.
        assertEquals(listOf("Garagem", "Social"), portas.map { it.title.toString() })

        // portas[1] is "Social", id 7; the click must send its id with trigger type
        // "ANDROID_AUTO".
        portas[1].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        AppStart.settle()
        val abrir = server.requests.single { it.requestUrl!!.encodedPath.endsWith("portas/abrir") }
        assertTrue(abrir.body.readUtf8().let { "\"portaId\":7" in it && "\"ANDROID_AUTO\"" in it })
    }

    @Test
    fun theFirstPageShowsSixDoors() = AppServer().use { server ->
        server.answer("portas/pessoa_logada", (1..8).joinToString(",", """{"portas":[""", "]}") {
            """{"id":$it,"doorId":"d$it","nomeApresentacao":"Porta $it"}""" })
        val screen = abrirTela()
        AppStart.settle()

        val portas = (screen.onGetTemplate() as GridTemplate).singleList!!.items.map { (it as GridItem).title.toString() }
        // The first page holds six doors, listed from 8 down to 3, the reverse of the server's
        // order.
        assertEquals((8 downTo 3).map { "Porta $it" }, portas)
    }

    @Test
    fun withGpsOffItSaysSoAndWithoutAnAccountItAsksToSignIn() {
        // This test starts no server; GPS off gives a pane whose one row says gps_desligado, and a
        // null account gives a sign-in template.
        val screen = abrirTela()
        Aparelho.gps(screen.carContext, false)
        val pane = screen.onGetTemplate() as PaneTemplate
        assertEquals(app.getString(R.string.gps_desligado), (pane.pane.rows.single() as Row).title.toString())

        Conta.salvaContaSelecionada(null)
        assertTrue(screen.onGetTemplate() is SignInTemplate)
    }

    /** The car host's part: binds the service, takes its session's first screen and starts it. */
    private fun abrirTela(): ScondCarScreen {
        val service = Robolectric.buildService(ScondCarService::class.java).create().get()
        val session = service.onCreateSession()
        // CarContext.attachBaseContext is not public, so it is called through reflection to give
        // the session's context the application and its configuration.
        CarContext::class.java.getDeclaredMethod("attachBaseContext", Context::class.java, Configuration::class.java)
            .apply { isAccessible = true }.invoke(session.carContext, app, app.resources.configuration)
        // The account and location are set after the session's context is attached and before the
        // screen is created.
        Aparelho.residente()
        Aparelho.comLocalizacao(session.carContext)
        val screen = session.onCreateScreen(Intent()) as ScondCarScreen
        // Moving the screen to ON_CREATE and then ON_START, in that order, does what a host does
        // before asking for templates.
        screen.dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
        screen.dispatchLifecycleEvent(Lifecycle.Event.ON_START)
        return screen
    }
}
