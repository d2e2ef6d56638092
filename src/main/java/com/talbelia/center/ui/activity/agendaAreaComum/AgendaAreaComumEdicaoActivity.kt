/*
 * Lets the user edit an existing common-area booking. The booking passed in the intent supplies
 * the toolbar title and date. Each onResume refetches the booking by id, then fetches the area's
 * booking rules, and only after that builds the tabs and closes the loading dialog. Tab fragments
 * return their edited booking through AgendaAreaComumDelegate, which replaces the agenda field
 * that saving later reads. Before the update is sent, saving checks the connection and the
 * associated unit, and asks for confirmation when the times of a booking with guests change.
 */
package com.talbelia.center.ui.activity.agendaAreaComum

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityViewPagerAgendamentoBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ButtonHelper
import com.talbelia.center.interfaces.AgendaAreaComumDelegate
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.RegraAgendamento
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.agendaAreaComumAbas.AgendaAreaComumHorarioFragment
import com.talbelia.center.ui.fragment.agendaAreaComumAbas.AgendaAreaComumObservacaoFragment
import com.talbelia.center.ui.view.AlertaDialog
import com.talbelia.center.ui.view.LoadingDialog
import com.talbelia.center.viewModel.ConfirmacaoDialog

class AgendaAreaComumEdicaoActivity: BaseBindingActivity<ActivityViewPagerAgendamentoBinding>(ActivityViewPagerAgendamentoBinding::inflate) {
    private val manager by lazy { AgendaAreaComumManager() }
    /**
     * Start and end times as loaded from the server, kept so validarAtualizar can tell whether the
     * user moved the booking.
     */
    private var horaInicioOld: String? = null
    private var horaFimOld: String? = null
    /**
     * Guest list as loaded, kept apart from agenda because fragments may replace agenda with a
     * copy.
     */
    private var listaConvidados: ListaConvidados? = null
    private var agenda = AgendaAreaComum()
    private var regraAgendamento = RegraAgendamento()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning to this screen reloads the
        // booking and rebuilds the tabs.
        getAgendamento()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        mostrarLoading()

        // Falls back to an empty booking when the extra is missing, so later reads of agenda never
        // hit null.
        agenda = intent.getParcelableExtra<AgendaAreaComum>("AGENDA_AREA_COMUM") ?: AgendaAreaComum()

        setupToolbar()

        setDataAgendamentoTextView(agenda.data)

        binding.btnSalvar.setOnClickListener {
            atualizarAgendamento()
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbarAgendamento)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = agenda.areaComum.nome
        }
    }

    private fun setDataAgendamentoTextView(data: String?) {
        binding.includeData.agendaDataAgendamentoTextView.text = data
    }

    private fun getAgendamento() {
        // Without a connection the loading dialog shown in onCreate is closed here, because no
        // callback will close it.
        if (naoPossuiConexao()) {
            fecharLoading()
            return
        }

        // When the id is null no request is made.
        agenda.idAgendaAreaCommum?.toInt()?.let {
            manager.getAgendamento(
                idAgendamento = it,
                success = { agendamento ->
                    if (isActive().not()) return@getAgendamento
                            agenda = agendamento
                            setValores()
                            getRegraAgendamentos()
                            validarListaConvidados()
                    },
                failure = { msg ->
                    if (isActive().not()) return@getAgendamento
                    fecharLoading()
                    AlertaDialog(
                        context = this,
                        msg = msg,
                        isCloseTimer = true,
                        delay = 4000L)
                }
            )
        }
    }

    /**
     * Used by every network callback to ignore responses that arrive after the screen is gone.
     */
    private fun isActive() = !isFinishing && !isDestroyed

    private fun setValores() {
        // The requester row stays hidden when the requester is the logged-in person.
        if (AgendaAreaComum.isPessoaLogada(agenda.solicitante).not()) {
            binding.includeData.agendaSolicitanteLinearLayout.visibility = View.VISIBLE
            binding.includeData.agendaSolicitanteTextView.text = agenda.solicitante?.nome
        }

        // These values are snapshots taken right after each load; later edits change agenda but
        // not these fields.
        horaInicioOld = agenda.horaInicio
        horaFimOld = agenda.horaFim
        listaConvidados = agenda.listaConvidados
    }

    private fun validarListaConvidados() {
        // The button is only ever made visible here, never hidden again, so after a reload it
        // stays as it was.
        if (agenda.podeAddConvidados()) {
            binding.listaConvidadosFloatButton.setVisible()
            binding.listaConvidadosFloatButton.setOnClickListener {
                abrirListaConvidados()
            }
        }
    }

    private fun abrirListaConvidados() {
        // Puts the saved guest list back onto the current agenda, which a fragment may have
        // replaced with a copy lacking it.
        agenda.listaConvidados = listaConvidados
        AgendaAreaComumValidacoes.abrirListaConvidados(agenda = agenda) {
            openFragment(it as Fragment, R.id.edicaoAgendamentoFrameLayout)
        }
    }

    private fun getRegraAgendamentos() {
        agenda.areaComum.idAreaCommum?.toInt()?.let {
            manager.getRegraAgendamento(
                idAreaCommum = it,
                success = { regraA ->
                    if (isActive().not()) return@getRegraAgendamento
                            regraAgendamento = regraA
                            setupAbas()
                            validarBotaoAtualizar(regraAgendamento)
                            fecharLoading()
                    },
                failure = { msg ->
                    if (isActive().not()) return@getRegraAgendamento
                    fecharLoading()
                    AlertaDialog(
                        context = this,
                        msg = msg,
                        isCloseTimer = true,
                        delay = 4000L)
                }
            )
        }
    }

    private fun setupAbas() {
        val adapter = PortariaAbasAdapter(supportFragmentManager)

        // A single-slot booking has no time to change, so it gets only the observation tab;
        // otherwise there are two tabs.
        if (regraAgendamento.agendamentoUnico.not()) adapter.addItem(
            fragment = fragmentHorario(),
            titulo = getString(R.string.horario)
        )

        adapter.addItem(
            fragment = fragmentObservacaoTermosUso(),
            titulo = getString(R.string.observacao)
        )

        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)

        // Only hides the progress bar inside the layout; the loading dialog is closed separately
        // by the caller.
        binding.progressBarAgendamento.visibility = View.GONE
    }

    private fun fragmentHorario(): Fragment = AgendaAreaComumHorarioFragment.create(
        agenda, object : AgendaAreaComumDelegate {
            override fun atualizaAgendaAreaComum(agenda: AgendaAreaComum) = atualizaValorAgendaAreaComum(agenda)

            // The time tab does not trigger the button check; only the observation tab does.
            override fun getRegraAreaComum(regraAgendamento: RegraAgendamento) {}
        }
    )

    private fun fragmentObservacaoTermosUso(): Fragment = AgendaAreaComumObservacaoFragment.create(
        agenda, object : AgendaAreaComumDelegate {
            override fun atualizaAgendaAreaComum(agenda: AgendaAreaComum) = atualizaValorAgendaAreaComum(agenda)

            // Lets the observation tab recheck the save button whenever the observation text or
            // terms acceptance changes.
            override fun getRegraAreaComum(regraAgendamento: RegraAgendamento) = validarBotaoAtualizar(regraAgendamento)
        }
    )

    private fun atualizaValorAgendaAreaComum(agenda: AgendaAreaComum) {
        // Replaces the whole booking with the fragment's copy rather than merging fields.
        this.agenda = agenda
    }

    private fun validarBotaoAtualizar(regra: RegraAgendamento){
        // && binds tighter than ||, so the button is disabled when a required observation is empty
        // or when the terms exist but were not accepted. Example: observacaoObrigatoria true and
        // observacao "" gives disabled, whatever the terms state.
        if (regra.observacaoObrigatoria && agenda.observacao.isEmpty() ||
            regra.temTermosDeUso && !agenda.leuAceite){
                binding.btnSalvar.desativar(true)
            } else binding.btnSalvar.ativar(true)
    }

    private fun atualizarAgendamento() {
        validarAtualizar { atualiza ->
            if (atualiza) {
                // Disables the button only after validation passes, so a cancelled confirmation
                // leaves it usable.
                ButtonHelper.desabilitaBotaoAtualizar(binding.btnSalvar.context, binding.btnSalvar, true)
                atualizar()
            }
        }
    }

    private fun validarAtualizar(listener: ((Boolean) -> Unit)) {
        // Every early exit reports false; only the confirmation dialog or the final line can
        // report true.
        val atualiza = false
        if (naoPossuiConexao()) return listener(atualiza)
        // The unit check runs only when a requester is set.
        agenda.solicitante?.let {
            if (AgendaAreaComumValidacoes.validarUnidadeAssociada(it).not()) {
                AlertaDialog(
                    context = this,
                    msg = getString(R.string.unidade_nao_associada),
                    isCloseTimer = true,
                    delay = 4000L)

                return listener(atualiza)
            }
        }

        // Changing the time of a booking with a guest list needs confirmation
        if (listaConvidados != null && (horaInicioOld != agenda.horaInicio
                    || horaFimOld != agenda.horaFim)) {
            ConfirmacaoDialog(
                context = context,
                titulo = getString(R.string.confirmar_edicao),
                mensagem = getString(R.string.confirmar_edicao_agendamento)) {
                // Passes on the user's choice, so cancelling reports false and the update is not
                // sent.
                listener(it)
            }
            // Returns without calling the listener; the dialog's callback decides.
            return
        }

        // Reached when there is no guest list or the times are unchanged. Example: old start
        // 10:00, new start 10:00, same end, so no dialog is needed.
        listener(true)
    }

    private fun atualizar() {
        val dialog = LoadingDialog(context, string(R.string.atualizando_agendamento))

        // Sends the form produced by agendaAreaComumRefaturada(), not agenda itself.
        manager.atualizar(agenda = agenda.agendaAreaComumRefaturada(),
                          preExecute = {
                              dialog.show()
                          },
                          finished = {
                              dialog.dismiss()
                          },
                          success = {
                              salvoComSucesso()
                          },
                          failure = { msg ->
                              AlertaDialog(context = this,
                                           msg = msg,
                                           isCloseTimer = true,
                                           delay = 4000L)
                              validarBotaoAtualizar(regraAgendamento)
                          })
    }

    private fun salvoComSucesso() {
        Alertas.snackSucessoReturn(
            binding.btnSalvar,
            getString(R.string.agendamento_atualizada_sucesso)
        ).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Leaves the screen only after the success message is gone, so the user sees it
                // first.
                fecharFluxoCadastro()
            }
        })
    }

    private fun mostrarLoading() {
        // Stored in loadingDialog so that fecharLoading, called from several callbacks, can close
        // it.
        loadingDialog = LoadingDialog(context, string(R.string.buscando_agendamento))
        loadingDialog?.show()
    }

    fun fecharLoading() {
        loadingDialog?.apply {
            // Dismisses only a dialog that is showing, so repeated calls after the first dismissal
            // do nothing.
            if (isShowing) loadingDialog?.dismiss()
        }
    }
}
