package com.talbelia.center.ui.activity.agendaAreaComum

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityAgendaAreaComumSolicitanteBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaAgenda
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.ui.adapter.AgendamentoSolicitanteListAdapter

class AgendaAreaComumSolicitanteActivity:
    CadastroAgendaAreaComumPorEtapa<ActivityAgendaAreaComumSolicitanteBinding>(
        ActivityAgendaAreaComumSolicitanteBinding::inflate
    ) {

    private lateinit var agendaAdapter: AgendamentoSolicitanteListAdapter
    /**
     * Read once when the activity is constructed; when no person is logged in it is an empty
     * string.
     */
    private val nomeUsuarioLogado : String = Pessoa.getPessoaLogada()?.nome ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        initViews()
        // Runs after initViews, because the success callback calls agendaAdapter.filterList and
        // the lateinit adapter must already exist.
        getPessoas(nomeUsuarioLogado)
    }

    private fun initViews() {
        setupBuscar()
        setAdapter(mutableListOf())
    }

    private fun getPessoas(nomePessoa : String = ""){
        // Hides the spinner before returning, so it does not stay visible without a request.
        if (naoPossuiConexao(false)) {
            binding.agendaSolicitanteProgressBar.visibility = View.GONE
            return
        }
        with(PessoaManager()){
            getPessoas(
                nomePessoa,
                {
                    binding.agendaSolicitanteProgressBar.visibility = View.VISIBLE
                },
                {
                    binding.agendaSolicitanteProgressBar.visibility = View.GONE
                },
                {
                    // The converted list drives both the empty-result view and the adapter
                    // contents, so a search with no matches shows the empty-result frame.
                    val lista = convertContentParaLista2(it)
                    binding.apply {
                        buscarButtonLinearLayout.habilitarSemResultado(lista,includeSemResultado.semResultadoFramelayout)
                        agendaAdapter.filterList(lista)
                    }
                },
                {
                   // A failed search only shows a snackbar; the items already listed stay as they
                   // were.
                   msgFalha()
                }
            )
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupBuscar() {
        binding.apply {
            buscarButtonLinearLayout.listenerBuscar = { nomePessoa ->
                getPessoas(nomePessoa)
            }
            // Clearing empties the list, shows the spinner, hides the empty-result view, and
            // reloads the logged-in user's matches.
            buscarButtonLinearLayout.listenerLimpar = {
                esconderTeclado()
                agendaAdapter.filterList(mutableListOf())
                agendaSolicitanteProgressBar.visibility = View.VISIBLE
                includeSemResultado.semResultadoFramelayout.visibility = View.GONE
                getPessoas(nomeUsuarioLogado)
            }
        }
    }

    private fun setAdapter(lista: MutableList<PessoaAgenda>) {
        agendaAdapter =
            AgendamentoSolicitanteListAdapter(
                lista
            ) {
                // Each tapped row passes its PessoaAgenda to the validation and navigation step.
                avancarProximaPagina(it)
            }

        with(binding.agendaSolicitanteRecyclerView) {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = agendaAdapter
        }
    }

    private fun msgFalha() {
        Alertas.snackAlerta(binding.agendaSolicitanteRecyclerView, getString(R.string.erro_carregar_itens))
    }

    private fun avancarProximaPagina(pessoaAgenda : PessoaAgenda) {
        // Checks the connection before validating, so nothing is written to agenda while offline.
        if (naoPossuiConexao()) return
        if (isSolcitantePodeAgendar(pessoaAgenda)) {
            // The requester is written into the shared agenda before the next screen starts, so
            // that step sees the choice.
            setValoresSolicitante(pessoaAgenda, agenda)
            startActivityForResult(
                retornaIntent(),
                2
            )
        }
    }

    private fun isSolcitantePodeAgendar(pessoaAgenda: PessoaAgenda): Boolean {

        // The checks run in order, and the first failure shows its alert and returns, so only one
        // alert appears per tap.
        if (!AgendaAreaComumValidacoes.validarUnidadeAssociada(pessoa = pessoaAgenda)){
            Alertas.alerta(this, getString(R.string.unidade_nao_associada))
            return false
        }
        if (!AgendaAreaComumValidacoes.isAreaComumPossuiVinculoUnidade(
                pessoaAgenda = pessoaAgenda,
                agendamentoAreaComum = agenda.areaComum
            )){
            Alertas.alerta(this, getString(R.string.permissao_unidade_area_comum))
            return false
        }

        return true
    }


}
