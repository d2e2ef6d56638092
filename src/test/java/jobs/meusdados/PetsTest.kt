/*
 * Drives the pets screens the way a user would, against a local server that returns canned JSON
 * for each path. The first test checks that the list shows the served pet. It then walks the four
 * add steps (name, gender and size, species and breed, age) and checks the POST body field by
 * field. The second test logs in with only the "127_R" authority and checks that the list and the
 * detail open without any way to add or save. Each step screen is taken from the one before it, so
 * the clicks must happen in this order.
 */
package jobs.meusdados

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.ui.activity.pet.PetActivity
import com.talbelia.center.ui.activity.pet.PetsActivity
import com.talbelia.center.ui.activity.pet.PetIdadeIdentificacaoVacinacaoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "Pets": the unit's pets, and a new pet step by step until the POST. */
@RunWith(RobolectricTestRunner::class)
class PetsTest {

    @Test
    fun aNewPetTypedStepByStepIsPostedForTheUnit() = AppServer().use { server ->
        MeusDados.logar()
        // The POST's path is part of the list's: the more specific answer goes last.
        server.answer("pets", """{"id":4}""")
        server.answer("pets/pessoa_unidade/${MeusDados.ID_PESSOA_UNIDADE}", """[{"id":3,"nome":"Rex","especie":"Cão","raca":"Vira-lata"}]""")
        // Opening "Pets" with no id lands on the list. The served "Rex" must be among its texts,
        // and the assert message prints every text on screen.
        val lista = AppStart.open("Pets", null)
        assertTrue(MeusDados.texts(lista).toString(), "Rex" in MeusDados.texts(lista))

        lista.findViewById<View>(R.id.fab).performClick()
        // The name step's advance button is looked up before typing, and clicked once the name
        // "Mel" is in.
        val nome = MeusDados.seguir<android.app.Activity>(lista)
        val avancar = nome.findViewById<View>(R.id.avancarButton)
        nome.findViewById<EditText>(R.id.nomeTextInputEditText).setText("Mel")
        avancar.performClick()
        val generoPorte = MeusDados.seguir<android.app.Activity>(nome)
        // Gender and size are left as the screen presents them. The body check below expects
        // "FEMEA" and "MINI" for them.
        generoPorte.findViewById<View>(R.id.avancarButton).performClick()
        val especie = MeusDados.seguir<android.app.Activity>(generoPorte)
        especie.findViewById<EditText>(R.id.especieTextInputEditText).setText("Gato")
        especie.findViewById<EditText>(R.id.racaTextInputEditText).setText("Siamês")
        especie.findViewById<View>(R.id.avancarButton).performClick()
        val ultima = MeusDados.seguir<PetIdadeIdentificacaoVacinacaoActivity>(especie)
        ultima.findViewById<EditText>(R.id.idadeTextInputEditText).setText("2")
        ultima.findViewById<View>(R.id.salvarButton).performClick()
        // The dialog that follows saving is answered with its negative button. Only then does the
        // test wait for a POST to reach the server.
        MeusDados.dialogo(DialogInterface.BUTTON_NEGATIVE)
        MeusDados.ate { server.requests.any { it.method == "POST" } }
        // last picks the newest POST if more than one was sent. Its path must be exactly "/pets",
        // not the list's longer path.
        val post = server.requests.last { it.method == "POST" }
        assertEquals("/pets", post.requestUrl!!.encodedPath)
        val body = post.body.readUtf8()
        // Each field is found by substring in the raw JSON, so key order and extra fields do not
        // matter. The expected "id" equal to ID_PESSOA_UNIDADE can sit in any object of the body.
        for (campo in listOf("\"nome\":\"Mel\"", "\"especie\":\"Gato\"", "\"raca\":\"Siamês\"", "\"idade\":2",
                "\"genero\":\"FEMEA\"", "\"porte\":\"MINI\"", "\"id\":${MeusDados.ID_PESSOA_UNIDADE}", "\"ativo\":true"))
            // A failure prints the whole body as the message.
            assertTrue(body, campo in body)
    }

    @Test
    fun withReadPermissionOnlyThePetsAreShownButNotAddedOrEdited() = AppServer().use { server ->
        MeusDados.logar(authorities = listOf("127_R"))
        // This list path stops at the slash, before any unit id, relying on the same partial-path
        // matching the first test's comment describes.
        server.answer("pets/pessoa_unidade/", """[{"id":3,"nome":"Rex","especie":"Cão","raca":"Vira-lata"}]""")
        // The detail answer carries only id and name, enough for the read-only checks below.
        server.answer("pets/3", """{"id":3,"nome":"Rex"}""")
        val lista = MeusDados.abrir(PetsActivity::class.java)
        // With only read authority, the add button is hidden rather than disabled.
        assertEquals(View.GONE, lista.findViewById<View>(R.id.fab).visibility)

        // Position 0 is "Rex", the only served pet. The !! fails the test at once if no holder is
        // bound there.
        lista.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.cardView).performClick()
        val pet = MeusDados.seguir<PetActivity>(lista, 800)
        // The result of ate is asserted, so the test fails if "/pets/3" was never requested. The
        // message lists the paths that were.
        assertTrue(server.paths().toString(), MeusDados.ate { "/pets/3" in server.paths() })
        val nome = pet.findViewById<EditText>(R.id.nomeTextInputEditText)
        assertEquals("Rex", nome.text.toString())
        // The served name is shown but cannot be edited, and the save button is gone altogether.
        assertFalse(nome.isEnabled)
        assertEquals(View.GONE, pet.findViewById<View>(R.id.salvarButton).visibility)
    }
}
