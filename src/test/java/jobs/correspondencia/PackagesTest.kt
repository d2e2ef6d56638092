/*
 * Covers the Packages list, its delivered filter, registering a package across its step screens, a
 * failed save, and the deep link by id. Tests stub replies on AppServer, set a session through
 * Sessao where staff behaviour is needed, and move between screens with Sessao.seguinte and
 * Sessao.tocarLinha. Results are checked in displayed texts, in decoded request paths, or in the
 * parcelable package a screen passes to the next one.
 */
package jobs.correspondencia

import android.widget.EditText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaAnexoActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaDestinararioActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaObservacaoActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaVisualizarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "Packages": the list, its delivered filter, registering one step by step, and the deep link with an id. */
@RunWith(RobolectricTestRunner::class)
class PackagesTest {

    @Test
    fun theListShowsTheServersPackages() = AppServer().use { server ->
        server.answer("correspondencias/unidade-pessoa/", """{"content":[{"id":7,"identificacao":"Caixa Amazon","dtRecebimentoAsString":"15/12/2026 10:30","entregue":false}],"last":true}""")
        val shown = AppStart.texts(AppStart.open("Packages", null).window.decorView)
        // Texts are compared as whole entries, so the received timestamp must appear as two
        // separate texts, its date part and its time part.
        assertTrue(shown.toString(), "Caixa Amazon" in shown && "15/12/2026" in shown && "10:30" in shown)
    }

    @Test
    fun staffFilteringByDeliveredAsksForTheDeliveredOnesAndListsThem() = AppServer().use { server ->
        Sessao.entrar("120_C")
        server.answer("correspondencias/unidade-pessoa/", """{"content":[{"id":7,"identificacao":"Caixa Amazon","entregue":false},{"id":8,"identificacao":"Envelope banco","entregue":true}],"last":true}""")
        val lista = AppStart.open("Packages", null)
        // This second reply, registered before the filter click, is the list the refresh should
        // receive.
        server.answer("correspondencias/unidade-pessoa/", """{"content":[{"id":8,"identificacao":"Envelope banco","entregue":true}],"last":true}""")
        lista.findViewById<android.view.View>(R.id.radio_entregue).performClick()
        AppStart.settle()
        // The last path's final segment is URL-safe Base64 of the filter JSON, so decoding it
        // shows what was asked for.
        val filtro = String(java.util.Base64.getUrlDecoder().decode(server.paths().last().substringAfterLast("/")))
        assertTrue(filtro, "\"type\":\"true\"" in filtro)
        val shown = AppStart.texts(lista.window.decorView)
        // Only the delivered package is listed after the refresh.
        assertTrue(shown.toString(), "Envelope banco" in shown && "Caixa Amazon" !in shown)
    }

    @Test
    fun registeringStepByStepPostsWhatWasChosenAndTyped() = AppServer().use { server ->
        Sessao.entrar("120_CRUD")
        server.answer("correspondencias", "{}")
            .answer("correspondencias/unidade-pessoa/", """{"content":[],"last":true}""")
            .answer("recados/divisoes", """[{"id":3,"nome":"Bloco A"}]""")
            .answer("unidades/unidade_divisao/3", """[{"id":11,"nome":"101","divisao":{"id":3,"nome":"Bloco A"}}]""")
            .answer("pessoas/unidade/11", """[{"id":21,"nome":"Ana","sobrenome":"Lima"},{"id":22,"nome":"Bruno","sobrenome":"Lima"}]""")
            .answer("configuracoes", """{"fotoCorrespondenciaObrigatorio":false}""")
        val lista = AppStart.open("Packages", null)
        lista.findViewById<FloatingActionButton>(R.id.fab).performClick()
        val bloco = Sessao.seguinte(lista)
        Sessao.tocarLinha(bloco, R.id.correspondenciaSelecionaItensRecyclerView, 0, Sessao.linhaSelecao)
        val unidade = Sessao.seguinte(bloco)
        Sessao.tocarLinha(unidade, R.id.correspondenciaSelecionaItensRecyclerView, 0, Sessao.linhaSelecao)
        val destinatario = Sessao.seguinte(unidade)
        // Row 0 is "all of the unit"; row 1 is Ana.
        Sessao.tocarLinha(destinatario, R.id.correspondenciaSelecionaItensRecyclerView, 1, Sessao.linhaSelecao)
        // The cast fails the test if the recipient step leads anywhere other than the observation
        // screen.
        val obs = Sessao.seguinte(destinatario) as CorrespondenciaObservacaoActivity
        obs.findViewById<EditText>(R.id.identificacaoTextEditText).setText("Caixa Amazon")
        obs.findViewById<EditText>(R.id.observacaoTextEditText).setText("Frágil")
        obs.findViewById<android.view.View>(R.id.correspondenciaAvancar).performClick()
        val anexo = Sessao.seguinte(obs) as CorrespondenciaAnexoActivity
        anexo.findViewById<android.view.View>(R.id.correspondenciaSalvarButton).performClick()
        AppStart.settle()
        // Matching on the end of the encoded path leaves out the unidade-pessoa list requests.
        val post = server.requests.single { it.method == "POST" && it.requestUrl!!.encodedPath.endsWith("/correspondencias") }
        val body = post.body.readUtf8()
        assertTrue(body, "\"identificacao\":\"Caixa Amazon\"" in body && "\"observacao\":\"Frágil\"" in body)
        // The recipient is id 21, named "Ana Lima" from nome and sobrenome. The unit is 11.
        assertTrue(body, Regex("\"destinatario\":\\{\"id\":21,\"nome\":\"Ana Lima\"").containsMatchIn(body) && Regex("\"unidade\":\\{\"id\":11").containsMatchIn(body))
    }

    @Test
    fun aFailedSaveLetsTheUserSaveAgain() = AppServer().use { server ->
        server.answer("configuracoes", """{"fotoCorrespondenciaObrigatorio":false}""").answer("correspondencias", "{}", 500)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CorrespondenciaAnexoActivity::class.java)
            .putExtra("CORRESPONDENCIA", Correspondencia(identificacao = "Caixa Amazon"))
        val anexo = org.robolectric.Robolectric.buildActivity(CorrespondenciaAnexoActivity::class.java, intent).setup().get()
        AppStart.settle(800)
        val salvar = anexo.findViewById<android.view.View>(R.id.correspondenciaSalvarButton)
        salvar.performClick()
        AppStart.settle(800)
        // After the failure, the save button is enabled again so the user can retry.
        assertTrue(salvar.isEnabled)
    }

    @Test
    fun theDeepLinkWithAnIdOpensThatPackage() = AppServer().use { server ->
        server.answer("correspondencias/5", """{"id":5,"identificacao":"Envelope banco","entregue":true,"modoRetirada":"PORTARIA"}""")
        val screen = AppStart.open("Packages", 5)
        assertEquals(CorrespondenciaVisualizarActivity::class.java, screen.javaClass)
        val shown = AppStart.texts(screen.window.decorView)
        // A delivered package opens the view screen, which shows the identification in upper case.
        assertTrue(shown.toString(), "ENVELOPE BANCO" in shown)
    }

    @Test
    fun choosingAllOfTheUnitGoesOnWithoutARecipient() = AppServer().use { server ->
        server.answer("pessoas/unidade/11", """[{"id":21,"nome":"Ana","sobrenome":"Lima"},{"id":22,"nome":"Bruno","sobrenome":"Lima"}]""")
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CorrespondenciaDestinararioActivity::class.java)
            .putExtra("CORRESPONDENCIA", Correspondencia()).putExtra("UNIDADE_ID", 11)
        val destinatario = org.robolectric.Robolectric.buildActivity(CorrespondenciaDestinararioActivity::class.java, intent).setup().get()
        AppStart.settle(800)
        Sessao.tocarLinha(destinatario, R.id.correspondenciaSelecionaItensRecyclerView, 0, Sessao.linhaSelecao)
        val obs = Sessao.seguinte(destinatario)
        assertEquals(CorrespondenciaObservacaoActivity::class.java, obs.javaClass)
        // Row 0 passes the package on with no recipient set.
        assertEquals(null, obs.intent.getParcelableExtra<Correspondencia>("CORRESPONDENCIA")!!.destinatario)
    }
}
