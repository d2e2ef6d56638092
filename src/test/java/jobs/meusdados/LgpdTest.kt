/*
 * Checks the screens for the person's acceptances of the terms of use and the privacy policy. One
 * test opens the list, taps an acceptance, waits for its details and follows the privacy-policy
 * button into a web view dialog. The other test opens the details screen directly with no server
 * answer for it and expects the error text. Both tests log in through MeusDados.logar first.
 */
package jobs.meusdados

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.ui.activity.lgpd.LGPDAceiteVisualizarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppServer
import start.AppStart

/** "Lgpd": the person's acceptances of the terms and privacy policy, and one opened with its links. */
@RunWith(RobolectricTestRunner::class)
class LgpdTest {

    @Test
    fun anAcceptanceOpensWithItsDatesAndThePrivacyPolicyLink() = AppServer().use { server ->
        MeusDados.logar()
        server.answer("lgpd_aceites/filter/", """{"content":[{"id":4,"data":"10/12/2026 09:00"}],"first":true,"last":true}""")
        server.answer("lgpd_aceites/4", """{"id":4,"data":"10/12/2026 09:00","linkTermosUso":"https://termos.exemplo/t",
            "linkPoliticaPrivacidade":"https://termos.exemplo/p","dataVigenciaTermosUso":"01/01/2026","dataVigenciaPolicitaPrivacidade":"02/02/2026"}""")
        val lista = AppStart.open("Lgpd", null)
        assertTrue(MeusDados.texts(lista).toString(), "10/12/2026 09:00" in MeusDados.texts(lista))

        // The tap on row 0 starts the details screen, and MeusDados.seguir builds that screen from
        // the intent.
        lista.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val aceite = MeusDados.seguir<LGPDAceiteVisualizarActivity>(lista, 800)
        // The details arrive asynchronously, so the test waits until the later validity date is on
        // screen before checking paths and texts.
        MeusDados.ate { "02/02/2026" in MeusDados.texts(aceite) }
        assertTrue(server.paths().toString(), "/lgpd_aceites/4" in server.paths())
        val shown = MeusDados.texts(aceite)
        assertTrue(shown.toString(), "10/12/2026 09:00" in shown && "01/01/2026" in shown && "02/02/2026" in shown)

        // The button is looked up inside the policy's included layout, so the one belonging to the
        // privacy policy is tapped rather than the terms one.
        aceite.findViewById<ViewGroup>(R.id.politicaInclude).findViewById<android.view.View>(R.id.acesarButton).performClick()
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
        // The dialog's web view must have loaded the privacy-policy link from the answer, not the
        // terms link.
        assertEquals("https://termos.exemplo/p", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun anAcceptanceThatFailsToLoadShowsTheError() = AppServer().use { server ->
        MeusDados.logar()
        // No answer is registered for "lgpd_aceites/4", so loading the acceptance fails.
        val intent = Intent(RuntimeEnvironment.getApplication(), LGPDAceiteVisualizarActivity::class.java).putExtra("LGPD_ID", 4)
        val aceite = Robolectric.buildActivity(LGPDAceiteVisualizarActivity::class.java, intent).setup().get()
        // ate returns whether the error text appeared within its time limit, and that result is
        // what gets asserted.
        assertTrue(MeusDados.texts(aceite).toString(), MeusDados.ate { aceite.getString(R.string.erro_lgpd) in MeusDados.texts(aceite) })
    }
}
