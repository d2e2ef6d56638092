/*
 * Robolectric tests that drive the poll screens against an AppServer and check what each screen
 * shows, which activity a tap starts and what JSON gets posted. Every test registers its server
 * answers before the screen opens, and sets authorities through permissoes where the list's
 * actions depend on them. Multi-screen flows are walked with seguir, which takes the intent the
 * current activity just started, checks its class and builds the next activity from that same
 * intent, so extras pass from step to step. The flows end by reading the one POST the server
 * recorded and searching its body for expected JSON fragments.
 */
package jobs.assembleia

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.ui.activity.enquete.EnqueteAssuntoActivity
import com.talbelia.center.ui.activity.enquete.EnqueteResultadoVotoActivity
import com.talbelia.center.ui.activity.enquete.EnqueteVisualizarVotoActivity
import ir.mahozad.android.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.AppServer
import start.AppStart

/** "Polls": the list, a new poll step by step, voting (through the deep link) and results. */
@RunWith(RobolectricTestRunner::class)
class EnqueteTest {

    /** Logs in with these authorities, as the app keeps them from the login token. */
    private fun permissoes(vararg authorities: String) {
        // Quotes each authority and joins them with commas, so permissoes("135_CRUD") gives
        // {"authorities":["135_CRUD"]}; with no arguments the array is empty.
        val payload = """{"authorities":[${authorities.joinToString(",") { "\"$it\"" }}]}"""
        // The payload is encoded with the standard (padded, not URL-safe) Base64 encoder and set
        // between fixed "h" and "s" segments, giving the three dot-separated parts of a JWT-shaped
        // token whose middle part alone carries data.
        Permission.processLoginToken("h." + java.util.Base64.getEncoder().encodeToString(payload.toByteArray()) + ".s")
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails the test there rather than letting the tap silently miss.
     */
    private fun RecyclerView.clicarLinha(posicao: Int, id: Int) {
        findViewHolderForAdapterPosition(posicao)!!.itemView.findViewById<View>(id).performClick()
    }

    /** Follows the activity this one started, through its result-waiting start as on a device. */
    private fun <T : Activity> Activity.seguir(cls: Class<T>): ActivityController<T> {
        // nextStartedActivity removes the intent from the shadow's queue, so each started activity
        // can be followed only once.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Building from the captured intent keeps its extras, and setup() takes the activity
        // through create, start and resume before AppStart.settle is called.
        return Robolectric.buildActivity(cls, intent).setup().also { AppStart.settle(300) }
    }

    /**
     * Row 0 is poll 9, with votar true and a period running far ahead; row 1 is poll 10, which
     * begins far ahead and has votar false; last true means this is the only page.
     */
    private val enquetes = """{"content":[
        {"id":9,"titulo":"Pintura da fachada","dataInicio":"01/12/2026","dataFim":"31/12/2099","votar":true,"edit":false},
        {"id":10,"titulo":"Horário da piscina","dataInicio":"01/01/2099","dataFim":"31/01/2099","votar":false,"edit":false}],"last":true}"""

    @Test
    fun theListOpensAVotablePollAndExplainsOneNotStarted() = AppServer().use { server ->
        server.answer("enquetes/filter/", enquetes)
        // A null second argument opens the list; the deep-link tests pass a poll id instead.
        val lista = AppStart.open("Polls", null)
        val shown = AppStart.texts(lista.window.decorView)
        assertTrue(shown.toString(), "Pintura da fachada" in shown && "Horário da piscina" in shown)
        val rv = lista.findViewById<RecyclerView>(R.id.recyclerView)

        // Row 1 is poll 10, not yet started: no activity may start, and the list itself must show
        // votacao_nao_inicializada.
        rv.clicarLinha(1, R.id.rowEnqueteCardView)
        AppStart.settle(300)
        assertNull(shadowOf(lista).nextStartedActivity)
        assertTrue(lista.getString(R.string.votacao_nao_inicializada) in AppStart.texts(lista.window.decorView))

        rv.clicarLinha(0, R.id.rowEnqueteCardView)
        // The vote screen is not built here; checking its class and the ENQUETE_ID extra is
        // enough, and the default 0 makes a missing extra fail.
        val intent = shadowOf(lista).nextStartedActivity
        assertEquals(EnqueteVisualizarVotoActivity::class.java.name, intent.component!!.className)
        assertEquals(9, intent.getIntExtra("ENQUETE_ID", 0))
    }

    @Test
    fun aNewPollIsBuiltStepByStepAndSent() = AppServer().use { server ->
        permissoes("135_CRUD")
        // Answers the final POST; the empty filter answer below gives the list nothing to show.
        server.answer("/enquetes", "{}")
        server.answer("enquetes/filter/", """{"content":[],"last":true}""")
        val lista = AppStart.open("Polls", null)
        val fab = lista.findViewById<View>(R.id.fab)
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()

        val assunto = lista.seguir(EnqueteAssuntoActivity::class.java).get()
        assunto.findViewById<EditText>(R.id.tituloEditText).setText("Pintura da fachada")
        assunto.findViewById<EditText>(R.id.descricaoEditText).setText("Qual cor?")
        assunto.findViewById<View>(R.id.avancarButton).performClick()

        val quem = assunto.seguir(com.talbelia.center.ui.activity.enquete.EnqueteVotoEnumActivity::class.java).get()
        val avancarQuem = quem.findViewById<View>(R.id.avancarButton)
        assertFalse(avancarQuem.isEnabled)
        quem.findViewById<RecyclerView>(R.id.recyclerView).clicarLinha(0, R.id.rowCardView)
        avancarQuem.performClick()

        val datas = quem.seguir(com.talbelia.center.ui.activity.enquete.EnqueteDatasActivity::class.java).get()
        // Each pair opens one date dialog; DatePicker months are zero-based, so month 0 is January
        // and days 10 and 20 come back as dataInicio and dataFim with month 01.
        for ((botao, dia) in listOf(R.id.dataInicioImageView to 10, R.id.dataFimImageView to 20)) {
            datas.findViewById<View>(botao).performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            dialog.updateDate(2099, 0, dia)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.settle(100)
        }
        datas.findViewById<View>(R.id.avancarButton).performClick()

        // The controller is kept so the options screen can be cycled through pause and resume
        // after its child screens return.
        val opcoesController = datas.seguir(com.talbelia.center.ui.activity.enquete.EnqueteOpcoesVotosActivity::class.java)
        val opcoes = opcoesController.get()
        // For each option: the fab opens the description step, then the attachment step is saved
        // with no attachment.
        for (descricao in listOf("Azul", "Verde")) {
            opcoes.findViewById<View>(R.id.fab).performClick()
            val descricaoTela = opcoes.seguir(com.talbelia.center.ui.activity.enquete.EnqueteOpcaoVotoDescricaoActivity::class.java).get()
            descricaoTela.findViewById<EditText>(R.id.descricaoEditText).setText(descricao)
            descricaoTela.findViewById<View>(R.id.avancarButton).performClick()
            val anexo = descricaoTela.seguir(com.talbelia.center.ui.activity.enquete.EnqueteOpcaoVotoAnexoActivity::class.java).get()
            anexo.findViewById<View>(R.id.anexoSalvarButton).performClick()
        }
        // Pauses and resumes the options screen, as when coming back from the child screens,
        // before the save button is checked.
        opcoesController.pause().resume()
        AppStart.settle(300)
        val salvar = opcoes.findViewById<View>(R.id.salvarButton)
        assertTrue(salvar.isEnabled)
        salvar.performClick()
        AppStart.settle(800)

        // single() fails the test if no POST or more than one POST was sent.
        val body = server.requests.single { it.method == "POST" }.body.readUtf8()
        // Substring checks ignore field order; "descricao" appears both for the poll and for each
        // option.
        for (part in listOf("\"titulo\":\"Pintura da fachada\"", "\"descricao\":\"Qual cor?\"", "\"quemPodeVotar\":\"TODOS\"",
                "\"dataInicio\":\"10/01/2099\"", "\"dataFim\":\"20/01/2099\"", "\"descricao\":\"Azul\"", "\"descricao\":\"Verde\"")) {
            assertTrue("$part in $body", part in body)
        }
    }

    @Test
    fun thePollDeepLinkTakesTheVoteOfTheChosenOption() = AppServer().use { server ->
        server.answer("enquetes/visualizar/9", """{"id":9,"titulo":"Pintura da fachada","descricao":"Qual cor?","votar":true,
            "multiUnidade":false,"opcoesVoto":[{"id":21,"descricao":"Azul"},{"id":22,"descricao":"Verde"}],
            "pessoaUnidadesVoto":[{"descricao":"Ana - 101","pessoaUnidade":{"id":3}}]}""")
        server.answer("enquetes/votar", "{}")
        // Passing poll id 9 opens the vote screen directly rather than the list.
        val voto = AppStart.open("Polls", 9)
        assertTrue(voto is EnqueteVisualizarVotoActivity)
        val shown = AppStart.texts(voto.window.decorView)
        assertTrue(shown.toString(), "Qual cor?" in shown && "Verde" in shown)

        val votar = voto.findViewById<View>(R.id.votarButton)
        assertFalse(votar.isEnabled)
        // Row 1 is option 22 ("Verde"); with a single unit (id 3) and multiUnidade false, the body
        // must carry option 22 and unit 3.
        voto.findViewById<RecyclerView>(R.id.recyclerView).clicarLinha(1, R.id.rowCardView)
        assertTrue(votar.isEnabled)
        votar.performClick()
        AppStart.settle(800)

        val body = server.requests.single { it.method == "POST" }.body.readUtf8()
        assertTrue(body, "\"enqueteOpcaoVotoId\":22" in body && "\"pessoaUnidadeId\":3" in body)
    }

    @Test
    fun withSeveralUnitsTheVoteGoesForThePickedUnit() = AppServer().use { server ->
        server.answer("enquetes/visualizar/9", """{"id":9,"titulo":"Pintura","votar":true,"multiUnidade":true,
            "opcoesVoto":[{"id":21,"descricao":"Azul"},{"id":22,"descricao":"Verde"}],
            "pessoaUnidadesVoto":[{"descricao":"Ana - 101","pessoaUnidade":{"id":3}},
            {"descricao":"Ana - 202","pessoaUnidade":{"id":4},"voto":{"enqueteOpcaoVotoId":21,"enqueteOpcaoVoto":{"id":21}}}]}""")
        // Unit 4 already has a vote for option 21, which the screen should restore when that unit
        // is picked.
        server.answer("enquetes/votar", "{}")
        val voto = AppStart.open("Polls", 9)
        val votar = voto.findViewById<View>(R.id.votarButton)
        // Position 2 is the unit whose pessoaUnidade id is 4, as the body check at the end of this
        // test confirms.
        voto.findViewById<android.widget.Spinner>(R.id.unidadeSpinner).setSelection(2)
        AppStart.settle(300)
        // The unit's earlier vote comes back chosen, so the vote can be sent again at once.
        assertTrue(votar.isEnabled)
        votar.performClick()
        AppStart.settle(800)

        val body = server.requests.single { it.method == "POST" }.body.readUtf8()
        assertTrue(body, "\"enqueteOpcaoVotoId\":21" in body && "\"pessoaUnidadeId\":4" in body)
    }

    @Test
    fun theResultsShowEachOptionsVotesAndTheirShare() = AppServer().use { server ->
        permissoes("135_R")
        server.answer("enquetes/filter/", enquetes)
        server.answer("enquetes/resultado/9", """{"id":9,"titulo":"Pintura da fachada",
            "resultados":[{"descricao":"Azul","quantidadeVotos":3},{"descricao":"Verde","quantidadeVotos":1}]}""")
        val lista = AppStart.open("Polls", null)
        // Tapping the row's results area rather than its card opens the results for poll 9.
        lista.findViewById<RecyclerView>(R.id.recyclerView).clicarLinha(0, R.id.rowLinearResultado)

        val resultado = lista.seguir(EnqueteResultadoVotoActivity::class.java).get()
        AppStart.settle(800)
        val shown = AppStart.texts(resultado.window.decorView)
        assertTrue(shown.toString(), "Azul: 3" in shown && "Verde: 1" in shown)
        val fatias = resultado.findViewById<PieChart>(R.id.pieChart).slices
        // Shares come from votes over the total: 3 of 4 gives 0.75 and 1 of 4 gives 0.25, in the
        // server's order.
        assertEquals(listOf(0.75f, 0.25f), fatias.map { it.fraction })
    }
}
