/*
 * Final step of the multi-step common-area booking form: it collects the booking note, shows how
 * many characters remain, and submits the booking through AgendaAreaComumManager. Each edit of the
 * note is written into the shared agenda and the buttons are revalidated, while isRegras blocks
 * progress when the rule makes the note mandatory and it is empty. Saving disables the button and
 * shows a loading dialog during the request. On success a snackbar is shown, and only after it is
 * dismissed the user may be offered a guest list before the flow closes. On failure the button is
 * re-enabled and an alert is shown.
 */
package com.talbelia.center.ui.activity.agendaAreaComum

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityAgendaAreaComumObservacaoTermosBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.postEditTexts
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.ui.view.LoadingDialog
import com.talbelia.center.viewModel.ConfirmacaoDialog

class AgendaAreaComumObservacaoTermosActivity :
    CadastroAgendaAreaComumPorEtapa<ActivityAgendaAreaComumObservacaoTermosBinding>(
        ActivityAgendaAreaComumObservacaoTermosBinding::inflate
    ) {

    /**
     * Created lazily, so the manager is built only on the first save.
     */
    private val manager by lazy { AgendaAreaComumManager() }

    /**
     * Mirrors the note field; it starts empty, so a mandatory note fails isRegras until the user
     * types.
     */
    private var observacao = ""
    /**
     * Used only to compute the remaining count shown below the field.
     */
    private val totalCaracteres = 255

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()
        observable()
        inicializarComponents()
        // Hands the save handler to the inherited onClickButtonSalvar property.
        onClickButtonSalvar = { salvarClick() }
        // Starts the counter at the full 255, since no text has been typed yet.
        binding.includeCaracteres.caracterTextView.text = totalCaracteres.toString()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content stays clear of the status and
            // navigation bars, and returns the insets unconsumed.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun observable() {
        with(binding) {
            // On each change, the local copy and agenda.observacao are updated before buttons and
            // counter are refreshed, so both read the new text.
            agendaObservacao.afterTextChanged {
                observacao = it
                agenda.observacao = observacao
                validarButtons()
                setarValorCaracteres()
            }
            KeyboardUtils.hideKeyboardClickView(this@AgendaAreaComumObservacaoTermosActivity, lineaLayout, frameLayout)
            scrollView.postEditTexts(agendaObservacao)
        }
    }

    private fun setarValorCaracteres() {
        // For example, a 2-character note gives 255 - 2 = 253.
        val restante = totalCaracteres - observacao.length
        binding.includeCaracteres.caracterTextView.text = restante.toString()
    }

    /**
     * A whitespace-only note counts as filled, because only isNotEmpty is checked.
     */
    override val isRegras: Boolean get() {

        return if (regraAgendamento.observacaoObrigatoria) {
            observacao.isNotEmpty()
        } else {
            true
        }
    }

    private fun inicializarComponents() {
        validarButtons()
        validarHintObservacaoObrigatorio()
        setupHoras()
    }

    private fun validarHintObservacaoObrigatorio() {
        if (regraAgendamento.observacaoObrigatoria){
            binding.agendaObservacao.hint = getString(R.string.observacao_obrigatorio)
        }
    }

    private fun setupHoras() {
        with(binding) {
            horasViewLayout.setHoraInicio(AgendaAreaComumValidacoes.incluirFormatoHora(agenda.horaInicio))
            horasViewLayout.setHoraFim(AgendaAreaComumValidacoes.incluirFormatoHora(agenda.horaFim))
        }
    }

    private fun salvarClick() {
        // Returns before any UI change when there is no connection, so the button stays enabled.
        if (naoPossuiConexao()) return
        loadingDialog = LoadingDialog(binding.root.context, string(R.string.salvando_novo_agendamento))

        // Blocks repeated submissions; only the failure callback turns it back on.
        binding.buttonView.desativar(true)

        // The four lambdas show the loading dialog, dismiss it, handle the saved booking that is
        // returned, and handle an error message.
        manager.salvar(
            agenda.agendaAreaComumRefaturada(),
            {
                loadingDialog?.show()
            },
            {
                loadingDialog?.dismiss()
            },
            {
                salvoComSucesso(binding.buttonView, getMsgSalvar(it), it)
            },
            {
                binding.buttonView.ativar(true)
                Alertas.alerta(this, it)
            }
        )
    }

    private fun getMsgSalvar(agenda: AgendaAreaComum): String {
        // Uses the approval flag of the booking returned by the save, so pending approval gets its
        // own message.
        return if (agenda.aprovado) {
            getString(R.string.salvar_agendamento)
        } else {
            getString(R.string.salvar_agendamento_aguardando_aprovacao)
        }
    }

    private fun salvoComSucesso(view:View, msg: String, agenda: AgendaAreaComum) {
        // The guest-list prompt waits until the snackbar is dismissed, whatever caused the
        // dismissal.
        Alertas.snackSucessoReturn(view, msg).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>(){
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                chamarDialogListaConvidados(agenda)
            }
        })
    }

    private fun chamarDialogListaConvidados(agenda: AgendaAreaComum){
        // The snackbar can be dismissed after the activity is finishing or destroyed, so no dialog
        // is shown then.
        if (!isFinishing && !isDestroyed){
            if (!agenda.podeAddConvidados()) {
                fecharFluxoCadastro()
            } else {
                ConfirmacaoDialog(
                    this,
                    getString(R.string.lista_convidados),
                    getString(R.string.lista_convidados_agendamento)
                ) {
                    // Both answers close the flow; only "yes" first builds the guest list from the
                    // booking and saves it.
                    when(it){
                        true -> {
                            ListaConvidados.getByAgendamento(agenda).salvarAgendamento()
                            fecharFluxoCadastro()
                        }
                        false -> fecharFluxoCadastro()
                    }
                }
            }
        }

    }

    override val button get() = binding.buttonView

    override val isBtnSalvar get() = true

}
