/*
 * Second step of visitor self-registration: it collects name and phone (optionally picked from the
 * device contacts), the arrival and companion switches and, for service providers, the allowed
 * weekdays. Inputs update the autoCadastro object held by the base class. isRegras combines phone
 * validity with the weekday rule flag to decide whether the button may be enabled. Saving copies
 * name and phone into autoCadastro through prepararObjeto, sends it with VisitanteRequest, and
 * closes the flow with a success message, storing the returned visitor link when the WhatsApp
 * conditions allow.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVisitanteTelefoneNomeBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.string
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.ContatosHelper
import com.talbelia.center.helper.ExplicativoHelper
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.Visitante
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.meta.PendingWhatsAppMessage
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.activity.listaConvidados.ListaConvidadosDataHoraActivity

class AutoCadastroVisitanteNomeTelefoneActivity :
    AutoCadastroVisitantePorEtapa<ActivityVisitanteTelefoneNomeBinding>(
        ActivityVisitanteTelefoneNomeBinding::inflate
    ) {
    /**
     * Weekday half of isRegras; it is set in setupComponents and then overwritten by the weekday
     * view callback for providers.
     */
    private var regraDiasSemana = false
    /**
     * Built during construction with this activity, before onCreate has run.
     */
    private val contatosHelper: ContatosHelper = ContatosHelper(this)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home check does not return, so after finish() control still reaches the contacts
        // check and the superclass call.
        if (!(item.itemId == android.R.id.home).resultFalse()) {
            finish()
        }

        if (item.itemId == R.id.action_contatos) {
            // The chosen contact fills the name and phone fields and re-runs button validation.
            contatosHelper.executeContato { data ->
                setAutoCadastroContato(data)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExplicativoContatos()
        setupComponents(binding)
        setupSwitch(binding)
        setupRegrasDias(binding)
    }

    private fun setExplicativoContatos() {
        val contatos = ExplicativoHelper.verificaExplicativoContatos()
        if (!contatos.resultFalse()) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            // The explanation is anchored to the toolbar; the !! throws if the layout has no view
            // with that id.
            ExplicativoHelper.mostraExplicativoContato(this, toolbar!!)
        }
    }

    private fun setupComponents(binding: ActivityVisitanteTelefoneNomeBinding) = with(binding) {
        telefoneTelefoneLinearLayout.execute(true)
        onClickButtonSalvar = {
            save()
        }

        // Non-providers need no weekday rule, so the flag starts true for them; when prestador is
        // anything but false it stays false until the weekday view reports valid rules.
        regraDiasSemana = autoCadastro.prestador == false
        // The button starts disabled until validation passes.
        buttonView.desativar()
    }

    private fun setupSwitch(binding: ActivityVisitanteTelefoneNomeBinding) = with(binding) {
        val visitanteHelper = VisitanteHelper()
        visitanteHelper.desabilitarCamposInstruAcesso(
            chegadaSwitch,
            acompanhadoSwitch,
            autoCadastro.prestador
        )

        chegadaSwitch.setOnCheckedChangeListener { _, isChecked ->
            autoCadastro.isInformarChegada = isChecked
        }

        acompanhadoSwitch.setOnCheckedChangeListener { _, isChecked ->
            autoCadastro.isAcompanhado = isChecked
        }
    }

    private fun setupRegrasDias(binding: ActivityVisitanteTelefoneNomeBinding) {
        // The weekday section is shown only when prestador is not false.
        if (autoCadastro.prestador == false)
            return

        binding.diasAutorizadosLinear.setVisible()
        val previsaoVisita = with(PrevisaoVisita) { autoCadastro.autoCadastroToPrevisaoVisita() }
        // Each change stores the chosen days on autoCadastro, updates the rule flag and
        // revalidates; a valid phone with unvalidated days leaves isRegras false.
        binding.diasSemanaView.execute(previsaoVisita) { prestadorDiasSemana, regrasValidadas ->
            regraDiasSemana = regrasValidadas
            autoCadastro.setDiasSemana(prestadorDiasSemana)
            binding.buttonView.validar(regrasValidadas)
            validarButtons()
        }
    }

    private fun setAutoCadastroContato(data: Visitante) = with(binding) {
        nomeTextInputLayoutView.setText(data.nomeCompleto())
        telefoneTelefoneLinearLayout.setTelefonePrevisao(data.telefone)
        validarButtons()
    }

    private fun save() {
        VisitanteRequest(
            autoCadastro,
            binding.buttonView,
            this
        ).salvarAutoCadastro { visitante ->
            if (!MetaManager.isWhatsAppBusinessEnabledCached() || !PendingWhatsAppMessage.hasPending()) {
                salvarLinkWhats(visitante?.linkVisitante)
            }
            closeFluxo(string(R.string.auto_cadastro_sucesso), binding.buttonView)
        }
    }

    private fun salvarLinkWhats(linkVisitante: String?) {
        // A null link skips storage; the entry pairs the link with the phone already copied into
        // autoCadastro.
        linkVisitante?.let {
            ChaveVirtual.salvarLinkVisitante(
                ChaveVirtual(
                    linkVisitante = it,
                    telefone = autoCadastro
                        .telefone
                )
            )
        }
    }

    override val proximaClasse: Class<*> get() = ListaConvidadosDataHoraActivity::class.java

    override val button: Button get() {
        return binding.buttonView
    }

    override val isRegras: Boolean get() {
        // For example, a non-provider with a valid phone gives true, while a provider with a valid
        // phone but rejected days gives false.
        return binding.telefoneTelefoneLinearLayout.validarTelefone() && regraDiasSemana
    }

    override fun setCamposObrigatorios() {
        // Name and phone inputs are the required fields; the !! throws if the phone layout has no
        // EditText.
        val fields = mutableListOf<EditText>(
            binding.nomeTextInputLayoutView.editText,
            binding.telefoneTelefoneLinearLayout.editText!!
        )
        editTexts = fields
    }

    override fun prepararObjeto() {
        autoCadastro.nome = binding.nomeTextInputLayoutView.getText()
        autoCadastro.telefone = binding.telefoneTelefoneLinearLayout.getTelefone()
        // Fields must be copied before super, which persists autoCadastro because tipoAutoCadastro
        // is AUTO_CADASTRO.
        super.prepararObjeto()
    }

    override fun tipoAutoCadastro(): TipoAutoCadastro = TipoAutoCadastro.AUTO_CADASTRO
    override val isBtnSalvar: Boolean get() = true
}
