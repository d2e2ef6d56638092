/*
 * Checks the personal data screen against the logged person's data from the server. The
 * pessoaLogada extension answers the person and the two option lists that the screen loads. One
 * test edits the name, saves, and expects a PUT carrying the edited and unchanged fields, a
 * success message and an updated Perfil.perfilAtual. The other tests turn editing off in the saved
 * settings, or make the person's load fail, and check the screen's response.
 */
package jobs.meusdados

import android.view.View
import android.widget.EditText
import com.talbelia.center.R
import com.talbelia.center.model.Perfil
import com.talbelia.center.ui.activity.DadosPessoaisActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "PersonalData": the logged person's data from the server, edited and sent back. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {

    /**
     * The education and marital-status lists are answered together with the person, so the screen
     * can fill every field it loads.
     */
    private fun AppServer.pessoaLogada() = apply {
        answer("pessoas/pessoa_logada", """{"id":1,"nome":"Ana","sobrenome":"Lima","email":"ana@exemplo.com"}""")
        answer("escolaridades", """[{"id":1,"descricao":"Superior"}]""")
        answer("estados_civis", """[{"id":1,"descricao":"Casada"}]""")
    }

    @Test
    fun theEditedDataIsSentAndKeptAsTheLoggedPerson() = AppServer().use { server ->
        MeusDados.logar()
        server.pessoaLogada()
        // This is the answer to the save. Its name becomes the one that Perfil.perfilAtual is
        // expected to hold afterwards.
        server.answer("pessoas/morador/1", """{"id":1,"nome":"Ana Maria","sobrenome":"Lima"}""")
        val tela = AppStart.open("PersonalData", null)
        val nome = tela.findViewById<EditText>(R.id.nomeTextInputEditText)
        assertEquals("Ana", nome.text.toString())

        nome.setText("Ana Maria")
        tela.findViewById<View>(R.id.salvarButton).performClick()
        val sucesso = tela.getString(R.string.dados_pessoais_atualizado_sucesso)
        // The test waits for the success text because the PUT and its answer arrive asynchronously
        // after the click.
        MeusDados.ate { sucesso in MeusDados.texts(tela) }
        // last takes the latest PUT, so any earlier PUT is ignored.
        val put = server.requests.last { it.method == "PUT" }
        assertEquals("/pessoas/morador/1", put.requestUrl!!.encodedPath)
        val body = put.body.readUtf8()
        // The body must carry both the edited name and the e-mail loaded from the server, so
        // unchanged fields are sent back too.
        assertTrue(body, "\"nome\":\"Ana Maria\"" in body && "\"email\":\"ana@exemplo.com\"" in body)
        assertTrue(MeusDados.texts(tela).toString(), tela.getString(R.string.dados_pessoais_atualizado_sucesso) in MeusDados.texts(tela))
        // Perfil.perfilAtual must hold the saved name, which shows that the answer was kept as the
        // logged person.
        assertEquals("Ana Maria", Perfil.perfilAtual.nome)
    }

    @Test
    fun withoutEditingAllowedTheDataIsReadOnly() = AppServer().use { server ->
        MeusDados.logar(configuracoes = """{"editarMeusDados":false}""")
        server.pessoaLogada()
        // A wait of 0 ms opens the screen without waiting. The following ate waits until the name
        // field is filled instead.
        val tela = MeusDados.abrir(DadosPessoaisActivity::class.java, 0)
        MeusDados.ate { tela.findViewById<EditText>(R.id.nomeTextInputEditText).text.isNotEmpty() }
        assertEquals("Ana", tela.findViewById<EditText>(R.id.nomeTextInputEditText).text.toString())
        assertFalse(tela.findViewById<EditText>(R.id.nomeTextInputEditText).isEnabled)
        // With editing off, the name field is disabled and the save button is GONE, so it takes no
        // space in the layout.
        assertEquals(View.GONE, tela.findViewById<View>(R.id.salvarButton).visibility)
    }

    @Test
    fun aFailedLoadShowsTheError() = AppServer().use { server ->
        MeusDados.logar()
        // The person's load answers with status 500, so the screen gets no data.
        server.answer("pessoas/pessoa_logada", """{"message":"erro"}""", code = 500)
        val tela = AppStart.open("PersonalData", null)
        val erro = tela.getString(R.string.erro_consultar_dados_pessoais)
        // The message adds the requested paths to the screen texts, to show whether the request
        // was made at all.
        assertTrue(MeusDados.texts(tela).toString() + server.paths(), MeusDados.ate { erro in MeusDados.texts(tela) })
    }
}
