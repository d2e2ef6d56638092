/*
 * Covers the announcement screens against a stubbed server: the board, opening one announcement by
 * id, and a multi-step creation flow. Each test registers replies, opens the "Announcements" entry
 * through AppStart, then checks displayed texts, widget visibility or recorded requests. The
 * follow helper builds the next activity the current screen launched, which moves the creation
 * flow forward, and the add button only takes part when logarCom is given the announcements
 * authority first.
 */
package jobs.chamado

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.ui.activity.recado.RecadoEdicaoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/** "Announcements": the board, an announcement by its id, a new announcement step by step. */
@RunWith(RobolectricTestRunner::class)
class RecadosTest {

    /**
     * Builds the activity the previous screen started, using its own intent, and waits for it to
     * settle. It fails if nothing was started.
     */
    private fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity!!
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            .also { AppStart.settle(500) }
    }

    @Test
    fun theBoardShowsTheServersAnnouncementsAndNoAddButtonWithoutPermission() = AppServer().use { server ->
        server.answer("recados/filter/", """{"content":[{"id":5,"assunto":"Festa junina","autorNome":"Síndico",
            "dataCadastroAsString":"01/12/2026"}],"first":true,"last":true}""")
        val activity = AppStart.open("Announcements", null)
        val shown = AppStart.texts(activity.window.decorView)
        assertTrue(shown.toString(), "Festa junina" in shown && "Síndico" in shown)
        // Without the authority, the add button is GONE, not just hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fab).visibility)
    }

    @Test
    fun anAnnouncementWhoseAuthorHasNoNameStillShowsOnTheBoard() = AppServer().use { server ->
        server.answer("recados/filter/", """{"content":[{"id":5,"assunto":"Festa junina","autorNome":"",
            "dataCadastroAsString":"01/12/2026"}],"first":true,"last":true}""")
        val activity = AppStart.open("Announcements", null)
        // An empty author name must not keep the row off the board.
        assertTrue(AppStart.texts(activity.window.decorView).contains("Festa junina"))
    }

    @Test
    fun theDeepLinkShowsTheAnnouncementAndRegistersTheView() = AppServer().use { server ->
        server.answer("recados/5", """{"id":5,"assunto":"Festa junina","descricao":"Dia 20 no salão","destinatarios":"TODOS"}""")
            .answer("recados/5/visualizacao", "{}")
        val activity = AppStart.open("Announcements", 5)
        assertTrue(activity is RecadoEdicaoActivity)
        val shown = AppStart.texts(activity.window.decorView)
        assertTrue(shown.toString(), "Festa junina" in shown && "Dia 20 no salão" in shown)
        // Opening an announcement must POST to its visualizacao path, which counts as a view.
        assertTrue(server.requests.any { it.method == "POST" && it.path == "/recados/5/visualizacao" })
        // The edit button is hidden when no authority has been given.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recadoEdicaoBtn).visibility)
    }

    @Test
    fun anAnnouncementWithoutADescriptionShowsItsSubject() = AppServer().use { server ->
        server.answer("recados/6", """{"id":6,"assunto":"Portão novo","destinatarios":"TODOS"}""")
            .answer("recados/6/visualizacao", "{}")
        val activity = AppStart.open("Announcements", 6)
        // The subject still appears when descricao is absent from the reply.
        assertTrue(AppStart.texts(activity.window.decorView).contains("Portão novo"))
    }

    @Test
    fun aNewAnnouncementToADivisionIsSavedWithItsRecipientsAndSubject() = AppServer().use { server ->
        logarCom("121_CRUD")
        server.answer("/recados", """{"id":8}""")
            .answer("recados/filter/", """{"content":[],"first":true,"last":true}""")
            .answer("recados/divisoes", """[{"id":4,"nome":"Bloco A"}]""")
        val board = AppStart.open("Announcements", null)
        board.findViewById<View>(R.id.fab).performClick()
        val destinatario = follow(board)
        // TODOS, GRUPOS, DIVISAO, ...
        destinatario.findViewById<ListView>(R.id.recadoDestinatarioListView).performItemClick(null, 2, 2)
        val divisao = follow(destinatario)
        // Row 0 is the only division, "Bloco A" with id 4.
        divisao.findViewById<RecyclerView>(R.id.recadoSelecionaItensRecyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.rowRecadoSelecionaItemCardView).performClick()
        divisao.findViewById<View>(R.id.avancarButton).performClick()
        val assunto = follow(divisao)
        assunto.findViewById<EditText>(R.id.recadoCadastroAssunto).setText("Limpeza da caixa d'água")
        assunto.findViewById<EditText>(R.id.recadoCadastroEditText).setText("Sem agua das 8h as 12h")
        assunto.findViewById<View>(R.id.avancarButton).performClick()
        val anexo = follow(assunto)
        // Saving goes ahead without any attachment.
        anexo.findViewById<View>(R.id.anexoSalvarButton).performClick()
        AppStart.settle()
        // The exact path "/recados" keeps the filter and divisoes requests from matching.
        val body = server.requests.single { it.method == "POST" && it.path == "/recados" }.body.readUtf8()
        // The recipient type and division id 4 come from the earlier choices. The subject check
        // stops before the apostrophe, so it holds however the serializer writes that character.
        assertTrue(body, "\"destinatarios\":\"DIVISAO\"" in body && "\"divisoesId\":[4]" in body &&
            "Limpeza da caixa d" in body && "Sem agua das 8h as 12h" in body)
    }
}
