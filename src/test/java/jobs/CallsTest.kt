/*
 * Serves one call record from a local server and checks that the Calls module shows its intercom
 * name and its date.
 */
package jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** "Calls": the call log the server returns, as the module opens it. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
    @Test
    fun theCallLogShowsTheServersCalls() = AppServer().use { server ->
        server.answer("registro_chamada/filter/", """{"content":[{"id":1,"nomeInterfone":"Portaria","dataAsString":"15/12/2026 10:00","duracao":30,"atendida":true}],"last":true}""")
        // With null as the second argument no single record is deep-linked; texts gathers every
        // string shown under the window's root view.
        val shown = AppStart.texts(AppStart.open("Calls", null).window.decorView)
        // The full list of shown texts is the failure message, so a miss shows what was on screen.
        assertTrue(shown.toString(), "Portaria" in shown && "15/12/2026 10:00" in shown)
    }
}
