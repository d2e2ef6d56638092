/*
 * Exercises guest lists reached through a "Visits" link for self-registration 55, whose record
 * points at guest list 9. One test checks the list's name and guests are shown. Another adds a
 * guest by hand and checks the PUT of the list. The other three open a dialog or sheet and
 * recreate the screen as a rotation does, then expect it closed. Those three share the private
 * helpers: listaQuePodeSerRecriada builds a recreatable screen, abrirAcao opens an action from the
 * add sheet, and fechaAoRecriar checks the dialog before and after recreation. clickRowWith finds
 * a clickable view by its text.
 */
package jobs.portaria

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.ui.activity.NativeScreenActivity
import com.talbelia.center.ui.fragment.listaConvidados.AutoCadastroDialogFragment
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadoDialogFragment
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadosContatosDialogFragment
import com.talbelia.center.viewModel.AutorizarBottonSheetDialog
import com.talbelia.center.viewModel.TextInputLayoutView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppServer
import start.AppStart

/** Guest lists: a "Visits" link to a self-registration made for a guest list opens that list with its guests; a guest added by hand goes to the server with the list; a dialog open on the list when the screen is recreated closes. */
@RunWith(RobolectricTestRunner::class)
class GuestListTest {
    @Test
    fun aLinkedSelfRegistrationOpensItsGuestList() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/55", """{"id":55,"nome":"Eva","listaConvidados":{"id":9}}""")
        server.answer("lista_convidados/9", """{"id":9,"nome":"Aniversario da Lia","data":"20/12/2026","horaInicio":"1800","horaFim":"2300","convidados":[{"idConvidado":1,"nome":"Diego","sobrenome":"Lima","telefone":"+5511987654321"}]}""")
        // Id 55 is opened through the "Visits" link, and only the screen's view tree is kept.
        val root = AppStart.open("Visits", 55).window.decorView
        // A layout pass, so the list view makes its rows.
        AppStart.laidOut(root)
        val shown = AppStart.texts(root)
        // The list's name must equal a whole text. "Diego" only has to be inside some text, since
        // his row may show more than the first name.
        assertTrue(shown.toString(), "Aniversario da Lia" in shown && shown.any { "Diego" in it })
        // The request ending in "previsaoVisitas/55" shows the id was also looked up as a
        // forecast.
        assertTrue(server.paths().toString(), server.paths().any { it.endsWith("previsaoVisitas/55") })
    }

    @Test
    fun aGuestAddedByHandIsSentWithTheList() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/55", """{"id":55,"listaConvidados":{"id":9}}""")
        server.answer("lista_convidados/9", """{"id":9,"nome":"Aniversario da Lia","data":"20/12/2026","horaInicio":"1800","horaFim":"2300","convidados":[]}""")
        // The cast gives access to the fragment manager used below.
        val screen = AppStart.open("Visits", 55) as FragmentActivity
        screen.findViewById<View>(R.id.fab).performClick()
        // The add button opens a dialog. The newest dialog's view tree is the sheet of actions.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        AppStart.laidOut(sheet)
        // The action is found by its resource text, not by an id.
        clickRowWith(sheet, screen.getString(R.string.adicionar_visitantes))
        AppStart.settle(300)
        // The last ConvidadoDialogFragment is the one just opened. requireView fails the test if
        // it has no view.
        val dialog = screen.supportFragmentManager.fragments.last { it is ConvidadoDialogFragment }.requireView()
        dialog.findViewById<TextInputLayoutView>(R.id.nomeTextInputLayoutView).editText.setText("Helena")
        dialog.findViewById<TextInputLayoutView>(R.id.sobrenomeTextInputLayoutView).editText.setText("Costa")
        // The confirm button is clicked only if enabled. A disabled button shows up as a missing
        // PUT, not as a forced click.
        dialog.findViewById<View>(R.id.buttonView).let { if (it.isEnabled) it.performClick() }
        AppStart.settle()
        val put = server.requests.firstOrNull { it.method == "PUT" }
        // firstOrNull keeps the assert from throwing when no PUT was sent. The PUT must target
        // list 9 and contain "Helena".
        assertTrue(server.paths().toString(), put != null && put.path!!.endsWith("lista_convidados/9") && "Helena" in put.body.readUtf8())
    }

    @Test
    fun aQuickGuestDialogOpenWhenTheScreenIsRecreatedCloses() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/55", """{"id":55,"listaConvidados":{"id":9}}""")
        // The same served list as the last test, except cadastroRapido is true. With it, the add
        // action is expected to open AutoCadastroDialogFragment instead.
        server.answer("lista_convidados/9", """{"id":9,"nome":"Aniversario da Lia","data":"20/12/2026","horaInicio":"1800","horaFim":"2300","cadastroRapido":true,"convidados":[]}""")
        val controller = listaQuePodeSerRecriada()
        abrirAcao(controller.get(), R.string.adicionar_visitantes)
        fechaAoRecriar<AutoCadastroDialogFragment>(controller)
    }

    @Test
    fun theContactsDialogOpenWhenTheScreenIsRecreatedCloses() = AppServer().use { server ->
        server.answer("visitante_pre_cadastro/dto/55", """{"id":55,"listaConvidados":{"id":9}}""")
        server.answer("lista_convidados/9", """{"id":9,"nome":"Aniversario da Lia","data":"20/12/2026","horaInicio":"1800","horaFim":"2300","convidados":[]}""")
        // READ_CONTACTS is granted before the contacts action is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val controller = listaQuePodeSerRecriada()
        abrirAcao(controller.get(), R.string.buscar_agenda)
        fechaAoRecriar<ConvidadosContatosDialogFragment>(controller)
    }

    @Test
    fun theAuthorizeSheetOpenWhenTheScreenIsRecreatedCloses() = AppServer().use { server ->
        Gson().fromJson("""{"configPrevisaoVisita":{},"configAutoCadastro":{"prevVisitaRequerOkMorador":true}}""", Configuracoes::class.java).salvarConfiguracao()
        server.answer("visitante_pre_cadastro/dto/55", """{"id":55,"listaConvidados":{"id":9}}""")
        server.answer("lista_convidados/9", """{"id":9,"nome":"Aniversario da Lia","data":"20/12/2026","horaInicio":"1800","horaFim":"2300","cadastroRapido":true,"convidados":[],
            "visitantePreCadastroListaConvidados":[{"id":3,"nome":"Eva","cadRealizado":true}]}""")
        val controller = listaQuePodeSerRecriada()
        controller.get().findViewById<View>(R.id.autorizarTextView).performClick()
        AppStart.settle(300)
        fechaAoRecriar<AutorizarBottonSheetDialog>(controller)
    }

    /** Asserts a T is open on the screen, recreates the screen as a rotation does, and asserts none is left. */
    private inline fun <reified T> fechaAoRecriar(controller: ActivityController<NativeScreenActivity>) {
        // The dialog must be open before recreation; otherwise the final check would pass
        // trivially.
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is T })
        // recreate destroys the activity and builds a new one, so get() afterwards returns the new
        // instance.
        controller.recreate()
        AppStart.settle(300)
        assertFalse(controller.get().supportFragmentManager.fragments.any { it is T })
    }

    /** The guest list 9 that self-registration 55's "Visits" link opens, on a screen the test can recreate as a rotation does. */
    private fun listaQuePodeSerRecriada(): ActivityController<NativeScreenActivity> {
        // The link is opened only to get the intent it produced. A second activity is then built
        // from that intent under a controller, which can be recreated.
        val intent = AppStart.open("Visits", 55).intent
        val controller = Robolectric.buildActivity(NativeScreenActivity::class.java, intent).setup()
        // Settling lets list 9 be requested and shown before the caller taps anything.
        AppStart.settle()
        return controller
    }

    /** Taps the list's add button, then the action with that text on the sheet it opens. */
    private fun abrirAcao(screen: FragmentActivity, acao: Int) {
        // Shares its steps with the hand-added guest test, with the action passed as a string
        // resource id.
        screen.findViewById<View>(R.id.fab).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        AppStart.laidOut(sheet)
        clickRowWith(sheet, screen.getString(acao))
        AppStart.settle(300)
    }

    /**
     * Depth first, it clicks the first view with click listeners whose texts include the text; a
     * parent is checked before its children. any stops at the first click, so at most one view is
     * clicked, and false means none matched.
     */
    private fun clickRowWith(view: View, text: String): Boolean {
        if (view.hasOnClickListeners() && text in AppStart.texts(view)) { view.performClick(); return true }
        return view is ViewGroup && (0 until view.childCount).any { clickRowWith(view.getChildAt(it), text) }
    }
}
