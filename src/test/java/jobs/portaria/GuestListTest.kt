package jobs.portaria

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** Guest lists: a "Visits" link to a self-registration made for a guest list opens that list with its guests. */
@RunWith(RobolectricTestRunner::class)
class GuestListTest {
    @Test
    fun aLinkedSelfRegistrationOpensItsGuestList() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/55", """{"id":55,"nome":"Eva","listaConvidados":{"id":9}}""")
        server.answer("lista_convidados/9", """{"id":9,"nome":"Aniversario da Lia","data":"20/12/2026","horaInicio":"1800","horaFim":"2300","convidados":[{"idConvidado":1,"nome":"Diego","sobrenome":"Lima","telefone":"+5511987654321"}]}""")
        val root = AppStart.open("Visits", 55).window.decorView
        // A layout pass, so the list view makes its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val shown = AppStart.texts(root)
        assertTrue(shown.toString(), "Aniversario da Lia" in shown && shown.any { "Diego" in it })
        assertTrue(server.paths().toString(), server.paths().any { it.endsWith("previsaoVisitas/55") })
    }
}
