/*
 * Covers the occurrence screens against a stubbed server: the list, opening one occurrence by id,
 * posting an answer, a three-step creation flow, and recreating the detail screen. Every test
 * registers replies on AppServer before opening the "Occurrences" entry through AppStart, then
 * reads displayed texts or the recorded requests. Whether the answer tab appears depends on the
 * authorities given to logarCom before the screen opens. The follow helper takes the next activity
 * start recorded by the current screen and builds it with the same intent, which is how the
 * creation flow moves from one step to the next.
 */
package jobs.chamado

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.ui.activity.chamado.ChamadoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.AppServer
import start.AppStart

/** "Occurrences": the list, an occurrence by its id (data, history, answer), a new occurrence. */
@RunWith(RobolectricTestRunner::class)
class OcorrenciasTest {

    /**
     * Occurrence 7 is marked answerable and not public, and belongs to category 1.
     */
    private val chamado7 = """{"id":7,"assunto":"Portão da garagem","descricao":"Não fecha","status":"NOVA",
        "podeResponder":true,"publico":false,"categoria":{"id":1,"descricao":"MANUTENCAO"}}"""
    /**
     * This is the single history entry for occurrence 7.
     */
    private val respostas7 = """[{"id":1,"descricao":"Técnico agendado","nomeApresentar":"Síndico","status":"EM_ANDAMENTO","dataAsString":"11/12/2026"}]"""

    /**
     * Builds whatever activity the last screen launched, using its class name and intent, then
     * gives it time to settle. The !! fails the test if nothing was started.
     */
    private fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity!!
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            .also { AppStart.settle(500) }
    }

    @Test
    fun theListShowsTheServersOccurrences() = AppServer().use { server ->
        server.answer("chamados/filter/", """{"content":[{"id":3,"assunto":"Vazamento na garagem","status":"EM_ANDAMENTO",
            "dataAberturaAsString":"10/12/2026","nomeApresentar":"Ana"}],"first":true,"last":true}""")
        val activity = AppStart.open("Occurrences", null)
        val shown = AppStart.texts(activity.window.decorView)
        // The raw status EM_ANDAMENTO must appear as its localized string, not as the code.
        assertTrue(shown.toString(), "Vazamento na garagem" in shown && activity.getString(R.string.status_chamado_em_andamento) in shown)
    }

    @Test
    fun aServerErrorShowsTheEmptyListMessage() = AppServer().use { server ->
        server.answer("chamados/filter/", """{"message":"erro"}""", code = 500)
        val activity = AppStart.open("Occurrences", null)
        assertTrue(activity.getString(R.string.empty_timeline) in AppStart.texts(activity.window.decorView))
    }

    @Test
    fun theDeepLinkShowsDataAndHistoryButNoAnswerWithoutPermission() = AppServer().use { server ->
        server.answer("chamados/7", chamado7).answer("chamados/7/respostas", respostas7)
        // Opening with an id lands directly on the occurrence screen.
        val activity = AppStart.open("Occurrences", 7)
        assertTrue(activity is ChamadoActivity)
        val shown = AppStart.texts(activity.window.decorView)
        assertTrue(shown.toString(), "Portão da garagem" in shown && "Não fecha" in shown && "Técnico agendado" in shown)
        // Without login authorities there are two pages, data and history.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        // The save button stays INVISIBLE, which keeps it in the layout but not shown.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnSalvar).visibility)
    }

    @Test
    fun anAnswerIsSentWithTheOccurrencesId() = AppServer().use { server ->
        logarCom("122_CRUD")
        server.answer("chamados/7", chamado7).answer("chamados/7/respostas", respostas7)
            .answer("respostas_chamados", """{"id":2}""")
        val activity = AppStart.open("Occurrences", 7)
        // With the authority passed to logarCom, a third page for answering is added, making 3.
        assertEquals(3, activity.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        val salvar = activity.findViewById<Button>(R.id.btnSalvar)
        activity.findViewById<EditText>(R.id.chamadoRespostaEditText).setText("Resolvido pelo zelador")
        // Typing an answer is enough to enable saving.
        assertTrue(salvar.isEnabled)
        salvar.performClick()
        AppStart.settle()
        // single() fails the test if no POST, or more than one POST, goes to respostas_chamados.
        val post = server.requests.single { it.method == "POST" && it.path!!.endsWith("/respostas_chamados") }
        val body = post.body.readUtf8()
        // The answer body carries the id of the open occurrence, 7.
        assertTrue(body, "Resolvido pelo zelador" in body && "\"chamadoId\":7" in body)
    }

    @Test
    fun aNewOccurrenceIsSavedWithCategorySubjectAndDescription() = AppServer().use { server ->
        server.answer("/chamados", """{"id":9}""")
            .answer("chamados/filter/", """{"content":[],"first":true,"last":true}""")
            .answer("categorias_chamados", """[{"id":5,"descricao":"SEGURANCA"},{"id":4,"descricao":"LIMPEZA"}]""")
        val lista = AppStart.open("Occurrences", null)
        lista.findViewById<FloatingActionButton>(R.id.fab).performClick()
        val categoria = follow(lista)
        val rows = categoria.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chamadoSelecionaItensRecyclerView)
        // Offered by label: "Limpeza" first.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowCardView).performClick()
        categoria.findViewById<View>(R.id.avancarButton).performClick()
        val assunto = follow(categoria)
        val avancar = assunto.findViewById<View>(R.id.avancarButton)
        assunto.findViewById<EditText>(R.id.chamadoCadastroAssunto).setText("Lixo no corredor")
        // A subject alone does not enable advancing; the description is needed too.
        assertFalse(avancar.isEnabled)
        assunto.findViewById<EditText>(R.id.chamadoCadastroEditText).setText("Sacos no 3º andar")
        avancar.performClick()
        val anexo = follow(assunto)
        anexo.findViewById<View>(R.id.anexoAddButton).performClick()
        // Adding an attachment opens a system chooser instead of a screen inside the app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(anexo).nextStartedActivity.action)
        // Saving goes ahead with no attachment.
        anexo.findViewById<View>(R.id.anexoSalvarButton).performClick()
        AppStart.settle()
        val body = server.requests.single { it.method == "POST" && it.path!!.endsWith("/chamados") }.body.readUtf8()
        // The posted body holds the typed subject and description and the chosen category id 4.
        assertTrue(body, "\"assunto\":\"Lixo no corredor\"" in body && "Sacos no 3º andar" in body && "\"id\":4" in body)
    }

    @Test
    fun theAnswerTabSurvivesTheScreenBeingRecreated() = AppServer().use { server ->
        logarCom("122_CRUD")
        val controller = chamado7Recriado(server)
        // The third, answering page is still present after recreation when the authority is set.
        assertEquals(3, controller.get().findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
    }

    @Test
    fun theHistoryKeepsItsAnswersWhenTheScreenIsRecreated() = AppServer().use { server ->
        val controller = chamado7Recriado(server)
        val shown = AppStart.texts(controller.get().window.decorView)
        // The history still shows the server's answer after recreation, even without logging in.
        assertTrue(shown.toString(), "Técnico agendado" in shown)
    }

    /** Ticket 7 with its answers, opened through "Occurrences" and then recreated as a rotation does. */
    private fun chamado7Recriado(server: AppServer): ActivityController<ChamadoActivity> {
        server.answer("chamados/7", chamado7).answer("chamados/7/respostas", respostas7)
        // AppStart.open returns only the activity. Its intent is reused so a controller is
        // available to drive recreate().
        val intent = AppStart.open("Occurrences", 7).intent
        val controller = Robolectric.buildActivity(ChamadoActivity::class.java, intent).setup()
        AppStart.settle(500)
        controller.recreate()
        AppStart.settle(500)
        return controller
    }
}
