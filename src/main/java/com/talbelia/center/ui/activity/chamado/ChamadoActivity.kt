/*
 * Shows a single ticket in tabbed pages and lets a permitted user post a reply to it. On create it
 * reads the update permission, disables the save button and fetches the ticket. That fetch's
 * success fetches the replies, and the replies' success builds the tabs, so tabs appear only after
 * both requests succeed. The reply tab reports each edit back through a delegate, which re-checks
 * the save button. Tapping save sends the latest reply and closes the flow once the success
 * message is dismissed.
 */
package com.talbelia.center.ui.activity.chamado

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.ActivityViewPagerBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.desabilitaBotaoAtualizar
import com.talbelia.center.helper.destivaBotaoConformeValidacao
import com.talbelia.center.interfaces.RespostaChamadoDelegate
import com.talbelia.center.model.Chamado
import com.talbelia.center.model.RespostaChamado
import com.talbelia.center.network.chamado.ChamadoManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.chamadoAbas.ChamadoDadosFragment
import com.talbelia.center.ui.fragment.chamadoAbas.ChamadoHistoricoFragment
import com.talbelia.center.ui.fragment.chamadoAbas.ChamadoRespostaFragment

class ChamadoActivity : BaseBindingActivity<ActivityViewPagerBinding>(ActivityViewPagerBinding::inflate) {

    private val manager by lazy {
        ChamadoManager()
    }
    /**
     * Ticket id from the launching intent; it is 0 when the extra is absent, and that value is
     * still sent to both requests.
     */
    private val chamadoId by lazy {
        intent.getIntExtra("CHAMADO_ID", 0)
    }

    /**
     * Filled by getChamado's success; every later step that dereferences it with !! runs only
     * after that assignment.
     */
    private var chamado: Chamado? = null
    /**
     * Latest reply reported by the reply tab; it stays null until the tab calls back, and while
     * null the save sends nothing.
     */
    private var respostaChamado: RespostaChamado? = null
    private var respostas: List<RespostaChamado> = listOf()
    /**
     * Set by the rule in setPermissaoChamado; it decides whether the reply tab is added and
     * whether the save button stays visible.
     */
    private var isPermissaoChamado: Boolean = false
    private var isChamadoUpdate: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null restores no tab fragments: only create() sets them up, so a recreated
        // screen rebuilds its tabs from the record fetched below.
        super.onCreate(null)
        setupWindowInsets()
        // Only setupAbas hides the progress bar, so it keeps showing if either request fails.
        binding.viewPagerProgressBar.visibility = View.VISIBLE
        // Must run before getChamado, because setPermissaoChamado reads isChamadoUpdate when the
        // ticket arrives.
        seChamadoUpdate()
        desabilitarBotao()
        getChamado()
        setupToolbar()

        binding.btnSalvar.setOnClickListener {
            atualizarChamado()
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads only the top and bottom for the system bars, leaving horizontal padding at
            // zero, and returns the insets unconsumed.
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    /** Verifica se possui permissão para atualizar o chamado **/
    private fun seChamadoUpdate() {
        // The result is stored once, and setPermissaoChamado and setupAbas read the stored flag.
        isChamadoUpdate = Permission.hasPermission("122_U")
    }

    private fun desabilitarBotao() {
        // Uses the helper's default second argument, the same call validaBotaoSalvar makes while
        // the reply description is missing; false is passed once a description exists.
        destivaBotaoConformeValidacao(binding.btnSalvar)
    }

    private fun getChamado() {
        // The success steps are ordered: the permission flag is set before the replies request,
        // whose success builds the tabs from that flag, and before the save button is hidden.
        manager.getChamado(chamadoId,
                success = {
                    chamado = it
                    setPermissaoChamado()
                    getRespostasChamado()
                    esconderBotaoSalvar()
                },
                failure = {
                    Alertas.alerta(this, it)
                })
    }

    private fun getRespostasChamado() {
        // Tabs are built only on success; a failure shows an alert and leaves the screen without
        // tabs.
        manager.getRespostasChamado(chamadoId,
                success = {
                    respostas = it
                    setupAbas()
                },
                failure = {
                    Alertas.alerta(this, it)
                })
    }

    /**
     * Valida se há permissão para adicionar uma resposta, segue a seguinte regra:
     *  - o chamado precisa poder ser respondido,
     *  - e o usuário precisa ter permissão de atualização do chamado
     *  - ou ser o autor do chamado com edição de chamado resolvido habilitada
     * **/
    private fun setPermissaoChamado() {
        chamado?.run {
            // Example: podeResponder true, no update permission, autorChamado true and
            // editarChamadoResolvido false gives false; with the update permission it gives true.
            // When podeResponder is false, the result is false.
            isPermissaoChamado = podeResponder && (this@ChamadoActivity.isChamadoUpdate || (autorChamado && editarChamadoResolvido))
        }
    }

    /** Esconde o botão salvar se não possuir permissão **/
    private fun esconderBotaoSalvar() {
        if (!isPermissaoChamado) {
            // INVISIBLE rather than GONE keeps the button's layout space.
            binding.btnSalvar.visibility = View.INVISIBLE
        }
    }

    /** Define as abas com as quais serão mostradas **/
    private fun setupAbas() {
        // Tab order is description, reply (only when permitted), then history, so the history tab
        // sits at index 1 or 2.
        val adapter = PortariaAbasAdapter(supportFragmentManager)
        adapter.addItem(fragmentDados(), getString(R.string.descricao))
        if (isPermissaoChamado) {
            // The ticket's flag is set before the reply fragment is created from it, so that
            // fragment receives the user's update permission.
            chamado!!.isChamadoUpdate = isChamadoUpdate
            adapter.addItem(fragmentResposta(), getString(R.string.resposta))
        }
        adapter.addItem(fragmentHistorico(), getString(R.string.historico))

        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewPagerProgressBar.visibility = View.GONE
    }

    private fun fragmentResposta(): Fragment {
        // Each change in the reply tab replaces respostaChamado and re-checks the save button, so
        // the button follows the latest reply.
        return ChamadoRespostaFragment.create(chamado!!, object : RespostaChamadoDelegate {
            override fun atualizaChamado(respostaChamado: RespostaChamado) {
                this@ChamadoActivity.respostaChamado = respostaChamado
                validaBotaoSalvar()
            }
        })
    }

    private fun fragmentDados(): Fragment {
        return ChamadoDadosFragment.create(chamado!!)
    }

    private fun fragmentHistorico(): Fragment {
        // The history tab gets the reply list as fetched; an empty list still creates the tab.
        return ChamadoHistoricoFragment.create(respostas)
    }

    /**
     * Valida se campos obrigatórios são diferentes null e vazio
     * a fim de habilitar o botão de salvar
     */
    private fun validaBotaoSalvar() {
        // Without reply permission the button was already hidden, so its enabled state is left
        // alone.
        if (!isPermissaoChamado) {
            return
        }

        if (validarCamposRespostaChamado()) {
            destivaBotaoConformeValidacao(binding.btnSalvar)
            return
        }

        destivaBotaoConformeValidacao(binding.btnSalvar, false)
    }

    private fun validarCamposRespostaChamado(): Boolean {
        // Returns true when there is no reply yet or its description is null or empty; for
        // example, a descricao of "" returns true, and validaBotaoSalvar then makes the
        // default-argument call.
        return respostaChamado?.descricao.isNullOrEmpty()
    }

    private fun atualizarChamado() {
        // Returns without saving when the connection check fails.
        if (!NetworkUtils.verificaConexaoMostraAlerta(binding.btnSalvar)) {
            return
        }

        // The button is put in its updating state before the save; if no reply has been reported
        // yet, nothing is sent.
        binding.btnSalvar.context.desabilitaBotaoAtualizar(binding.btnSalvar, true)
        respostaChamado?.let { saveRespostaChamado() }
    }

    private fun saveRespostaChamado() {
        // The connection is checked again, this time with the base activity's check, before the
        // request.
        if (naoPossuiConexao()) {
            return
        }

        val alerta = Alertas.carregando(this, getString(R.string.atualizando_ocorrencia))

        // The loading dialog is shown in preExecute and dismissed in finished. On failure, an
        // error snackbar appears on the window and the screen stays open.
        manager.salvarResposta(respostaChamado!!,
                preExecute = { alerta.show() },
                finished = { alerta.dismiss() },
                success = {
                    salvoComSucesso()
                },
                failure = {
                    Alertas.snackErro(window.decorView, it)
                })
    }

    private fun salvoComSucesso() {
        Alertas.snackSucessoReturn(binding.btnSalvar, getString(R.string.ocorrencia_atualizada_sucesso))
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    // The flow closes only after the success snackbar is dismissed, for any
                    // dismissal event, so the message is seen first.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        fecharFluxoCadastro()
                    }
                })
    }

    private fun setupToolbar() {
        with(binding.includeToolbar) {
            // Enables the up arrow and sets the screen title on the included toolbar.
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                title = getString(R.string.ocorrencia)
            }
        }
    }
}
