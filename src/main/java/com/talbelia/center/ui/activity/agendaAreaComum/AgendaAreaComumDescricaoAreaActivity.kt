/*
 * Implements one step of a multi-step common-area booking flow. On creation it shows a loading
 * dialog and fetches the area's scheduling rule. Only once that rule arrives does it fill in the
 * description, the price and, when the rule has terms of use, a terms section. The terms section
 * keeps the advance button disabled until the user turns on the acceptance switch. It also
 * downloads and opens the terms document on tap. The binding, booking (`agenda`), rule and dialog
 * fields it uses come from the `CadastroAgendaAreaComumPorEtapa` superclass.
 */
package com.talbelia.center.ui.activity.agendaAreaComum

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityAgendaAreaComumDescricaoAreaBinding
import com.talbelia.center.enums.TermosDeUsoError
import com.talbelia.center.enums.report
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Upload
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.ui.view.LoadingDialog
import java.math.BigDecimal

class AgendaAreaComumDescricaoAreaActivity :
    CadastroAgendaAreaComumPorEtapa<ActivityAgendaAreaComumDescricaoAreaBinding>(
        ActivityAgendaAreaComumDescricaoAreaBinding::inflate
    ) {

    /**
     * Set while a terms download is in flight, so repeated taps don't start parallel requests; the
     * `finished` callback clears it.
     */
    private var carregandoTermosDeUso = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        getRegraAgendamentos()
    }

    private fun setupWindowInsets() {
        // Pads the root by the system bar insets so content isn't drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBarsPadding.left,
                systemBarsPadding.top,
                systemBarsPadding.right,
                systemBarsPadding.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    private fun getRegraAgendamentos() {
        // Stored in the inherited field so the `finished` callback can dismiss this same dialog.
        loadingDialog = LoadingDialog(
                binding.root.context,
                string(R.string.buscando_agendamento)
        ).apply {
            show()
        }
        // The views are filled only in `success`, because the value and terms setup read
        // `regraAgendamento`, which is assigned there.
        agenda.areaComum.idAreaCommum?.let { id ->
            AgendaAreaComumManager().getRegraAgendamento(
                idAreaCommum = id,
                finished = {
                    loadingDialog?.dismiss()
                }, success = {
                    regraAgendamento = it
                    inicializarComponents()
                }, failure = {
                    Alertas.snackAlerta(binding.includeAvancar.avancarButton, it)
                }
            )
        }
    }

    private fun inicializarComponents() {
        binding.apply {
            visualizarDescricao(this)
            visualizarValor(this)
            setupTermosUso(this)
        }
    }

    private fun visualizarDescricao(binding: ActivityAgendaAreaComumDescricaoAreaBinding) =
        binding.apply {
            agenda.areaComum.descricao.apply {
                // When `resultFalse` holds for the description, only the information label is
                // hidden; otherwise the description text is shown.
                if (resultFalse(this)) {
                    informacoesTextView.setGone()
                } else {
                    agendaDescricaoAreaTextView.text = this
                }
            }
        }

    private fun visualizarValor(binding: ActivityAgendaAreaComumDescricaoAreaBinding) = binding.apply {
        regraAgendamento.valorAgendamento.apply {
            // The comparison ignores scale, so any zero value (0, 0.0, 0.00) hides the price row.
            if (compareTo(BigDecimal.ZERO) == 0) return@apply
            // The price row is shown only for a non-zero value. For example, 25.50 is shown as the
            // currency prefix followed by "25.50", with the scale kept by `BigDecimal`'s string
            // form.
            includeValor.valorLinarLayout.setVisible()
            includeValor.valorTextView.text = "${TipoDocumentoAdmin.descMoeda()} $this"
        }
    }

    private fun setupTermosUso(binding: ActivityAgendaAreaComumDescricaoAreaBinding) {
        // Without terms of use, the advance button is left in whatever state it already has.
        if (!regraAgendamento.temTermosDeUso) return
        // With terms, the button starts disabled, and only the acceptance switch below can enable
        // it.
        binding.includeAvancar.avancarButton.desativar()
        binding.includeTermos.apply {
            agendaEdicaoTermosUsoLayout.setVisible()
            agendaTermosUsoTextView.setOnClickListener {
                // Taps during a pending download are ignored.
                if (carregandoTermosDeUso) return@setOnClickListener
                val idRegraAgendamento = regraAgendamento.idRegraAgendamento
                // Without a rule id the terms can't be requested, so the problem is reported and
                // the user sees an error instead.
                if (idRegraAgendamento == null) {
                    TermosDeUsoError.MISSING_RULE_ID.report(this@AgendaAreaComumDescricaoAreaActivity)
                    Alertas.snackAlerta(agendaTermosUsoTextView, string(R.string.erro_carregar_termos_uso))
                    return@setOnClickListener
                }
                carregandoTermosDeUso = true
                AgendaAreaComumManager().getTermosDeUso(
                    idRegraAgendamento = idRegraAgendamento.toString(),
                    finished = {
                        carregandoTermosDeUso = false
                    },
                    success = { base64 ->
                        if (!isFinishing && !isDestroyed) {
                            Upload.abrirAnexo(
                                this@AgendaAreaComumDescricaoAreaActivity,
                                regraAgendamento.nomeTermosDeUso,
                                base64
                            )
                        }
                    },
                    failure = { error ->
                        if (!isFinishing && !isDestroyed) {
                            Alertas.snackAlerta(agendaTermosUsoTextView, error)
                        }
                    }
                )
            }
            // The switch records acceptance on the booking and ties the button to it: turning it
            // off disables advancing again.
            agendaEdicaoTermoUsoSwitch.setOnCheckedChangeListener { _, isChecked ->
                agenda.leuAceite = isChecked
                if (resultFalse(isChecked)) {
                    binding.includeAvancar.avancarButton.desativar()
                } else {
                    binding.includeAvancar.avancarButton.ativar()
                }
            }
        }
    }

    /**
     * The next step's intent is built with `verificarAdm = true`.
     */
    override val proximaIntent: Intent
        get() = retornaIntent(verificarAdm = true)

    /**
     * Exposes the advance button to the superclass.
     */
    override val button get() = binding.includeAvancar.avancarButton

}
