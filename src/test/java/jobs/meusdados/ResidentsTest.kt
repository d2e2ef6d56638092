/*
 * Exercises adding a resident. With the profile's facial-photo flag on, the first test lists the
 * residents and walks name, e-mail, phone, the facial intro, the capture and the responsible
 * choice. It then checks the POST body, including a long fotoFacial string. The capture screen
 * cannot resume here, so it is built by hand from the intent the intro started and given a blank
 * bitmap directly. The second test checks only routing: with the keyword flag and no photo flag,
 * the phone step starts the security step.
 */
package jobs.meusdados

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.talbelia.center.R
import com.talbelia.center.ui.activity.camera.FaceDetectorActivity
import com.talbelia.center.ui.activity.camera.IntroFaceDetectorActivity
import com.talbelia.center.ui.activity.novaPessoa.NovaPessoaResponsavelActivity
import com.talbelia.center.ui.activity.novaPessoa.NovaPessoaSegurancaActivity
import com.talbelia.center.ui.activity.novaPessoa.NovaPessoaTelefoneProfissaoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/** "Residents": who lives with me, and a new resident step by step, with the facial photo, until the POST. */
@RunWith(RobolectricTestRunner::class)
class ResidentsTest {

    @Test
    fun aNewResidentWithFacialPhotoIsPostedForTheUnit() = AppServer().use { server ->
        MeusDados.logar(perfil = """{"habilitarFotoFacialApp":true}""")
        // CAMERA is granted on the shadow application before the flow reaches the camera screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        server.answer("pessoas/morador", """{"id":10,"nome":"Caio"}""")
        // The residents list is served as one page holding "Bia", marked both first and last.
        server.answer("pessoas/moradores/", """{"content":[{"id":9,"nome":"Bia"}],"first":true,"last":true}""")
        server.answer("pessoas/habilitar_notificacoes", "false")
        server.answer("configuracoes", MeusDados.CONFIGURACOES)
        val lista = AppStart.open("Residents", null)
        assertTrue(MeusDados.texts(lista).toString(), "Bia" in MeusDados.texts(lista))

        lista.findViewById<View>(R.id.fab).performClick()
        val nome = MeusDados.seguir<Activity>(lista)
        nome.findViewById<EditText>(R.id.nomeTextInputEditText).setText("Caio")
        nome.findViewById<View>(R.id.avancarButton).performClick()
        // The e-mail step is reached only after typing the name. Its CPF field is left empty, and
        // only the e-mail is typed.
        val cpfEmail = MeusDados.seguir<Activity>(nome, 800)
        cpfEmail.findViewById<EditText>(R.id.emailTextInputEditText).setText("caio@exemplo.com")
        cpfEmail.findViewById<View>(R.id.avancarButton).performClick()
        val telefone = MeusDados.seguir<Activity>(cpfEmail)
        // The phone step is advanced with nothing typed.
        telefone.findViewById<View>(R.id.avancarButton).performClick()
        val intro = MeusDados.seguir<IntroFaceDetectorActivity>(telefone)
        intro.findViewById<View>(R.id.avancarButton).performClick()
        // There is no camera here (CameraX finds no device and no Camera2 config, so the screen is
        // not resumed): the photo arrives as the capture's check button hands it over.
        AppStart.settle(100)
        // The capture activity is created and started from the intro's started intent, but never
        // resumed.
        val camera = Robolectric.buildActivity(FaceDetectorActivity::class.java, shadowOf(intro).nextStartedActivity).create().start().get()
        // A blank 600×650 ARGB_8888 bitmap stands in for the captured face. The body check below
        // expects it to come out as a long fotoFacial string.
        camera.setImagemSelecionada(Bitmap.createBitmap(600, 650, Bitmap.Config.ARGB_8888))
        val final = MeusDados.seguir<Activity>(camera)
        final.findViewById<View>(R.id.avancarButton).performClick()
        val responsavel = MeusDados.seguir<NovaPessoaResponsavelActivity>(final)
        // The view tagged "1" is the responsible choice. The body below expects both
        // "isResponsavel" and "responsavel" to be true.
        responsavel.window.decorView.findViewWithTag<View>("1").performClick()
        MeusDados.dialogo(DialogInterface.BUTTON_NEGATIVE)
        MeusDados.ate { server.requests.any { it.method == "POST" } }
        val post = server.requests.last { it.method == "POST" }
        assertEquals("/pessoas/morador", post.requestUrl!!.encodedPath)
        val body = post.body.readUtf8()
        for (campo in listOf("\"nome\":\"Caio\"", "\"email\":\"caio@exemplo.com\"", "\"isResponsavel\":true", "\"responsavel\":true"))
            assertTrue(body, campo in body)
        // The photo is matched by shape, not value: a quoted string of 100 or more non-quote
        // characters. Only the first 300 characters of the body are printed on failure.
        assertTrue(body.take(300), Regex("\"fotoFacial\":\"[^\"]{100,}\"").containsMatchIn(body))
    }

    @Test
    fun withoutFacialPhotoButWithKeywordsThePhoneStepLeadsToTheSecurityStep() = AppServer().use {
        MeusDados.logar(perfil = """{"habilitarPalavraChaveSenhaCoacao":true}""")
        // The phone step is built alone, with no earlier steps and no served answers. Only the
        // class of the next started activity is checked.
        val telefone = Robolectric.buildActivity(NovaPessoaTelefoneProfissaoActivity::class.java).setup().get()
        telefone.findViewById<View>(R.id.avancarButton).performClick()
        assertEquals(NovaPessoaSegurancaActivity::class.java.name, shadowOf(telefone).nextStartedActivity.component!!.className)
    }
}
