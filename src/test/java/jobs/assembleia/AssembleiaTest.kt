/*
 * Tests the assemblies module end to end against AppServer stubs. It covers the list, the agenda,
 * the agenda item's tabs (explain, discuss, vote, results), the deep link and its fallback, and
 * recreation. Screens are built from the intents the previous screen started. AppStart.settle
 * gives network answers time to reach the views. The JSON fixtures set the flags that decide which
 * tabs and controls appear.
 */
package jobs.assembleia

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talbelia.center.R
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.ui.activity.assembleia.AssembleiaPautaActivity
import com.talbelia.center.ui.activity.assembleia.AssembleiaPautasActivity
import com.talbelia.center.ui.fragment.assembleia.AssembleiaPautaDiscutaFragment
import com.talbelia.center.ui.fragment.assembleia.AssembleiaPautaResultadoFragment
import com.talbelia.center.ui.fragment.assembleia.AssembleiaPautaVoteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/** "Assemblies": the list, an assembly's agenda, an agenda item's tabs, and the deep link. */
@RunWith(RobolectricTestRunner::class)
class AssembleiaTest {

    /**
     * adm and online are both true, which the deep-link test ties to all four tabs; the voting
     * window runs far past the test dates.
     */
    private val assembleia = """{"id":7,"data":"20/12/2026 19:00","localAssembleia":"Salão de festas",
        "descricaoTipoEnum":"Ordinária","descricaoModalidadeEnum":"Online","online":true,"adm":true,
        "inicioVotacao":"20/12/2026 19:00","fimVotacao":"30/12/2099 19:00"}"""
    /**
     * A single agenda page holding item 5, marked as the last page.
     */
    private val pautas = """{"content":[{"id":5,"titulo":"Prestação de contas"}],"last":true}"""

    /**
     * Each vote row wraps an assembleiaOpcaoVoto. Row 1 has row id 32 but option id 12, and the
     * vote test expects the POST to end in votar/12, the option id.
     */
    private fun pauta(votar: Boolean = true, podeVotar: Boolean = true) = """{"id":5,"titulo":"Prestação de contas",
        "descricao":"Contas de 2026","nomeResponsavel":"Síndico","votar":$votar,"podeVotar":$podeVotar,
        "assembleiaItemOpcaoVotos":[{"id":31,"assembleiaOpcaoVoto":{"id":11,"descricao":"SIM"}},
        {"id":32,"assembleiaOpcaoVoto":{"id":12,"descricao":"NAO"}}]}"""

    /**
     * Stubs every endpoint the item screen calls for item 5, so none of them fails; the item body
     * can be swapped to test flags.
     */
    private fun AppServer.pautaAnswers(pauta: String = pauta()) = apply {
        answer("assembleias/itens/5", pauta)
        answer("assembleias/itens/5/voto", "{}")
        answer("assembleias/itens/5/anexos", "[]")
        answer("assembleias/itens/5/discuta", "[]")
        answer("assembleias/itens/5/votar/", "{}")
    }

    /** Opens the agenda item screen as the agenda list's row does. */
    private fun abrirPauta(assembleiaJson: String): AppCompatActivity {
        // Builds the same extras the agenda row sends: an AssembleiaPauta for item 5 and the
        // Assembleia parsed from the JSON fixture.
        val gson = com.google.gson.Gson()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AssembleiaPautaActivity::class.java)
            .putExtra("ASSEMBLEIA_PAUTA", AssembleiaPauta(5, "Prestação de contas"))
            .putExtra("ASSEMBLEIA", gson.fromJson(assembleiaJson, Assembleia::class.java))
        val activity = Robolectric.buildActivity(AssembleiaPautaActivity::class.java, intent).setup().get()
        // Waits so the stubbed requests answer before the test reads the screen.
        AppStart.settle(800)
        return activity
    }

    private fun tabs(activity: Activity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Tab titles in display order, so the assertions compare both which tabs appear and their
        // order.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /**
     * Selects the ViewPager page and returns its fragment; single() fails if no fragment, or more
     * than one, of type F is attached.
     */
    private inline fun <reified F : Fragment> irParaAba(activity: AppCompatActivity, posicao: Int): F {
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = posicao
        AppStart.settle(500)
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun RecyclerView.clicarLinha(posicao: Int, id: Int) {
        // The row must already be laid out, or the holder is null and the !! fails the test.
        findViewHolderForAdapterPosition(posicao)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun theListOpensAnAssemblysAgenda() = AppServer().use { server ->
        server.answer("assembleias/filter/", """{"content":[$assembleia],"last":true}""")
        server.answer("assembleias/itens/filter/", pautas)
        val lista = AppStart.open("Assemblies", null)
        val shown = AppStart.texts(lista.window.decorView)
        // Type and modality are shown joined as "Ordinária | Online".
        assertTrue(shown.toString(), "Salão de festas" in shown && "Ordinária | Online" in shown)

        lista.findViewById<View>(R.id.rowAssembleiaCardView).performClick()
        val intent = shadowOf(lista).nextStartedActivity
        assertEquals(AssembleiaPautasActivity::class.java.name, intent.component!!.className)
        val agenda = Robolectric.buildActivity(AssembleiaPautasActivity::class.java, intent).setup().get()
        AppStart.settle(800)

        // The filter travels as the URL's last path segment in URL-safe Base64; decoded, it must
        // hold the chosen assembly's id.
        val filtro = server.paths().last { "assembleias/itens/filter/" in it }.substringAfterLast('/')
        assertTrue(String(java.util.Base64.getUrlDecoder().decode(filtro)).contains("\"id\":7"))
        val agendaShown = AppStart.texts(agenda.window.decorView)
        assertTrue(agendaShown.toString(), "Prestação de contas" in agendaShown && "20/12/2026 19:00" in agendaShown)
    }

    @Test
    fun theDeepLinkOpensTheAgendaAndAnItemTakesAVote() = AppServer().use { server ->
        server.answer("assembleias/filter/", """{"content":[$assembleia],"last":true}""")
        server.answer("assembleias/itens/filter/", pautas)
        server.pautaAnswers()
        // An id of 7 opens the agenda directly instead of the list.
        val agenda = AppStart.open("Assemblies", 7)
        assertTrue(agenda is AssembleiaPautasActivity)

        agenda.findViewById<RecyclerView>(R.id.recyclerView).clicarLinha(0, R.id.assembleiaItemCardView)
        val intent = shadowOf(agenda).nextStartedActivity
        val pauta = Robolectric.buildActivity(AssembleiaPautaActivity::class.java, intent).setup().get()
        AppStart.settle(800)

        val ctx = pauta
        // An admin of an online assembly sees all four tabs.
        assertEquals(listOf(ctx.getString(R.string.entenda), ctx.getString(R.string.discuta),
            ctx.getString(R.string.vote), ctx.getString(R.string.resultado_grafico)), tabs(pauta))
        assertTrue("Contas de 2026" in AppStart.texts(pauta.window.decorView))

        val vote = irParaAba<AssembleiaPautaVoteFragment>(pauta, 2).requireView()
        val votar = vote.findViewById<View>(R.id.votarButton)
        // The vote button stays disabled until an option row is picked.
        assertFalse(votar.isEnabled)
        vote.findViewById<RecyclerView>(R.id.recyclerView).clicarLinha(1, R.id.rowCardView)
        assertTrue(votar.isEnabled)
        votar.performClick()
        AppStart.settle(800)
        // Row 1 is the "NAO" option, whose option id 12 ends the POST path.
        assertTrue(server.paths().toString(), server.requests.any { it.method == "POST" && it.path!!.endsWith("assembleias/itens/5/votar/12") })
    }

    @Test
    fun aCommentIsSentWithItsTextAndTheDiscussionReloads() = AppServer().use { server ->
        server.pautaAnswers()
        // New comments are posted to the shared discuta path, not to the item's own path.
        server.answer("assembleias/itens/discuta", "{}")
        val pauta = abrirPauta(assembleia)
        val discuta = irParaAba<AssembleiaPautaDiscutaFragment>(pauta, 1).requireView()
        val comentar = discuta.findViewById<View>(R.id.comentarButton)
        // The comment button is disabled while the text is empty.
        assertFalse(comentar.isEnabled)

        // Re-stubbed before sending, so the reload after the POST returns the new comment.
        server.answer("assembleias/itens/5/discuta", """[{"id":1,"descricao":"Aprovo as contas","descricaoPessoaEUnidade":"Ana - 101","data":"21/12/2026"}]""")
        discuta.findViewById<android.widget.EditText>(R.id.descricaoEditText).setText("Aprovo as contas")
        assertTrue(comentar.isEnabled)
        comentar.performClick()
        AppStart.settle(800)

        // single() also checks that exactly one POST was made.
        val post = server.requests.single { it.method == "POST" }
        val body = post.body.readUtf8()
        assertTrue(body, "\"descricao\":\"Aprovo as contas\"" in body && "\"id\":5" in body)
        assertTrue("Ana - 101" in AppStart.texts(discuta))
    }

    @Test
    fun resultsShowTranslatedCountsAndAServerErrorIsShown() = AppServer().use { server ->
        server.pautaAnswers()
        server.answer("assembleias/itens/5/resultados", """[{"descricao":"SIM","quantidadeVotos":3},{"descricao":"NAO","quantidadeVotos":1}]""")
        val pauta = abrirPauta(assembleia)
        val resultado = irParaAba<AssembleiaPautaResultadoFragment>(pauta, 3).requireView()
        val shown = AppStart.texts(resultado)
        // Raw vote labels are shown through string resources as "label: count".
        assertTrue(shown.toString(), "${pauta.getString(R.string.assembleia_voto_sim)}: 3" in shown &&
            "${pauta.getString(R.string.assembleia_voto_nao)}: 1" in shown)

        // A new screen after the re-stub shows the server's message from the 400 body.
        server.answer("assembleias/itens/5/resultados", """{"message":"Resultados indisponíveis"}""", 400)
        val comErro = abrirPauta(assembleia)
        val erro = irParaAba<AssembleiaPautaResultadoFragment>(comErro, 3).requireView()
        assertTrue(AppStart.texts(erro).toString(), "Resultados indisponíveis" in AppStart.texts(erro))
    }

    @Test
    fun aVoterWhoMayNotVoteSeesWhyAndNoResultsTab() = AppServer().use { server ->
        server.pautaAnswers(pauta(votar = true, podeVotar = false))
        // Without adm the results tab is gone, and with podeVotar false the vote button is hidden
        // and the reason text is shown.
        val pauta = abrirPauta(assembleia.replace("\"adm\":true", "\"adm\":false"))
        assertEquals(listOf(pauta.getString(R.string.entenda), pauta.getString(R.string.discuta),
            pauta.getString(R.string.vote)), tabs(pauta))
        val vote = irParaAba<AssembleiaPautaVoteFragment>(pauta, 2).requireView()
        assertEquals(View.GONE, vote.findViewById<View>(R.id.votarButton).visibility)
        assertTrue(pauta.getString(R.string.erro_voto_assembleia) in AppStart.texts(vote))
    }

    @Test
    fun aDeepLinkToAnUnknownAssemblyFallsBackToTheList() = AppServer().use { server ->
        server.answer("assembleias/filter/", """{"content":[$assembleia],"last":true}""")
        // An id missing from the list answer falls back to the list screen.
        val tela = AppStart.open("Assemblies", 99)
        assertFalse(tela is AssembleiaPautasActivity)
        assertTrue("Salão de festas" in AppStart.texts(tela.window.decorView))
    }

    @Test
    fun theDiscussionShowsItsCommentsAfterTheScreenIsRecreated() = AppServer().use { server ->
        server.pautaAnswers()
        server.answer("assembleias/itens/5/discuta", """[{"id":1,"descricao":"Aprovo as contas","descricaoPessoaEUnidade":"Ana - 101","data":"21/12/2026"}]""")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AssembleiaPautaActivity::class.java)
            .putExtra("ASSEMBLEIA_PAUTA", AssembleiaPauta(5, "Prestação de contas"))
            .putExtra("ASSEMBLEIA", com.google.gson.Gson().fromJson(assembleia, Assembleia::class.java))
        val controller = Robolectric.buildActivity(AssembleiaPautaActivity::class.java, intent).setup()
        AppStart.settle(800)
        // Recreating the activity rebuilds its fragments, so the comments must be loaded again
        // into the new discussion tab.
        controller.recreate()
        AppStart.settle(800)
        val discuta = irParaAba<AssembleiaPautaDiscutaFragment>(controller.get(), 1).requireView()
        assertTrue(AppStart.texts(discuta).toString(), "Ana - 101" in AppStart.texts(discuta))
    }
}
