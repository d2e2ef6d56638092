/*
 * Checks that the module's navigation calls land on the screens NativeScreenActivity resolves,
 * both with and without an id. No stubbed server runs, so only navigation and fixed texts are
 * asserted.
 */
package start

import androidx.fragment.app.FragmentActivity
import com.talbelia.center.ui.activity.NativeScreenActivity
import com.talbelia.center.ui.activity.documentos.DocumentosActivity
import com.talbelia.center.ui.activity.documentos.DocumentosVisualizarActivity
import com.talbelia.center.ui.fragment.MenuPortariaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts and the module's navigation requests open what NativeScreenActivity resolves. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Runs before each test so the app has a server URL and a connected network; no AppServer is
     * started.
     */
    @Before
    fun server() = AppStart.pointAt("http://127.0.0.1:9/")

    @Test
    fun aListingScreenOpensItsFragmentInsideNativeScreenActivity() {
        val activity = AppStart.open("Visits", null) as FragmentActivity
        assertTrue(activity is NativeScreenActivity)
        assertTrue(activity.supportFragmentManager.fragments.any { it is MenuPortariaFragment })
        assertTrue("Previsão de visita" in AppStart.texts(activity.window.decorView))
    }

    @Test
    fun anIdOpensTheDetailScreenAndItsAbsenceTheList() {
        // AppStart.open passes the id to the module as a Double, while the detail screen is
        // expected to receive it as an Int extra.
        val detail = AppStart.open("Documents", 5)
        assertTrue(detail is DocumentosVisualizarActivity)
        // The -1 default separates a missing extra from a wrong value.
        assertEquals(5, detail.intent.getIntExtra("DOCUMENTOS_ID", -1))
        assertTrue(AppStart.open("Documents", null) is DocumentosActivity)
    }
}
