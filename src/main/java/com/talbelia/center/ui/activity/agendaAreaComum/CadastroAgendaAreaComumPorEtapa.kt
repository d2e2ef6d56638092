/*
 * Drives one step of a multi-step common-area booking flow, as a base class for the screens of
 * each step. onCreate loads the booking with AgendaAreaComum.get(), calls limparSP() and reads the
 * booking rule from the intent, then works out isPessoaAdm after super.onCreate. retornaIntent
 * picks the next screen from the rule and the user's role, and each time calls agenda.salvar() and
 * attaches the rule under "AGENDA_REGRA_AREA_COMUM". mostrarLoading and fecharLoading share one
 * loadingDialog and skip work when it is already in the wanted state.
 */
package com.talbelia.center.ui.activity.agendaAreaComum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.extension.string
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.PessoaAgenda
import com.talbelia.center.model.RegraAgendamento
import com.talbelia.center.ui.activity.BaseBindingPorEtapa
import com.talbelia.center.ui.view.LoadingDialog

abstract class CadastroAgendaAreaComumPorEtapa<VB : ViewBinding> @JvmOverloads constructor(
    bindingInflater: (LayoutInflater) -> VB) : BaseBindingPorEtapa<VB>(bindingInflater), BaseBindingPorEtapa.BasePorEtapaDelegate {

    protected var isPessoaAdm : Boolean = false
    protected var agenda : AgendaAreaComum = AgendaAreaComum()
    protected var regraAgendamento : RegraAgendamento = RegraAgendamento()

    override val titleToolbar: String get() = agenda.areaComum.nome

    /**
     * The delegate, booking and rule are assigned before super.onCreate runs. isPessoaAdm and the
     * date label are only set after it returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        delegate = this
        agenda = AgendaAreaComum.get()
        AgendaAreaComum.limparSP()
        regraAgendamento = intent.getParcelableExtra<RegraAgendamento>("AGENDA_REGRA_AREA_COMUM") ?: RegraAgendamento()
        super.onCreate(savedInstanceState)
        isPessoaAdm = AgendaAreaComum.isAdm()
        setDataAgendamentoTextView()
    }

    /**
     * Writes into the agenda passed in, not the agenda field. When pessoaUnidades is null, the
     * current pessoaUnidade is kept.
     */
    protected fun setValoresSolicitante(pessoa: PessoaAgenda, agenda: AgendaAreaComum) {
        agenda.solicitante = pessoa
        pessoa.pessoaUnidades?.let {
            agenda.pessoaUnidade = it.first()
        }
    }

    protected fun mostrarLoading() {
        // This returns only when isShowing is true. When the dialog is null, isShowing is null and
        // a new dialog is made.
        if (!(loadingDialog?.isShowing != true || loadingDialog?.isShowing == null)) return

        DialogSafety.safeShow(this) {
            loadingDialog = LoadingDialog(
                binding.root.context,
                string(R.string.buscando_agendamentos)
            )
            loadingDialog?.show()
        }
    }
    /**
     * Nothing is scheduled unless the dialog is showing. The dismiss itself runs later through
     * GarteDor.postDelay.
     */
    protected fun fecharLoading() {
        if (loadingDialog?.isShowing == true) {
            GarteDor.postDelay {
                fecharLoading(this) {
                    loadingDialog?.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Skips dismiss when the activity is finishing or destroyed, and swallows the
         * IllegalArgumentException the dismiss may throw.
         */
        internal fun fecharLoading(activity: Activity, dismiss: () -> Unit)  {
            if (!activity.isFinishing && !activity.isDestroyed) {
                try {
                    dismiss()
                } catch (_: IllegalArgumentException) {
                    // Ignora falha ao fechar o diálogo
                }
            }
        }
    }

    /**
     * Routes are tried in order: description screen (only when asked and isDescricaoActivity
     * holds), then requester screen (only when asked and the user is an admin), then terms screen
     * for a single booking, else time screen. Each new Intent calls agenda.salvar() again.
     */
    protected fun retornaIntent(verificarDescricaoArea: Boolean = false, verificarAdm: Boolean = false): Intent {
        var intentIr = Intent(this, AgendaAreaComumDescricaoAreaActivity::class.java)

        fun setIntentAgenda(intent: Intent) {
            agenda.salvar()
            intent.putExtra("AGENDA_REGRA_AREA_COMUM", regraAgendamento)
        }

        setIntentAgenda(intentIr)

        if (verificarDescricaoArea && agenda.isDescricaoActivity(regraAgendamento)) {
            return intentIr
        }

        if (verificarAdm && isPessoaAdm) {
            intentIr = Intent(this, AgendaAreaComumSolicitanteActivity::class.java)
            setIntentAgenda(intentIr)
            return intentIr
        }

        if (regraAgendamento.agendamentoUnico) {
            // Only the first period is used, with colons stripped, e.g. "08:00" becomes "0800".
            // The setIntentAgenda call after this saves these times.
            if (regraAgendamento.periodoAgendamento.isNotEmpty()) {
                val periodo = regraAgendamento.periodoAgendamento.get(0)
                agenda.horaInicio = periodo.horaInicio.replace(":", "")
                agenda.horaFim = periodo.horaFim.replace(":", "")
            }
            intentIr = Intent(this, AgendaAreaComumObservacaoTermosActivity::class.java)
            setIntentAgenda(intentIr)
            return intentIr
        } else {
            intentIr = Intent(this, AgendaAreaComumHorarioActivity::class.java)
            setIntentAgenda(intentIr)
            return intentIr
        }
    }

    /**
     * Same saving and extra as retornaIntent above, but the caller chooses the target screen.
     */
    protected fun retornaIntent(intent: Intent) : Intent {
        agenda.salvar()
        intent.putExtra("AGENDA_REGRA_AREA_COMUM", regraAgendamento)
        return intent
    }

    private fun setDataAgendamentoTextView() {

        // The lookup goes by id on the root because the binding type changes per subclass. The
        // label is left alone when the layout has no such view.
        binding.root.findViewById<TextView>(R.id.agendaDataAgendamentoTextView)?.let {
            it.text = agenda.data
        }
    }
}
