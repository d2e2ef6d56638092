/*
 * Exercises the vehicles screens. The first test checks the list shows the served plate, then
 * walks the three add steps (type, brand and model, color and plate). After the save dialog it
 * checks every field of the POST body. The second test builds the last step alone to check that,
 * with a Brazilian document type saved, the plate field blocks saving until the plate has seven
 * letters or digits. The third logs in with only the "127_R" authority and checks that the list
 * and the detail open read-only.
 */
package jobs.meusdados

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.model.Veiculo
import com.talbelia.center.enums.TipoVeiculo
import com.talbelia.center.ui.activity.veiculo.VeiculoActivity
import com.talbelia.center.ui.activity.veiculo.VeiculosActivity
import com.talbelia.center.ui.activity.veiculo.VeiculoCorPlacaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "Vehicles": the unit's vehicles, and a new vehicle step by step until the POST. */
@RunWith(RobolectricTestRunner::class)
class VehiclesTest {

    @Test
    fun aNewCarTypedStepByStepIsPostedForTheUnit() = AppServer().use { server ->
        MeusDados.logar()
        // The POST's path is part of the list's: the more specific answer goes last.
        server.answer("veiculos", """{"id":5}""")
        // The served vehicle's plate "XYZ1234" is what the list assert looks for below.
        server.answer("veiculos/pessoa_unidade/${MeusDados.ID_PESSOA_UNIDADE}",
            """[{"id":2,"marca":"Fiat","modelo":"Uno","placa":"XYZ1234","tipoVeiculo":"CARRO"}]""")
        val lista = AppStart.open("Vehicles", null)
        assertTrue(MeusDados.texts(lista).toString(), "XYZ1234" in MeusDados.texts(lista))

        lista.findViewById<View>(R.id.fab).performClick()
        val tipo = MeusDados.seguir<Activity>(lista)
        // The view tagged "1" picks the vehicle type. The POST is then expected to carry "CARRO".
        tipo.window.decorView.findViewWithTag<View>("1").performClick()
        val marcaModelo = MeusDados.seguir<Activity>(tipo)
        marcaModelo.findViewById<EditText>(R.id.marcaTextInputEditText).setText("VW")
        marcaModelo.findViewById<EditText>(R.id.modeloTextInputEditText).setText("Gol")
        marcaModelo.findViewById<View>(R.id.avancarButton).performClick()
        // The color and plate step is the last one, and it saves rather than advances.
        val corPlaca = MeusDados.seguir<VeiculoCorPlacaActivity>(marcaModelo)
        corPlaca.findViewById<EditText>(R.id.corTextInputEditText).setText("Preto")
        corPlaca.findViewById<EditText>(R.id.placaTextInputEditText).setText("ABC1D23")
        corPlaca.findViewById<View>(R.id.salvarButton).performClick()
        // The dialog after saving is answered with its negative button before the test waits for
        // the POST.
        MeusDados.dialogo(DialogInterface.BUTTON_NEGATIVE)
        MeusDados.ate { server.requests.any { it.method == "POST" } }
        val post = server.requests.last { it.method == "POST" }
        assertEquals("/veiculos", post.requestUrl!!.encodedPath)
        val body = post.body.readUtf8()
        // Each field is found by substring in the raw JSON. The unit's id and "ativo":true are
        // expected alongside the typed values.
        for (campo in listOf("\"marca\":\"VW\"", "\"modelo\":\"Gol\"", "\"cor\":\"Preto\"", "\"placa\":\"ABC1D23\"",
                "\"tipoVeiculo\":\"CARRO\"", "\"id\":${MeusDados.ID_PESSOA_UNIDADE}", "\"ativo\":true"))
            assertTrue(body, campo in body)
    }

    @Test
    fun inBrazilACarPlateMustHaveSevenLettersOrDigits() {
        MeusDados.logar()
        // One document type, with local "BR", is saved before the screen is built. The test name
        // ties the seven-character plate rule to that case.
        TipoDocumentoAdmin.save(listOf(TipoDocumentoAdmin(1, "PFPRINCIPAL", "CPF", local = "BR")))
        // The intent hands the step a Veiculo that already has brand, model and CARRO, so it can
        // open without the earlier steps.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VeiculoCorPlacaActivity::class.java)
            .putExtra("VEICULO_PARCELABLE", Veiculo(marca = "VW", modelo = "Gol", tipoVeiculo = TipoVeiculo.CARRO))
        val corPlaca = Robolectric.buildActivity(VeiculoCorPlacaActivity::class.java, intent).setup().get()
        val salvar = corPlaca.findViewById<View>(R.id.salvarButton)
        corPlaca.findViewById<EditText>(R.id.corTextInputEditText).setText("Preto")
        // "AB12" has only four characters. The save button turns disabled and the plate layout
        // shows erro_placa_invalida.
        corPlaca.findViewById<EditText>(R.id.placaTextInputEditText).setText("AB12")
        assertFalse(salvar.isEnabled)
        assertEquals(corPlaca.getString(R.string.erro_placa_invalida),
            corPlaca.findViewById<TextInputLayout>(R.id.placaTextInputLayout).error?.toString())
        // "ABC1D23" has seven letters or digits, which enables saving again. It is the same plate
        // the POST test sends.
        corPlaca.findViewById<EditText>(R.id.placaTextInputEditText).setText("ABC1D23")
        assertTrue(salvar.isEnabled)
    }

    @Test
    fun withReadPermissionOnlyAListedVehicleOpensReadOnly() = AppServer().use { server ->
        MeusDados.logar(authorities = listOf("127_R"))
        server.answer("veiculos/pessoa_unidade/", """[{"id":2,"marca":"Fiat","modelo":"Uno","placa":"XYZ1234","tipoVeiculo":"CARRO"}]""")
        // The detail answer carries only the id. The brand checked below can therefore only have
        // come from the list entry.
        server.answer("veiculos/2", """{"id":2}""")
        val lista = MeusDados.abrir(VeiculosActivity::class.java)
        // Read authority alone hides the add button.
        assertEquals(View.GONE, lista.findViewById<View>(R.id.fab).visibility)

        // Position 0 is the only served vehicle. The !! fails the test if no holder is bound
        // there.
        lista.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.cardView).performClick()
        val veiculo = MeusDados.seguir<VeiculoActivity>(lista, 800)
        // The assert fails if "/veiculos/2" was never requested, and its message lists the paths
        // that were.
        assertTrue(server.paths().toString(), MeusDados.ate { "/veiculos/2" in server.paths() })
        val marca = veiculo.findViewById<EditText>(R.id.marcaTextInputEditText)
        assertEquals("Fiat", marca.text.toString())
        // The brand is shown but cannot be edited, and the save button is gone.
        assertFalse(marca.isEnabled)
        assertEquals(View.GONE, veiculo.findViewById<View>(R.id.salvarButton).visibility)
    }
}
