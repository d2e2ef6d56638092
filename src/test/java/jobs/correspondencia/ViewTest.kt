/*
 * Checks the package detail screen, opened through AppStart.open with a package id, against
 * answers from a fresh AppServer that each test closes through use. A locker package belonging to
 * the resident's unit must show its pickup code and a QR image. A delivered package whose receipt
 * names an indoor camera must show a snapshot area whose play button starts the recording screen.
 * The camera tests read the request URL that the app saved in its URL preferences and put it into
 * the camera config, so the app's camera calls reach the same local server.
 */
package jobs.correspondencia

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.PicassoProvider
import com.talbelia.center.R
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.helper.UrlPreference
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaDGuardNovaApiRecordingActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaVisualizarActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/** Viewing a package: the pickup QR code of a locker package, and the delivery receipt's D-Guard recording. */
@RunWith(RobolectricTestRunner::class)
class ViewTest {

    /**
     * The logged person is saved with unit 11, and the package answer carries the same unit id 11
     * and a device whose model name marks it as a locker.
     */
    @Test
    fun aLockerPackageOfTheResidentsUnitShowsItsPickupQrCode() = AppServer().use { server ->
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString("sp_pessoa_logada", """{"id":1,"nome":"Ana","pessoaUnidades":[{"id":5,"unidade":{"id":11,"nome":"101"}}]}""").commit()
        server.answer("correspondencias/8", """{"id":8,"identificacao":"Caixa","entregue":false,"codRetirada":"A1B2","unidade":{"id":11,"nome":"101"},"dispositivo":{"id":4,"nome":"Armário 1","modelo":{"nome":"Locker"}}}""")
        // The second argument is the package id, so the screen loads "correspondencias/8" on its
        // own.
        val tela = AppStart.open("Packages", 8)
        assertEquals(CorrespondenciaVisualizarActivity::class.java, tela.javaClass)
        // The assertion message is the full list of texts on screen, so a failure shows what was
        // actually displayed.
        assertTrue(AppStart.texts(tela.window.decorView).toString(), "A1B2" in AppStart.texts(tela.window.decorView))
        // A non-null drawable shows that the QR image was generated from the package data, beyond
        // the layout's own view.
        assertNotNull(tela.findViewById<ImageView>(R.id.qrCodeCorrespondenciaImageView).drawable)
    }

    @Test
    fun theDeliveryReceiptOpensTheDGuardRecordingOfTheDelivery() = AppServer().use { server ->
        val servidor = RuntimeEnvironment.getApplication().getSharedPreferences(UrlPreference.PREFS_NAME, Context.MODE_PRIVATE).getString(UrlPreference.URL_REQUEST, null)
        // The package's receive time and the receipt's activation time differ by one minute. The
        // test asserts that DT_BASE carries the package's receive time, not the receipt's
        // activation time.
        server.answer("correspondencias/9", """{"id":9,"identificacao":"Caixa","entregue":true,"dtRecebimentoAsString":"15/12/2026 10:30:00","acionamentoId":1,"entregaAutonomaId":2}""")
            .answer("correspondencias/comprovante/9", """{"entregue":true,"dtAcionamentoAsString":"15/12/2026 10:31:00","cameraInterna":{"id":1,"nome":"Hall","codigo":"cam1","configCamerasDTO":{"id":1,"servidor":"$servidor","login":"u","senha":"p","sistemaVMS":"DGUARD_NOVA_API"}}}""")
        val tela = AppStart.open("Packages", 9)
        assertEquals(View.VISIBLE, tela.findViewById<View>(R.id.snapshotLayout).visibility)
        // The play button lives inside the primary thumbnail's layout, so it is looked up through
        // that view rather than from the activity.
        tela.findViewById<View>(R.id.snapshot_camera_primary_thumbnail).findViewById<View>(R.id.playButton).performClick()
        // The recording screen is not built. Only the intent that the tap started is inspected for
        // its class and extras.
        val gravacao = shadowOf(tela).nextStartedActivity
        assertEquals(CorrespondenciaDGuardNovaApiRecordingActivity::class.java.name, gravacao.component!!.className)
        assertEquals("15/12/2026 10:30:00", gravacao.getStringExtra("DT_BASE"))
        assertEquals("cam1", gravacao.getStringExtra("CAMERA_DGUARD_CAMERA_ID"))
    }

    /**
     * The password contains "&", which would split the query string if it were sent raw.
     * queryParameter decodes the URL, so getting the whole value back shows that it travelled as
     * one parameter.
     */
    @Test
    fun aDigifortReceiptSnapshotSendsTheCamerasPasswordWhole() = AppServer().use { server ->
        val servidor = RuntimeEnvironment.getApplication().getSharedPreferences(UrlPreference.PREFS_NAME, Context.MODE_PRIVATE).getString(UrlPreference.URL_REQUEST, null)!!.toHttpUrl()
        server.answer("correspondencias/9", """{"id":9,"identificacao":"Caixa","entregue":true,"acionamentoId":1,"entregaAutonomaId":2}""")
            .answer("correspondencias/comprovante/9", """{"entregue":true,"dtAcionamentoAsString":"15/12/2026 10:31:00","cameraInterna":{"id":1,"nome":"Hall","codigo":"cam1","configCamerasDTO":{"id":1,"servidor":"http://${servidor.host}","porta":${servidor.port},"login":"u","senha":"p&q","sistemaVMS":"DIGIFORTSIGMA"}}}""")
        // Picasso's own provider gives it the app, as its manifest entry does on a device.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The screen is not kept, because only the requests it causes are checked. settle then
        // lets the snapshot load reach the server.
        AppStart.open("Packages", 9)
        AppStart.settle()
        // single fails if there are zero or several snapshot requests, so exactly one snapshot
        // call is expected.
        val snapshot = server.requests.single { it.requestUrl!!.encodedPath.endsWith("GetSnapshot") }
        assertEquals("p&q", snapshot.requestUrl!!.queryParameter("AuthPass"))
    }
}
