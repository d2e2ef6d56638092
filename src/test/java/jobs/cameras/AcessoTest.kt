/*
 * Robolectric tests for opening doors from the access list and from scanned QR codes, run with
 * Play services reported missing so that positions have to be fed to the door sheet by hand. Each
 * test starts as a resident of account "cond1", answers the door endpoints it needs, and then
 * checks the requests the server recorded: the body sent to portas/abrir, or the absence of that
 * request when the code names another account or the device is out of range. localizacaoChega
 * reaches the sheet's GPS client through reflection, and abrirAPrimeira chains the row tap, the
 * position and the open button in that order.
 */
package jobs.cameras

import android.location.Location
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.talbelia.center.R
import com.talbelia.center.helper.GpsClient
import com.talbelia.center.ui.activity.QrcodeActivity
import com.talbelia.center.ui.activity.acesso.AcessoListActivity
import com.talbelia.center.ui.view.AbrirPortaBottomSheetDialog
import com.talbelia.center.ui.view.AlertaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppServer
import start.AppStart

/** Door access: opening a door from the list or by QR code, within the allowed radius. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SemGooglePlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class AcessoTest {

    /**
     * Runs before each test, so every door lookup is made for account cond1, which a scanned code
     * must name to be accepted.
     */
    @Before
    fun aResidentOfCond1() = Aparelho.residente()

    /**
     * The account's radius is 200; the position sent is 0.0001 degrees off on each axis, roughly
     * 15 m away, so the door may open.
     */
    @Test
    fun aDoorFromTheListOpensOnceTheLocationIsKnown() = AppServer().use { server ->
        server.answer("portas/pessoa_logada", """{"latitude":"-23.5","longitude":"-46.6","raio":200.0,
            "portas":[{"id":7,"doorId":"d7","nomeApresentacao":"Social"},{"id":8,"doorId":"d8","nomeApresentacao":"Garagem"}]}""")
        server.answer("portas/abrir", "{}")
        server.answer("portas/status/", "\"FECHADA\"")
        Aparelho.comLocalizacao()
        val lista = Robolectric.buildActivity(AcessoListActivity::class.java).setup().get()
        AppStart.settle()
        assertTrue(AppStart.texts(lista.window.decorView).containsAll(listOf("Social", "Garagem")))

        abrirAPrimeira(lista, -23.5001, -46.6001)

        val abrir = server.requests.single { it.requestUrl!!.encodedPath.endsWith("portas/abrir") }
        // Gson reads numbers in an untyped Map as Double, hence 7.0 for portaId, while latitude is
        // sent as the same string that was given.
        val pedido = Gson().fromJson(abrir.body.readUtf8(), Map::class.java)
        assertEquals(7.0, pedido["portaId"])
        // "KEY" marks an opening from the list; the scan test expects "QRCODE" and the car test
        // "ANDROID_AUTO".
        assertEquals("KEY", pedido["tipoAcionamento"])
        assertEquals("-23.5001", pedido["latitude"])
    }

    @Test
    fun aDoorWithItsOwnRadiusStaysClosedFromAfar() = AppServer().use { server ->
        server.answer("portas/pessoa_logada", """{"latitude":"-23.5","longitude":"-46.6","raio":null,
            "portas":[{"id":7,"doorId":"d7","nomeApresentacao":"Social","raio":100.0}]}""")
        server.answer("portas/abrir", "{}")
        server.answer("portas/status/", "\"FECHADA\"")
        Aparelho.comLocalizacao()
        val lista = Robolectric.buildActivity(AcessoListActivity::class.java).setup().get()
        AppStart.settle()
        abrirAPrimeira(lista, -23.6, -46.7)

        // No request to portas/abrir may be sent at all, not even one that fails.
        assertFalse(server.paths().any { it.endsWith("portas/abrir") })
    }

    @Test
    fun aScannedCodeOpensItsDoor() = AppServer().use { server ->
        server.answer("portas/qrcode/P7", """{"portas":[{"id":7,"doorId":"d7","nomeApresentacao":"Social"}]}""")
        server.answer("portas/abrir", "{}")
        server.answer("portas/status/", "\"FECHADA\"")
        val qr = Robolectric.buildActivity(QrcodeActivity::class.java).setup().get()
        // The code text is "account;door", here cond1 and door P7, which matches the
        // portas/qrcode/P7 answer.
        qr.handleResult(codigo("cond1;P7"))
        AppStart.settle()

        val abrir = server.requests.single { it.requestUrl!!.encodedPath.endsWith("portas/abrir") }
        assertTrue(abrir.body.readUtf8().let { "\"portaId\":7" in it && "\"QRCODE\"" in it })
        assertTrue(AppStart.texts(qr.window.decorView).contains(qr.getString(R.string.porta_aberta_sucesso)))
    }

    @Test
    fun aDoorTheServerFailsToOpenIsAskedOnlyOnce() = AppServer().use { server ->
        server.answer("portas/qrcode/P7", """{"portas":[{"id":7,"doorId":"d7","nomeApresentacao":"Social"}]}""")
        // The open request fails with 500, and the test checks that it is not sent a second time.
        server.answer("portas/abrir", """{"message":"erro"}""", 500)
        val qr = Robolectric.buildActivity(QrcodeActivity::class.java).setup().get()
        qr.handleResult(codigo("cond1;P7"))
        AppStart.settle()

        assertEquals(1, server.paths().count { it.endsWith("portas/abrir") })
    }

    @Test
    fun anotherAccountsCodeAndADoorOutOfRangeAreRefused() = AppServer().use { server ->
        server.answer("portas/qrcode/P9", """{"latitude":"-23.5","longitude":"-46.6","raio":100.0,
            "portas":[{"id":9,"doorId":"d9","nomeApresentacao":"Longe"}]}""")
        val qr = Robolectric.buildActivity(QrcodeActivity::class.java).setup().get()

        // A code for any account other than cond1 is refused before any request is made, so the
        // server records nothing.
        qr.handleResult(codigo("outro;P9"))
        AppStart.settle(300)
        assertTrue(AppStart.texts(qr.window.decorView).contains(qr.getString(R.string.qrcode_sem_conta)))
        assertTrue(server.requests.isEmpty())

        // The device is far from the door's point (no position yet counts as 0,0).
        qr.handleResult(codigo("cond1;P9"))
        AppStart.settle()
        assertTrue(AppStart.texts(qr.window.decorView).contains(qr.getString(R.string.fora_perimetro_porta)))
        // With the 100 radius, the refusal stops the open request from being sent.
        assertFalse(server.paths().any { it.endsWith("portas/abrir") })
    }

    @Test
    fun theCameraFailureAlertOpenWhenTheListIsRecreatedCloses() = AppServer().use { server ->
        // The door's camera server is not there (port 1), so its image fails and the alert opens.
        server.answer("portas/pessoa_logada", """{"portas":[{"id":7,"doorId":"d7","nomeApresentacao":"Social",
            "camera":{"id":10,"nome":"Portão","codigo":"1","configCamerasDTO":{"id":1,"login":"u","senha":"s","servidor":"http://127.0.0.1","porta":1,"sistemaVMS":"DGUARD"}}}]}""")
        Aparelho.comLocalizacao()
        val controller = Robolectric.buildActivity(AcessoListActivity::class.java).setup()
        AppStart.settle()
        controller.get().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.card_view).performClick()
        AppStart.settle(300)
        // The position given is the account's own point, so only the camera fails and the alert
        // comes from that failure.
        localizacaoChega(controller.get().supportFragmentManager.fragments.filterIsInstance<AbrirPortaBottomSheetDialog>().single(), -23.5, -46.6)
        AppStart.settle(500)
        val alertas = controller.get().supportFragmentManager.fragments.filterIsInstance<AlertaDialogFragment>().map { it.tag }
        assertTrue(alertas.isNotEmpty())

        // recreate() replaces the activity instance, so controller.get() below returns the new one
        // with its new fragment manager.
        controller.recreate()
        AppStart.settle(300)
        // The door's sheet may open a new alert once its camera fails again; those shown before are gone.
        assertTrue(alertas.all { controller.get().supportFragmentManager.findFragmentByTag(it) == null })
    }

    /**
     * Encodes the text without line breaks and wraps it as a ZXing QR_CODE result with no raw
     * bytes or points, the shape handleResult gets from a scan.
     */
    private fun codigo(texto: String) =
        Result(Base64.encodeToString(texto.toByteArray(), Base64.NO_WRAP), null, null, BarcodeFormat.QR_CODE)

    /** Taps the list's first door and, once the location arrives at (latitude, longitude), its open button. */
    private fun abrirAPrimeira(lista: AcessoListActivity, latitude: Double, longitude: Double) {
        lista.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.card_view).performClick()
        AppStart.settle(300)
        val dialog = lista.supportFragmentManager.fragments.filterIsInstance<AbrirPortaBottomSheetDialog>().single()
        localizacaoChega(dialog, latitude, longitude)
        AppStart.settle(300)
        // The button is tapped only after the position arrives, so the open request carries that
        // position.
        dialog.requireView().findViewById<View>(R.id.buttonView).performClick()
        AppStart.settle()
    }

    /** Plays the fused location provider's part: the dialog's GPS client gets a position. */
    private fun localizacaoChega(dialog: AbrirPortaBottomSheetDialog, lat: Double, lng: Double) {
        // The view model is held in a private field of the sheet, so it is read through
        // reflection.
        val viewModel = AbrirPortaBottomSheetDialog::class.java.getDeclaredField("acionamentoViewModel")
            .apply { isAccessible = true }.get(dialog)!!
        // gpsClient is a lazy property, so its backing field is the Lazy stored as
        // gpsClient$delegate; reading value creates the client if it does not exist yet.
        val gps = Class.forName("com.talbelia.center.viewModel.LocationViewModel").getDeclaredField("gpsClient\$delegate")
            .apply { isAccessible = true }.get(viewModel) as Lazy<*>
        (gps.value as GpsClient).onLocationChanged(Location("fused").apply { latitude = lat; longitude = lng })
    }
}
