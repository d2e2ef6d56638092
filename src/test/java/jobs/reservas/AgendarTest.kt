/*
 * Walks the common-area booking screens as a logged-in resident, with a stubbed server for the
 * area's booking rule and the create call. Each test first stores the area and date that the
 * calendar step would have stored, then builds the step's activity directly. Activities that a
 * step starts are read from Robolectric's started-activity queue and built from that intent, so
 * they receive its extras. The tests cover the single-slot path that ends in a POST, a free area's
 * hidden price, the terms file, a required observation with a server refusal, and an admin
 * choosing a requester by unit.
 */
package jobs.reservas

import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.talbelia.center.R
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.AreaComum
import com.talbelia.center.model.RegraAgendamento
import com.talbelia.center.model.Unidade
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumDescricaoAreaActivity
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumHorarioActivity
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumObservacaoTermosActivity
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumSolicitanteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/** Booking a common area step by step: the area's description and terms, its single time slot, the observation, then the POST. */
@RunWith(RobolectricTestRunner::class)
class AgendarTest {
    @Test
    fun aBookingWithASingleSlotAndTermsIsSentWithWhatWasTyped() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        // A rule with one booking per slot, terms of use and a single 08:00–10:00 period. With it,
        // Next leads straight to the observation step, with no time step in between.
        server.answer("regras-agendamento/area-comum/3", """{"id":9,"agendamentoUnico":true,"temTermosDeUso":true,
            "periodoAgendamento":[{"id":1,"horaInicio":"08:00","horaFim":"10:00"}]}""")
        server.answer("agendamentos_areas_comuns/create", """{"id":40,"aprovado":true}""")
        // The area and date chosen in the calendar step, kept as that step keeps them.
        AgendaAreaComum(areaComum = AreaComum(3, "Salão de Festas", descricao = "Capacidade para 80 pessoas"), data = "20/12/2026").salvar()

        val descricao = Robolectric.buildActivity(AgendaAreaComumDescricaoAreaActivity::class.java).setup().get()
        AppStart.settle(800)
        assertEquals("Capacidade para 80 pessoas", descricao.findViewById<TextView>(R.id.agendaDescricaoAreaTextView).text.toString())
        val avancar = descricao.findViewById<View>(R.id.avancarButton)
        // Next stays disabled until the terms switch is checked.
        assertFalse("Next before the terms are accepted", avancar.isEnabled)
        descricao.findViewById<CompoundButton>(R.id.agendaEdicaoTermoUsoSwitch).isChecked = true
        avancar.performClick()

        // nextStartedActivity takes the intent off the queue, so each started activity can be read
        // only once.
        val next = shadowOf(descricao).nextStartedActivity
        assertEquals(AgendaAreaComumObservacaoTermosActivity::class.java.name, next.component!!.className)
        // Built from the started intent so the step gets whatever the description step put into
        // it.
        val termos = Robolectric.buildActivity(AgendaAreaComumObservacaoTermosActivity::class.java, next).setup().get()
        termos.findViewById<EditText>(R.id.agendaObservacao).setText("Aniversário")
        termos.findViewById<View>(R.id.buttonView).performClick()
        AppStart.settle(800)

        // single fails the test if create was called zero times or more than once.
        val sent = server.requests.single { "create" in it.path!! }.body.readUtf8()
        // The slot's "08:00"/"10:00" are expected to arrive as "0800"/"1000", with the colon
        // dropped. The body is tested by substrings, so the field order and any other fields do
        // not matter.
        assertTrue(sent, listOf("\"id\":3", "\"data\":\"20/12/2026\"", "\"horaInicio\":\"0800\"", "\"horaFim\":\"1000\"",
            "\"observacao\":\"Aniversário\"", "\"leuAceite\":true").all { it in sent })
    }

    @Test
    fun aFreeAreaShowsNoPrice() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        // A price of 0 is the only rule field given. The rest of the rule is whatever the app
        // reads from an absent value.
        server.answer("regras-agendamento/area-comum/3", """{"id":9,"valorAgendamento":0}""")
        AgendaAreaComum(areaComum = AreaComum(3, "Salão de Festas", descricao = "Capacidade para 80 pessoas"), data = "20/12/2026").salvar()
        val descricao = Robolectric.buildActivity(AgendaAreaComumDescricaoAreaActivity::class.java).setup().get()
        AppStart.settle(800)
        assertEquals("Capacidade para 80 pessoas", descricao.findViewById<TextView>(R.id.agendaDescricaoAreaTextView).text.toString())
        // A zero price must remove the price block from the layout, not just leave it empty.
        assertEquals(View.GONE, descricao.findViewById<View>(R.id.includeValor).visibility)
    }

    @Test
    fun theTermsOfUseOpenAsTheirFile() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        val pdf = "%PDF-1.4 regulamento".toByteArray()
        server.answer("regras-agendamento/area-comum/3", """{"id":21,"temTermosDeUso":true,"nomeTermosDeUso":"regulamento_piscina.pdf"}""")
        // The terms endpoint answers with the file as Base64 text, not as JSON.
        server.answer("regras-agendamento/21/termos-uso", Base64.encodeToString(pdf, Base64.DEFAULT))
        AgendaAreaComum(areaComum = AreaComum(3, "Piscina"), data = "20/12/2026").salvar()
        val descricao = Robolectric.buildActivity(AgendaAreaComumDescricaoAreaActivity::class.java).setup().get()
        AppStart.settle(800)
        descricao.findViewById<View>(R.id.agendaTermosUsoTextView).performClick()
        AppStart.settle(800)

        val aberto = shadowOf(descricao).nextStartedActivity
        // The file must open as a PDF view through a content URI, not as a raw file path.
        assertEquals(listOf(Intent.ACTION_VIEW, "content", "application/pdf"), listOf(aberto.action, aberto.data!!.scheme, aberto.type))
        // Reads the bytes back through the content resolver and compares them as lists, because
        // arrays compare by identity.
        assertEquals(pdf.toList(), descricao.contentResolver.openInputStream(aberto.data!!)!!.readBytes().toList())
    }

    @Test
    fun aRequiredObservationHoldsTheSaveAndTheServersRefusalIsShown() = AppServer().use { server ->
        Logado.morador("126_CRUD")
        server.answer("agendamentos_areas_comuns/create", """{"message":"Horário já reservado"}""", code = 400)
        AgendaAreaComum(areaComum = AreaComum(3, "Salão de Festas"), data = "20/12/2026", horaInicio = "0800", horaFim = "1000").salvar()
        // Starts the observation step without the earlier steps, passing only a rule whose
        // observation is required. The slot is already stored in the booking.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AgendaAreaComumObservacaoTermosActivity::class.java)
            .putExtra("AGENDA_REGRA_AREA_COMUM", RegraAgendamento(observacaoObrigatoria = true))
        val termos = Robolectric.buildActivity(AgendaAreaComumObservacaoTermosActivity::class.java, intent).setup().get()
        val salvar = termos.findViewById<View>(R.id.buttonView)
        // Save stays disabled while the observation is empty and turns on as soon as text is
        // typed.
        assertFalse("Save before the required observation", salvar.isEnabled)
        termos.findViewById<EditText>(R.id.agendaObservacao).setText("Churrasco")
        assertTrue(salvar.isEnabled)
        salvar.performClick()
        AppStart.settle(800)
        val alerta = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Horário já reservado", shadowOf(alerta).message.toString())
        // After the 400 the server's message is shown in a dialog, and Save is enabled again so
        // the user can retry.
        assertTrue("Save again after the refusal", salvar.isEnabled)
    }

    @Test
    fun anAdminBooksOnlyForARequesterWhoseUnitTheAreaServes() = AppServer().use { server ->
        Logado.morador("126_CRUD", adm = true)
        // Builds a person with one unit. The unit-link id equals the person's id, and the unit's
        // name is its number.
        fun pessoa(id: Int, nome: String, unidade: Int) = """{"id":$id,"nome":"$nome","pessoaUnidades":[{"id":$id,
            "unidade":{"id":$unidade,"nome":"$unidade","divisao":{"nome":"Bloco A"}}}]}"""
        server.answer("pessoas/filter_pessoas_dto/", "[${pessoa(20, "Bruno", 12)},${pessoa(21, "Carla", 11)}]")
        // The area serves only unit 11, so only Carla (unit 11) may book it and Bruno (unit 12)
        // may not.
        val area = AreaComum(3, "Salão de Festas", unidades = listOf(Unidade(idUnidade = 11)))
        AgendaAreaComum(areaComum = area, data = "20/12/2026").salvar()
        val solicitante = Robolectric.buildActivity(AgendaAreaComumSolicitanteActivity::class.java).setup().get()
        AppStart.settle(800)
        val lista = solicitante.findViewById<RecyclerView>(R.id.agendaSolicitanteRecyclerView)
        // Measuring and laying out the list makes the RecyclerView bind its rows. Without this,
        // findViewHolderForAdapterPosition returns null.
        lista.measure(0, 0); lista.layout(0, 0, 1000, 2000)
        fun escolher(posicao: Int) = lista.findViewHolderForAdapterPosition(posicao)!!.itemView.findViewById<View>(R.id.cardView).performClick()

        // Choosing Bruno shows the unit-permission alert and starts nothing.
        escolher(0)
        assertEquals(solicitante.getString(R.string.permissao_unidade_area_comum),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(null, shadowOf(solicitante).nextStartedActivity)

        escolher(1)
        assertEquals(AgendaAreaComumHorarioActivity::class.java.name, shadowOf(solicitante).nextStartedActivity.component!!.className)
        // Choosing Carla saves her as the requester in the stored booking and moves on to the time
        // step.
        assertEquals(21, AgendaAreaComum.get().solicitante?.idPessoa)
    }
}
