/*
 * Covers editing a package and delivering it through the Packages screens, against a stubbed
 * server and with a session set through Sessao. The unidade extension stubs the chain from
 * division to unit to residents that the edit and delivery screens load. Tests either open
 * "Packages" by id to reach the edit screen, swipe a list row to reveal its deliver action, or
 * build the delivery screen directly from a package extra. Results are read from the single PUT
 * the server records, or from whether the save button is enabled.
 */
package jobs.correspondencia

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.Divisao
import com.talbelia.center.model.Unidade
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaEditarActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaEntregaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/** Editing a package and delivering it, from its screen or by its row's swipe. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {

    /**
     * Chains three replies: division 3, its unit 11, and the unit's residents Ana (21) and Bruno
     * (22), all sharing the surname Lima.
     */
    private fun AppServer.unidade() = this
        .answer("recados/divisoes", """[{"id":3,"nome":"Bloco A"}]""")
        .answer("unidades/unidade_divisao/3", """[{"id":11,"nome":"101","divisao":{"id":3,"nome":"Bloco A"}}]""")
        .answer("pessoas/unidade/11", """[{"id":21,"nome":"Ana","sobrenome":"Lima"},{"id":22,"nome":"Bruno","sobrenome":"Lima"}]""")

    /**
     * Package 7 is not yet delivered and belongs to unit 11 in division 3.
     */
    private val pacote = """{"id":7,"identificacao":"Caixa Amazon","entregue":false,"unidade":{"id":11,"nome":"101","divisao":{"id":3,"nome":"Bloco A"}}}"""

    @Test
    fun editingSendsTheChangedIdentification() = AppServer().use { server ->
        Sessao.entrar("120_CRUD")
        server.answer("correspondencias/7", pacote).unidade()
        val tela = AppStart.open("Packages", 7)
        assertEquals(CorrespondenciaEditarActivity::class.java, tela.javaClass)
        tela.findViewById<EditText>(R.id.correspondenciaIdentificacaoEditar).setText("Envelope")
        tela.findViewById<android.view.View>(R.id.atualizarCorrespondenciaButton).performClick()
        AppStart.settle(800)
        // Saving sends exactly one PUT; single() fails on none or several.
        val put = server.requests.single { it.method == "PUT" }
        val body = put.body.readUtf8()
        // The PUT goes to package 7's path, changes only the identification, and keeps unit 11.
        assertTrue(put.path + body, put.path!!.endsWith("/correspondencias/7") && "\"identificacao\":\"Envelope\"" in body && Regex("\"unidade\":\\{\"id\":11").containsMatchIn(body))
    }

    @Test
    fun editingAPackageWhoseBlockIsNotListedStillSends() = AppServer().use { server ->
        Sessao.entrar("120_CRUD")
        // The package now names its block Bloco B, while the only listed division with id 3 is
        // Bloco A.
        server.answer("correspondencias/7", pacote.replace("Bloco A", "Bloco B")).unidade()
        val tela = AppStart.open("Packages", 7)
        tela.findViewById<EditText>(R.id.correspondenciaIdentificacaoEditar).setText("Envelope")
        tela.findViewById<android.view.View>(R.id.atualizarCorrespondenciaButton).performClick()
        AppStart.settle(800)
        val body = server.requests.single { it.method == "PUT" }.body.readUtf8()
        assertTrue(body, "\"identificacao\":\"Envelope\"" in body)
    }

    @Test
    fun swipingARowLeftUncoversDeliverWhichOpensTheDelivery() = AppServer().use { server ->
        Sessao.entrar("120_C")
        server.answer("correspondencias/unidade-pessoa/", """{"content":[$pacote],"last":true}""")
        val lista = AppStart.open("Packages", null)
        val tela = lista.window.decorView
        AppStart.laidOut(tela)
        val linha = lista.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The row's top in window coordinates plus half its height gives its vertical center,
        // where the swipe runs.
        val y = IntArray(2).also { linha.getLocationInWindow(it) }[1] + linha.height / 2f
        // The drag starts at x 1000 and moves through 900, 700 and 500 before lifting there, a
        // 500-pixel pull to the left.
        AppStart.touch(tela, 1000f, y, MotionEvent.ACTION_DOWN)
        listOf(900f, 700f, 500f).forEach { AppStart.touch(tela, it, y, MotionEvent.ACTION_MOVE) }
        AppStart.touch(tela, 500f, y, MotionEvent.ACTION_UP)
        AppStart.settle(500)
        // The deliver control is only tapped after the swipe has exposed it.
        AppStart.tap(linha.findViewById<View>(R.id.rowLinearEntregar))
        AppStart.settle(300)
        assertEquals(CorrespondenciaEntregaActivity::class.java.name, shadowOf(lista).nextStartedActivity.component!!.className)
    }

    @Test
    fun deliveringSendsWhoTookItAndTheDocument() = AppServer().use { server ->
        Sessao.entrar("120_CRUD")
        server.answer("correspondencias/7", pacote).unidade()
        val editar = AppStart.open("Packages", 7)
        editar.findViewById<android.view.View>(R.id.correspondenciaEntregarButton).performClick()
        val entrega = Sessao.seguinte(editar) as CorrespondenciaEntregaActivity
        // Position 2 is the resident with id 22, as the assertion below shows.
        entrega.findViewById<Spinner>(R.id.spinnerPessoas).setSelection(2)
        entrega.findViewById<EditText>(R.id.entregaDocumentoEditText).setText("AB123")
        AppStart.settle(300)
        entrega.findViewById<android.view.View>(R.id.btnSalvar).performClick()
        AppStart.settle(800)
        val body = server.requests.single { it.method == "PUT" }.body.readUtf8()
        // The typed document AB123 is expected in lowercase. With no mode chosen, the withdrawal
        // mode is ASSINATURA, and the person is id 22.
        assertTrue(body, "\"documentoRetirada\":\"ab123\"" in body && "\"modoRetirada\":\"ASSINATURA\"" in body && Regex("\"pessoaRetirada\":\\{\"id\":22").containsMatchIn(body))
    }

    @Test
    fun deliveringByCodeNeedsTheCode() = AppServer().use { server ->
        Sessao.entrar("120_CRUD")
        server.unidade()
        // This package has no id, and its division carries only a name.
        val pacote = Correspondencia(identificacao = "Caixa", unidade = Unidade(idUnidade = 11, nome = "101", divisao = Divisao(nome = "Bloco A")))
        val intent = Intent(RuntimeEnvironment.getApplication(), CorrespondenciaEntregaActivity::class.java).putExtra("CORRESPONDENCIA", pacote)
        val entrega = Robolectric.buildActivity(CorrespondenciaEntregaActivity::class.java, intent).setup().get()
        AppStart.settle(800)
        entrega.findViewById<Spinner>(R.id.spinnerPessoas).setSelection(1)
        entrega.findViewById<EditText>(R.id.entregaDocumentoEditText).setText("AB123")
        // Switching to withdrawal by code adds a required field.
        entrega.findViewById<android.widget.RadioButton>(R.id.radio_codigo).performClick()
        AppStart.settle(300)
        val salvar = entrega.findViewById<android.view.View>(R.id.btnSalvar)
        // The save button stays disabled, even with a person and a document chosen, until a code
        // is typed.
        assertFalse(salvar.isEnabled)
        entrega.findViewById<EditText>(R.id.entregaCodigoEditText).setText("4321")
        assertTrue(salvar.isEnabled)
    }
}
