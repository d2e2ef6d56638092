/*
 * Exercises the units screen. When the login profile holds two units, the list shows both, and
 * tapping the first opens its detail. Choosing "alugado" there then sends a PUT to "/unidades/21"
 * with the new situation. When the profile holds a single unit, "Units" opens that unit's detail
 * directly. A 400 reply to the update then puts the server's message on screen.
 */
package jobs.meusdados

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.ui.activity.UnidadeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "Units": the logged person's units, and a unit's situation updated. */
@RunWith(RobolectricTestRunner::class)
class UnitsTest {
    /**
     * Two units in the same division, differing in id, name and situation. Unit 101 starts as
     * "RESIDENCIA", so choosing "alugado" is a real change.
     */
    private val unidade101 = """{"id":21,"idDivisao":3,"nome":"101","nomeDivisao":"Bloco A","situacao":"RESIDENCIA"}"""
    private val unidade102 = """{"id":22,"idDivisao":3,"nome":"102","nomeDivisao":"Bloco A","situacao":"ALUGADO"}"""

    @Test
    fun aUnitChosenFromTheListIsSentWithItsNewSituation() = AppServer().use { server ->
        MeusDados.logar(perfil = """{"unidades":[$unidade101,$unidade102]}""")
        // The same unit list is served by the profile path too, besides being in the login
        // profile.
        server.answer("perfis/pessoa/", """{"unidades":[$unidade101,$unidade102]}""")
        server.answer("unidades/21", unidade101)
        val lista = AppStart.open("Units", null)
        assertTrue(MeusDados.texts(lista).toString(), "101" in MeusDados.texts(lista) && "102" in MeusDados.texts(lista))

        val recycler = lista.findViewById<RecyclerView>(R.id.recyclerView)
        // The row's cardView is clicked when present; otherwise the whole row is clicked.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.let { it.findViewById<View>(R.id.cardView) ?: it }.performClick()
        val unidade = MeusDados.seguir<UnidadeActivity>(lista)
        // Position 0 is unit 101, whose name fills the apartment field.
        assertEquals("101", unidade.findViewById<EditText>(R.id.unidadeApartamento).text.toString())
        unidade.findViewById<View>(R.id.radio_alugado).performClick()
        unidade.findViewById<View>(R.id.btnAtualizarUnidade).performClick()
        MeusDados.ate { server.requests.any { it.method == "PUT" } }
        val put = server.requests.last { it.method == "PUT" }
        assertEquals("/unidades/21", put.requestUrl!!.encodedPath)
        // Only the situation is checked in the PUT body, by substring.
        assertTrue("\"situacao\":\"ALUGADO\"" in put.body.readUtf8())
    }

    @Test
    fun aSingleUnitOpensItselfAndARefusedUpdateShowsTheServersReason() = AppServer().use { server ->
        MeusDados.logar(perfil = """{"unidades":[$unidade101]}""")
        // The update gets a 400 whose JSON carries the message to be shown.
        server.answer("unidades/21", """{"message":"Unidade bloqueada"}""", code = 400)
        val unidade = AppStart.open("Units", null)
        // With one unit, opening "Units" returns the unit's detail screen itself, not a list.
        assertTrue(unidade is UnidadeActivity)
        unidade.findViewById<View>(R.id.btnAtualizarUnidade).performClick()
        // The message must turn up among the screen's texts before ate gives up.
        assertTrue(MeusDados.texts(unidade).toString(), MeusDados.ate { "Unidade bloqueada" in MeusDados.texts(unidade) })
    }
}
