/*
 * Shows one unit taken from the intent and lets the user pick its occupancy situation and send it
 * to the server. onCreate must load the unit before initToolbar, because the title uses its block
 * and name. The chosen situation is held in situacaoUnidade and is copied onto the unit only in
 * atualizarUnidade. A successful update runs RequestsAposSelecionarConta, and a failure shows a
 * snackbar.
 */
package com.talbelia.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityUnidadeBinding
import com.talbelia.center.enums.SituacaoUnidade
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ButtonHelper
import com.talbelia.center.model.Conta
import com.talbelia.center.model.RequestsAposSelecionarConta
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.unidade.UnidadeManger

class UnidadeActivity : BaseBindingActivity<ActivityUnidadeBinding>(ActivityUnidadeBinding::inflate) {

    /**
     * Empty default until onCreate loads the intent extra, and also the fallback when that extra
     * is missing.
     */
    private var unidade: Unidade = Unidade()

    /**
     * Stays at the unit's stored value, possibly null, until the user changes the radio selection.
     */
    private var situacaoUnidade: SituacaoUnidade? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupWindowInsets()

        inicializaComponentes()

        configuraRadioGroup()

        initToolbar("${unidade.bloco} - ${unidade.nome}")
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system-bar insets become padding.
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    private fun inicializaComponentes() {

        unidade = intent.getParcelableExtra<Unidade>("UNIDADE_PARCELABLE") ?: Unidade()
        situacaoUnidade = unidade.situacao

        with(binding) {
            unidadeApartamento.setText(unidade.nome)
            unidadeBloco.setText(unidade.bloco)
            unidadeUnidadeTextInput.hint = Unidade.rotuloUnidade(context)
            unidadeDivisaoTextInput.hint = Unidade.rotuloDivisao(context)
        }
        setTextRamal()

        if (Conta.isComercialAndCorporativa()) binding.btnAtualizarUnidade.visibility = View.GONE
    }

    private fun setTextRamal() {

        if (unidade.ramal.isNullOrEmpty().not()) {
            binding.unidadeRamal.setText(unidade.ramal)
            binding.unidadeRamalTextInput.visibility = View.VISIBLE
        }
    }

    private fun configuraRadioGroup() {
        // For these accounts the group is hidden and gets no listener, so situacaoUnidade keeps
        // the stored value.
        if (Conta.isComercialAndCorporativa()) {
            binding.unidadeRadioGroup.visibility = View.GONE
            return
        }

        // These checks run before the listener is attached, so they never overwrite
        // situacaoUnidade.
        binding.unidadeRadioGroup.check(R.id.radio_residencia)

        setSituacaoUnidadeSelecionada()

        // An unknown id leaves the previous situation in place.
        binding.unidadeRadioGroup.setOnCheckedChangeListener { _, checkId ->

            val situacao = when (checkId) {
                R.id.radio_residencia -> SituacaoUnidade.RESIDENCIA
                R.id.radio_desocupado -> SituacaoUnidade.DESOCUPADO
                R.id.radio_alugado -> SituacaoUnidade.ALUGADO
                else -> return@setOnCheckedChangeListener
            }
            situacaoUnidade = situacao
        }
    }

    private fun setSituacaoUnidadeSelecionada() {

        // Any other situation, null included, keeps the residence check set just before.
        if (unidade.situacao == SituacaoUnidade.DESOCUPADO) {
            binding.unidadeRadioGroup.check(R.id.radio_desocupado)

        } else if (unidade.situacao == SituacaoUnidade.ALUGADO) {
            binding.unidadeRadioGroup.check(R.id.radio_alugado)
        }
    }

    fun atualizarUnidade(v: View) {
        // Returns before the loader appears or the unit changes when there is no connection.
        if (naoPossuiConexao()) return

        loading.show()

        // The pending selection reaches the unit only here, just before it is sent.
        unidade.situacao = situacaoUnidade

        UnidadeManger().atualizar(unidade, finished = {
            loading.dismiss()
        }, success = {
            chamarRequest(v)
        }, failure = {
            mostrarErro(v, it)
        })
    }

    private fun chamarRequest(v: View) {

        val requests = RequestsAposSelecionarConta(
            v.context,
            UnidadeActivityChamarRequestDelegate(v, this)
        )

        requests.realizaRequest(true)
    }

    internal fun mostrarErro(v: View, error: String) {
        // An empty error text falls back to the generic unidade_atualizar_falha string.
        val e = error.ifEmpty { getString(R.string.unidade_atualizar_falha) }
        Alertas.snackErro(v, e)
        isDesabilitaBotaoAtualizar()
    }

    internal fun isDesabilitaBotaoAtualizar() {
        ButtonHelper.desabilitaBotaoAtualizar(context, binding.btnAtualizarUnidade, false)
    }

}
