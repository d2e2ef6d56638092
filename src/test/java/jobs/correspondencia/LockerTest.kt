/*
 * Covers the locker branch of package registration: choosing a device and a compartment size makes
 * the app ask the server to open a door. The first test goes from the Packages list through the
 * device screen and the size screen, then checks that the compartment and device from the server's
 * reply travel in the package extra to the block screen. The second test builds the size screen
 * directly and gets a 500 reply to the open request, which must produce the locker connection
 * error and no next screen.
 */
package jobs.correspondencia

import android.content.Intent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaBlocoActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaTamanhoCompartimentoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/** Opening a locker compartment while registering a package. */
@RunWith(RobolectricTestRunner::class)
class LockerTest {

    @Test
    fun theOpenedCompartmentGoesOnWithThePackage() = AppServer().use { server ->
        Sessao.entrar("120_CRUD", armario = true)
        // Device 4 is the only device offered.
        server.answer("dispositivos", """[{"id":4,"nome":"Armário 1","conectado":false,"modelo":{"nome":"Locker"}}]""")
            .answer("correspondencias/unidade-pessoa/", """{"content":[],"last":true}""")
            .answer("dispositivos/carregarTamanhosCompartimento/4", """[{"id":2,"descricao":"Médio"}]""")
            .answer("dispositivos/abrirPortaCorrespondencia", """{"id":9,"idCompartimento":12,"tamanhoCompartimento":{"id":2,"descricao":"Médio"}}""")
        val lista = AppStart.open("Packages", null)
        lista.findViewById<FloatingActionButton>(R.id.fab).performClick()
        AppStart.settle(800)
        val dispositivo = Sessao.seguinte(lista)
        Sessao.tocarLinha(dispositivo, R.id.correspondenciaSelecionaItensRecyclerView, 0, Sessao.linhaSelecao)
        val tamanho = Sessao.seguinte(dispositivo)
        Sessao.tocarLinha(tamanho, R.id.correspondenciaSelecionaItensRecyclerView, 0, Sessao.linhaSelecao)
        AppStart.settle(800)
        // The only POST is the door-opening request, and it carries the chosen size id 2.
        val abrir = server.requests.single { it.method == "POST" }
        assertTrue(abrir.body.readUtf8().contains("\"id\":2"))
        val proxima = shadowOf(tamanho).nextStartedActivity
        assertEquals(CorrespondenciaBlocoActivity::class.java.name, proxima.component!!.className)
        // The package travels to the next screen as a parcelable under "CORRESPONDENCIA".
        val pacote = proxima.getParcelableExtra<Correspondencia>("CORRESPONDENCIA")!!
        // The compartment's identificacao comes from the reply's idCompartimento, 12, and the
        // device from the id chosen, 4.
        assertEquals(12, pacote.compartimento!!.identificacao)
        assertEquals(4, pacote.dispositivo!!.idDispositivo)
    }

    @Test
    fun aLockerThatDoesNotAnswerIsReportedAsAConnectionError() = AppServer().use { server ->
        server.answer("dispositivos/carregarTamanhosCompartimento/4", """[{"id":2,"descricao":"Médio"}]""")
            .answer("dispositivos/abrirPortaCorrespondencia", """{"message":"timeout"}""", 500)
        // Builds the size screen directly, with an empty package and device 4.
        val intent = Intent(RuntimeEnvironment.getApplication(), CorrespondenciaTamanhoCompartimentoActivity::class.java)
            .putExtra("CORRESPONDENCIA", Correspondencia()).putExtra("DISPOSITIVO_ID", 4)
        val tamanho = Robolectric.buildActivity(CorrespondenciaTamanhoCompartimentoActivity::class.java, intent).setup().get()
        AppStart.settle(800)
        Sessao.tocarLinha(tamanho, R.id.correspondenciaSelecionaItensRecyclerView, 0, Sessao.linhaSelecao)
        AppStart.settle(800)
        val shown = AppStart.texts(tamanho.window.decorView)
        assertTrue(shown.toString(), tamanho.getString(R.string.erro_conexao_armario) in shown)
        // After the error, no next screen is started.
        assertEquals(null, shadowOf(tamanho).nextStartedActivity)
    }
}
