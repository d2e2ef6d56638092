/*
 * Handles the step where guests are added to a guest list. onCreate builds the list from the
 * self-registration data and carries over whichever saved collection matches the
 * quick-registration mode, then saves it. After the monthly visitor limit is fetched, it creates
 * one of two helpers. That helper's callback replaces the list, saves it and rechecks the buttons.
 * The profile's virtual-key flag and the quick mode decide the next action: a save button that
 * sends the list after checking guest phones, or an advance button that opens the virtual-key
 * step.
 */
package com.talbelia.center.ui.activity.listaConvidados

import android.os.Bundle
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityListaConvidadosVisitantesBinding
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.msgAlerta
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.helper.AddAutoCadastroHelper
import com.talbelia.center.helper.AddConvidadosHelper
import com.talbelia.center.helper.ContatosHelper
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.Perfil
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.ui.activity.visitante.AutoCadastroVisitantePorEtapa

import kotlin.text.Regex

/**
 * Strips every character that is not a digit, so that phone length checks count digits only.
 */
private val NON_DIGITS_REGEX = Regex("[^0-9]")

class ListaConvidadosVisitantesActivity :
    AutoCadastroVisitantePorEtapa<ActivityListaConvidadosVisitantesBinding>(ActivityListaConvidadosVisitantesBinding::inflate) {

    // Only one of the two helpers is created, depending on the mode. Both stay null until the
    // visitor-limit request answers, which is why onResume calls them with ?.
    private var addConvidadosHelper: AddConvidadosHelper? = null
    private var addAutoCadastroHelper: AddAutoCadastroHelper? = null
    private var isRapido: Boolean = false
    private val contatosHelper = ContatosHelper(this)
    // The profile flag is read once, on first access.
    private val isChaveVirtual: Boolean by lazy { Perfil.perfilAtual.isHabilitarChaveVirtual }

    override fun onResume() {
        super.onResume()
        // Reloads the saved list. Every change made through a helper is saved in its callback, so
        // this picks those changes up.
        listaConvidados = ListaConvidados.get()
        addConvidadosHelper?.setupLitView(false)
        addAutoCadastroHelper?.setupLitView(false)
        // Posting defers the check until after the views have been laid out.
        binding.root.post { validarButtons() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The list is built before super.onCreate, so it already exists while the base class sets
        // itself up.
        listaConvidados = ListaConvidados.autoCadastroToLista()
        isRapido = listaConvidados.cadastroRapido

        // Mantém na nova lista os convidados já salvos
        val convidados = ListaConvidados.get().convidados
        val preList = ListaConvidados.get().visitantePreCadastroListaConvidados
        // The two conditions are opposites, so exactly one saved collection is carried into the
        // new list.
        if (isRapido.resultFalse()) listaConvidados.convidados = convidados
        if (!isRapido.resultFalse()) listaConvidados.visitantePreCadastroListaConvidados = preList
        // Saving here means ListaConvidados.get() in onResume returns this merged list.
        listaConvidados.salvar()

        super.onCreate(savedInstanceState)
        MetaManager.prefetchWhatsAppBusinessStatus()
        setupComponents()
    }

    private fun setupComponents() {
        validarButtons()
        binding.apply {
            setupAddConvidadosHelper(this)
            setupChaveVirtual(this)
            setupRapido(this)
        }
    }

    private fun setupAddConvidadosHelper(binding: ActivityListaConvidadosVisitantesBinding) {
        // The helper is created only inside this callback, after visitantesDisponiveis has been
        // set from the response.
        ListaConvidadosRequest(listaConvidados).setMaxVisitanteMes {
            listaConvidados.visitantesDisponiveis = it

            if (!isRapido.resultFalse()) {
                addAutoCadastroHelper = AddAutoCadastroHelper(
                    this, listaConvidados, contatosHelper,
                    binding.listView, binding.includeListaVazia,
                    addManualmenteButton = binding.manualmenteButton,
                    addContatoButton = binding.contatosButton
                ) {
                    listaConvidados = it
                    it.salvar()
                    validarButtons()
                }
            } else {
                addConvidadosHelper = AddConvidadosHelper(
                    this, listaConvidados, contatosHelper,
                    binding.listView, binding.includeListaVazia,
                    addManualmenteButton = binding.manualmenteButton,
                    addContatoButton = binding.contatosButton
                ) {
                    listaConvidados = it
                    it.salvar()
                    validarButtons()
                }
            }
        }
    }

    private fun setupChaveVirtual(binding: ActivityListaConvidadosVisitantesBinding) {
        // With a virtual key and no quick mode, the advance button is kept. Every other case swaps
        // it for the save button.
        if (isChaveVirtual && !isRapido) return
        onClickButtonSalvar = {
            salvar()
        }

        binding.includeAvancar.avancarButton.visibility = View.GONE
        binding.buttonView.visibility = View.VISIBLE
        binding.lineView.visibility = View.VISIBLE
    }

    private fun setupRapido(binding: ActivityListaConvidadosVisitantesBinding) {
        if (!isRapido) return
        binding.apply {
            setVisibles(buttonView, lineView)
        }
        binding.includeAvancar.avancarButton.setGone()
    }

    private fun salvar() {
        // Shows the error and stops sending the list if any guest's phone fails the check.
        if (!validarTelefoneConvidados(true)) return
        ListaConvidadosRequest(listaConvidados, binding.buttonView, this).salvar()
    }

    private fun validarTelefoneConvidados(mostrarErro: Boolean): Boolean {
        // The return inside forEach leaves the whole function, so only the first invalid guest is
        // reported.
        listaConvidados.convidados.forEach { convidado ->
            val telefoneValido = isTelefoneValido(convidado.telefone)
            if (!telefoneValido) {
                if (mostrarErro) {
                    binding.buttonView.msgAlerta(
                        getString(R.string.error_telefone_convidado_invalido, convidado.nomeCompleto)
                    )
                }
                return false
            }
        }
        return true
    }

    // Blank numbers pass. For "+55 11 98765-4321" the digits are "5511987654321": the "+55" makes
    // semCodigoPais false, and removing the leading 55 leaves 11 digits, so it passes. For "+55
    // 123" the digits are "55123": nothing is removed and 5 digits is outside 10..11, so it fails.
    private fun isTelefoneValido(telefone: String?): Boolean {
        if (telefone.isNullOrBlank()) return true
        val numeroLimpo = telefone.replace(NON_DIGITS_REGEX, "")
        val semCodigoPais = telefone.contains("+55").not() &&
            (numeroLimpo.length < 10 || numeroLimpo.length >= 12) &&
            (numeroLimpo.startsWith("55").not() || numeroLimpo.length !in 12..13)
        val numeroSemPais = when {
            numeroLimpo.startsWith("55") && numeroLimpo.length > 11 -> numeroLimpo.substring(2)
            else -> numeroLimpo
        }
        return semCodigoPais || numeroSemPais.length in 10..11
    }

    private fun regras(): Boolean {
        // The branch uses the same test as onCreate, so it checks the collection that was carried
        // over there. Phones are checked silently because this runs on every button check.
        return if (!isRapido.resultFalse()) {
            isTrue(listaConvidados.visitantePreCadastroListaConvidados) && validarTelefoneConvidados(false)
        } else {
            isTrue(listaConvidados.convidados) && validarTelefoneConvidados(false)
        }
    }

    override val isRegras get() = regras()

    override val proximaClasse = ListaConvidadosChaveVirtualActivity::class.java

    // This must match setupChaveVirtual: the save button is the one enabled or disabled whenever
    // that method replaced the advance button.
    override val button: View
        get() = when {
            !isChaveVirtual || isRapido -> binding.buttonView
            else -> binding.includeAvancar.avancarButton
        }

    // The save mode applies under the same condition that makes setupChaveVirtual hide the advance
    // button.
    override val isBtnSalvar get() = !isChaveVirtual || isRapido

    override val isEsconderButton get() = isChaveVirtual && !isRapido

    override fun tipoAutoCadastro() = AutoCadastroVisitantePorEtapa.TipoAutoCadastro.CONVIDADOS
}
