/*
 * Tests for the camera grid, which is built from the configcameras/allconfigcameras_cftv answer.
 * camerasDGuard sets the camera server to the app's own request host and port, so the image
 * requests each tile makes reach the same AppServer and can be checked. The tests cover the tile
 * labels, one tap making a camera main and a second opening it full screen, each tile asking for
 * its own camera code, the message for a failed settings request, and the player's retry.
 */
package jobs.cameras

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.helper.UrlPreference
import com.talbelia.center.ui.activity.CameraImagemFullScreenActivity
import com.talbelia.center.ui.adapter.CameraGridViewHolders
import com.talbelia.center.ui.fragment.DGuardPlayerFragment
import com.obrivio.ObriVioVideoView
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

/** "Cameras": the grid built from the server's camera settings, a camera made main, then full screen. */
@RunWith(RobolectricTestRunner::class)
class CamerasTest {

    @Test
    fun theGridShowsTheServersCamerasAndADoubleTapOpensOneFullScreen() = AppServer().use { server ->
        camerasDGuard(server)
        val screen = AppStart.open("Cameras", null)
        assertTrue(AppStart.texts(screen.window.decorView).toString(),
            AppStart.texts(screen.window.decorView).containsAll(listOf("Portão", "Garagem")))

        // Position 1 holds the second camera, "Garagem".
        val garagem = screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1) as CameraGridViewHolders
        // The first tap makes it the main camera, shown by name; the second tap on the same card
        // starts the full-screen activity.
        garagem.cardView.performClick()
        AppStart.settle(300)
        assertTrue(AppStart.texts(screen.findViewById(R.id.nome_camera_text_view)).contains("Garagem"))
        garagem.cardView.performClick()

        val fullScreen = shadowOf(screen).nextStartedActivity
        assertEquals(CameraImagemFullScreenActivity::class.java.name, fullScreen.component!!.className)
        // Built from the started intent, so the full-screen screen gets the camera it was asked
        // for and shows its name.
        val opened = Robolectric.buildActivity(CameraImagemFullScreenActivity::class.java, fullScreen).setup().get()
        assertTrue(AppStart.texts(opened.window.decorView).contains("Garagem"))
    }

    @Test
    fun eachGridTileAsksTheCameraServerForItsOwnCamera() = AppServer().use { server ->
        camerasDGuard(server)
        AppStart.open("Cameras", null)
        AppStart.settle()

        // Every tile requests camera.cgi with a camera query parameter, which must cover codes "1"
        // and "2".
        val cameras = server.requests.filter { it.requestUrl!!.encodedPath.endsWith("camera.cgi") }
            .map { it.requestUrl!!.queryParameter("camera") }
        assertTrue(cameras.toString(), cameras.containsAll(listOf("1", "2")))
    }

    @Test
    fun aFailedCameraSettingsRequestIsShown() = AppServer().use { server ->
        server.answer("configcameras/allconfigcameras_cftv", """{"message":"erro"}""", 500)
        val screen = AppStart.open("Cameras", null)
        assertTrue(AppStart.texts(screen.window.decorView).contains(screen.getString(R.string.falha_carregar_cameras)))
    }

    @Test
    fun retryingAFailedDGuardStreamShowsOnlyTheNewPlayer() = AppServer().use { server ->
        camerasDGuard(server, "DGUARD_NOVA_API")
        server.answer("api/login", """{"login":{"userToken":"tk"}}""")
            .answer("api/servers", """{"servers":[{"guid":"g","connected":true,"active":true}]}""")
        val screen = AppStart.open("Cameras", null) as FragmentActivity
        AppStart.settle()
        // The test relies on the player fragment's child order: index 0 holds the players and
        // index 3 the retry view.
        val player = screen.supportFragmentManager.fragments.filterIsInstance<DGuardPlayerFragment>().single().requireView() as ViewGroup
        val players = player.getChildAt(0) as ViewGroup
        val retry = player.getChildAt(3)
        (players.getChildAt(0) as ObriVioVideoView).let { it.surfaceCreated(it.holder) }
        AppStart.settle()
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        AppStart.settle()
        // After retrying, the container holds exactly one player: the failed one is gone and only
        // the new one remains.
        assertEquals(1, players.childCount)
    }

    /** The cameras' own server is this test's server (a D-Guard system: still images by URL), with cameras 1 and 2. */
    private fun camerasDGuard(server: AppServer, sistema: String = "DGUARD") {
        // Reads the request URL the app keeps in its UrlPreference preferences and reuses its host
        // and port for the camera server.
        val base = Uri.parse(RuntimeEnvironment.getApplication()
            .getSharedPreferences(UrlPreference.PREFS_NAME, Context.MODE_PRIVATE).getString(UrlPreference.URL_REQUEST, null))
        server.answer("configcameras/allconfigcameras_cftv", """[{"id":1,"login":"u","senha":"s",
            "servidor":"http://${base.host}","porta":${base.port},"sistemaVMS":"$sistema",
            "cameras":[{"id":10,"nome":"Portão","codigo":"1"},{"id":11,"nome":"Garagem","codigo":"2"}]}]""")
    }
}
