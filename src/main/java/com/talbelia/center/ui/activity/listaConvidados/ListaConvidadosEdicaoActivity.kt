/*
 * Edits an existing guest list, or finishes one passed in with a scheduling, in a tabbed screen.
 * The list is either taken from the LISTA_CONVIDADOS_AGENDAMENTO extra or fetched by id. Once it
 * is loaded, it replaces the request object and the tabs are built. Each tab fragment writes its
 * changes back into listaConvidados and re-checks the save button, which then either edits or
 * saves through the request.
 */
package com.talbelia.center.ui.activity.listaConvidados

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityViewPagerBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ContatosHelper
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.listaConvidados.ListaConvidadosAgendamentoFragment
import com.talbelia.center.ui.fragment.listaConvidados.ListaConvidadosEventoFragment
import com.talbelia.center.ui.fragment.listaConvidados.ListaConvidadosVisitantesFragment
import org.apache.commons.lang3.StringUtils

class ListaConvidadosEdicaoActivity : BaseBindingActivity<ActivityViewPagerBinding>(ActivityViewPagerBinding::inflate) {


    private var listaConvidados: ListaConvidados = ListaConvidados()
    private var listaAgendamento: ListaConvidados? = null
    private val contatosHelper = ContatosHelper(this)
    /**
     * Defaults to 0 when the extra is absent; it is used only when no scheduling list was passed.
     */
    private val idListaConvidados  by lazy { intent.getIntExtra("LISTA_CONVIDADOS_ID", 0) }
    private val isAgendamento by lazy { intent.getBooleanExtra("LISTA_CONVIDADOS_POSSUI_AGENDAMENTO", false) }
    /**
     * Starts with only the activity. setupListaConvidados replaces it with one bound to the loaded
     * list and the save button, which editar and salvar then use.
     */
    private var request = ListaConvidadosRequest(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before get(), which picks its loading path from this value.
        listaAgendamento = intent.getParcelableExtra("LISTA_CONVIDADOS_AGENDAMENTO")
        setContentView(binding.root)
        setupToolbar(getString(R.string.lista_convidados))
        get()
        binding.btnSalvar.setOnClickListener { editarClick() }
    }

    private fun setupToolbar(title: String) {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            this.title = title
        }
    }

    private fun get() {
        // Copied to a local so the nullable property can be smart-cast.
        val lista = listaAgendamento
        if (lista != null){
            binding.btnSalvar.text = getString(R.string.salvar)
            // A passed-in list needs only the monthly visitor limit before setup. Otherwise the
            // list is fetched by id, and a null result leaves the tabs unbuilt.
            ListaConvidadosRequest(lista).setMaxVisitanteMes {
                lista.visitantesDisponiveis = it
                setupListaConvidados(lista)
            }
        } else {
            request.getLista(idListaConvidados) { lista ->
                lista?.let {
                    setupListaConvidados(lista)
                }
            }
        }
    }

    private fun setupListaConvidados(lista: ListaConvidados){
        listaConvidados = lista
        lista.setVisitantesDisponiveisEdicao()
        request = ListaConvidadosRequest(listaConvidados, binding.btnSalvar, this)
        // Must follow the assignments above, because the fragments are created with the current
        // listaConvidados.
        setupAbas()
    }

    private fun setupAbas(){
        val manager = supportFragmentManager
        val adapter = PortariaAbasAdapter(manager)
        setAdapter(adapter)
        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewPagerProgressBar.visibility = View.GONE
        loading.dismiss()
    }

    private fun setAdapter(adapter: PortariaAbasAdapter) {
        // Tab order depends on the source. A passed scheduling list shows guests first. A list
        // with scheduling, by extra or areaComumAgendavel, shows the scheduling tab first. Any
        // other list shows the plain event tab first.
        if(listaAgendamento != null) {
            adapter.addItem(fragmentConvidados(), getString(R.string.convidados))
            adapter.addItem(fragmentAgendamento(), getString(R.string.evento))
        } else if(isAgendamento || listaConvidados.areaComumAgendavel) {
            adapter.addItem(fragmentAgendamento(), getString(R.string.evento))
            adapter.addItem(fragmentConvidados(), getString(R.string.convidados))
        }else{
            adapter.addItem(fragmentEvento(), getString(R.string.evento))
            adapter.addItem(fragmentConvidados(), getString(R.string.convidados))
        }
    }

    private fun fragmentEvento(): Fragment =
        ListaConvidadosEventoFragment.create(listaConvidados){ lista, isAreaComum ->
            listaConvidados = lista
            // The list returned by the fragment replaces the current one; for a common area, the
            // monthly visitor limit is fetched again.
            if (isAreaComum) {
                ListaConvidadosRequest(listaConvidados).setMaxVisitanteMes { listaConvidados.visitantesDisponiveis = it }
            }
            validarBotaoAtualizar()
        }

    private fun fragmentConvidados(): Fragment =
        ListaConvidadosVisitantesFragment.create(listaConvidados, contatosHelper){
            // Copied into a mutable list before it is stored.
            listaConvidados.convidados = it.toMutableList()
            validarBotaoAtualizar()
        }

    private fun fragmentAgendamento(): Fragment =
        ListaConvidadosAgendamentoFragment.create(listaConvidados){
            // Only the name and the virtual-key flag are taken from the scheduling fragment.
            listaConvidados.nome = it.nome
            listaConvidados.enviarChaveVirtual = it.enviarChaveVirtual
            validarBotaoAtualizar()
        }

    private fun validarBotaoAtualizar() {
        // Enabled only when the name, the date and both times are non-blank (StringUtils counts
        // null as blank), an area id is set and there is at least one guest.
        if (!StringUtils.isBlank(listaConvidados.nome) && !StringUtils.isBlank(listaConvidados.data)
            && !StringUtils.isBlank(listaConvidados.horaInicio) && !StringUtils.isBlank(listaConvidados.horaFim)
            && listaConvidados.idArea != null && !listaConvidados.convidados.isEmpty()
        ) {
            binding.btnSalvar.ativar(true)
        } else {
            binding.btnSalvar.desativar(true)
        }
    }

    private fun editarClick(){
        if (naoPossuiConexao()) return
        if (listaAgendamento == null) {
            // Without a scheduling list, the existing list is edited. The guests returned through
            // the callback replace the local ones, and the success snackbar appears only for a
            // common area.
            request.editar { lista, areaComum ->
                listaConvidados.convidados = lista.convidados
                if (areaComum) {
                    Alertas.snackSucesso(binding.btnSalvar, getString(R.string.lista_convidados_edicao_sucesso))
                }
            }
        } else {
            // With a scheduling list, the list is saved instead of edited.
            request.salvar()
        }
    }
}
