/*
 * Shows a consent dialog for the terms of use and privacy policy when an LGPDAceite is supplied,
 * and reports the user's choice through the aceite callback as an AceiteLGPDEnum. The constructor
 * does all the setup: it fills the texts, wires the buttons, temporarily makes contaAtual the
 * globally selected Conta, and then opens the dialog. Accepting puts the earlier selection back,
 * dismisses the dialog and saves the consent through LGPDManager, mapping success to ACEITOU and
 * failure to ERROR. Going back dismisses the dialog and reports VOLTAR.
 */
package com.talbelia.center.viewModel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityAceiteLgpdBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.WebViewHelper
import com.talbelia.center.model.Conta
import com.talbelia.center.model.LGPDAceite
import com.talbelia.center.model.RequestsAposSelecionarConta
import com.talbelia.center.network.lgpd.LGPDManager

/**
 * With a null lgpd no dialog is built, and aceite receives ACEITOU before the constructor returns.
 */
class AceiteLGPDDialog(
    private val context: Context,
    private val lgpd: LGPDAceite?,
    private val contaAtual: Conta?,
    val aceite: (AceiteLGPDEnum) -> Unit = {}
) {

    private val binding: ActivityAceiteLgpdBinding by lazy {
        // The cast requires the context to be an Activity, or inflation throws.
        ActivityAceiteLgpdBinding.inflate((context as Activity).layoutInflater)
    }

    private var alertDialog: Dialog? = null
    private var contaSelecionada: Conta? = null

    init {
        lgpd?.let {
            setupText()
            setupButtons()
            backContaAtual()
            alertDialog = Alertas.alerta(context, binding.root)
        }

        if (null == lgpd) {
            aceite.invoke(AceiteLGPDEnum.ACEITOU)
        }
    }

    private fun setupText() {

        // A cod_integrador of exactly "1" replaces the app_name resource with a fixed name.
        val appName = if (context.getString(R.string.cod_integrador) == "1")
            "SCond"
        else
            context.getString(R.string.app_name)

        // The aceite_lgpd resource is a format string that gets the chosen app name.
        binding.aceiteLGPDTextView.text = String.format(context.getString(R.string.aceite_lgpd), appName)
        lgpd?.let {
            // A null or false possuiAceite keeps the layout's default title and body. Only true
            // swaps in the update wording.
            if (it.possuiAceite == true) {
                binding.tituloLGPDTextView.text =
                    context.getString(R.string.titulo_lgpd_atualizacao)
                binding.conteudoLGPDTextView.text =
                    context.getString(R.string.conteudo_lgpd_atualizacao)
            }
        }
    }

    private fun setupButtons() {
        // The accept button starts disabled. Only the checkbox listener below enables it.
        binding.aceitarLGPDButton.desativar(true)

        binding.aceitarLGPDButton.setOnClickListener { aceitar() }
        binding.voltarLGPDTextView.setOnClickListener { voltar() }

        binding.aceiteLGPDCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.aceitarLGPDButton.ativar(true)
            } else {
                binding.aceitarLGPDButton.desativar(true)
            }
        }

        binding.termosUsoLGPDTextView.setOnClickListener {
            lgpd?.linkTermosUso?.let { linkTermo ->
                WebViewHelper(context as Activity).webView(linkTermo)
            }
        }

        binding.politicaLGPDTextView.setOnClickListener {
            lgpd?.linkPoliticaPrivacidade?.let { linkPolitica ->
                WebViewHelper(context as Activity).webView(linkPolitica)
            }
        }
    }

    private fun aceitar() {
        // This repeats the checkbox test, so a click that gets past the button state still does
        // nothing while unchecked.
        if (!binding.aceiteLGPDCheck.isChecked) return

        // This restores the selection that backContaAtual saved before switching to contaAtual. If
        // none was saved, the current selection stays.
        contaSelecionada?.let { Conta.salvaContaSelecionada(it) }
        alertDialog?.dismiss()

        LGPDManager().salvar(
            success = {
                aceite.invoke(AceiteLGPDEnum.ACEITOU)
            },
            failure = {
                aceite.invoke(AceiteLGPDEnum.ERROR)
            }
        )
    }

    private fun voltar() {
        alertDialog?.dismiss()
        aceite.invoke(AceiteLGPDEnum.VOLTAR)
    }

    // Switches temporarily to the current account, keeping the selected one to restore on acceptance
    private fun backContaAtual() {
        contaAtual?.let {
            // The old global selection must be read before it is overwritten on the next line, or
            // it cannot be restored on acceptance.
            contaSelecionada = Conta.contaSelecionada
            Conta.salvaContaSelecionada(it)
            realizarRequestContaAtual()
        }
    }

    private fun realizarRequestContaAtual() {
        RequestsAposSelecionarConta(context, RequestContaAtualDelegate()).realizaRequest()
    }

}
