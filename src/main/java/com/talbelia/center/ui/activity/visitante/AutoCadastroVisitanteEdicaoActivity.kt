/*
 * Loads an existing self-registration record by id, lets it be edited across visitor, dates and
 * general tabs, and saves it back. The fetch callback replaces the local record, sets the toolbar
 * title for providers and fixes the validation type. Only then does it build the tabs, so each tab
 * fragment starts from the loaded record. Each tab reports its edits through a callback that
 * replaces autoCadastro and re-checks whether saving is allowed. The save button sends whatever
 * record was last reported.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityViewPagerBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoDatasFragment
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoGeralAutoCadastroFragment
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoVisitanteAutoCadastroFragment

class AutoCadastroVisitanteEdicaoActivity : BaseBindingActivity<ActivityViewPagerBinding>(ActivityViewPagerBinding::inflate) {

    private var autoCadastro = AutoCadastroVisitante()
    /**
     * Starts true, so the dates and general tabs can enable saving before the visitor tab has
     * reported any phone check.
     */
    private var telefoneValido = true
    /**
     * Falls back to 0 when the intent carries no id.
     */
    private val idAutoCadastro by lazy { intent.getIntExtra("AUTO_CADASTRO_ID", 0) }
    /**
     * Lazy so that binding exists before the request is built; the save button is handed to the
     * request here.
     */
    private val request by lazy { VisitanteRequest(binding.btnSalvar, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null restores no tab fragments: only create() sets them up, so a recreated
        // screen rebuilds its tabs from the record fetched below.
        super.onCreate(null)

        setupToolbar(getString(R.string.previsao_visita))
        get()

        binding.btnSalvar.setOnClickListener {
            editarClick()
        }
    }

    private fun setupToolbar(title: String) {
        binding.includeToolbar.apply {
            setSupportActionBar(toolbar)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setTitle(title)
            }
        }
    }

    private fun get() {
        request.getAutoCadastro(idAutoCadastro) {
            setupAutoCcadastro(it)
        }
    }

    private fun setupAutoCcadastro(autoCadastroVisitante: AutoCadastroVisitante) {
        autoCadastro = autoCadastroVisitante

        // A provider record gets the provider title; any other keeps the visit-forecast title set
        // in onCreate.
        val title = getString(if (autoCadastroVisitante.prestador) R.string.tipo_prestador else R.string.previsao_visita)

        setupToolbar(title)
        setTipoValidacao()
        setupAbas()
    }

    private fun setTipoValidacao() {
        // Keeps the period choice of the loaded type and treats a missing type as non-period, then
        // counts a non-provider as a visitor. For example, a provider record with a period type
        // yields getTipoValidacao(false, true).
        val isPeriodo = autoCadastro.tipoValidacao?.isPeriodo ?: false
        autoCadastro.tipoValidacao = VisitanteHelper().getTipoValidacao(autoCadastro.prestador.not(), isPeriodo)
    }

    private fun setupAbas() {
        // The fragments are added in this order, so the tabs read visitor, dates, general. The
        // progress bar and loading dialog are cleared only after the adapter is attached.
        PortariaAbasAdapter(supportFragmentManager).apply adapter@{
            addItem(fragmentVisitante(), getString(R.string.visitante))
            addItem(fragmentDatas(), getString(R.string.datas))
            addItem(fragmentGeral(), getString(R.string.geral))

            binding.apply {
                viewpager.adapter = this@adapter
                tabs.setupWithViewPager(viewpager)
                viewPagerProgressBar.visibility = View.GONE
                loading.dismiss()
            }
        }
    }

    private fun fragmentVisitante() =
        PrevisaoVisitanteAutoCadastroFragment.create(autoCadastro) { auto, isTelefoneValido ->
            autoCadastro = auto
            telefoneValido = isTelefoneValido
            validarBotaoAtualizar(isTelefoneValido)
        }

    private fun fragmentDatas() =
        PrevisaoDatasFragment.create(autoCadastro) {
            autoCadastro = it
            // Only the visitante tab reports phone validity. Here the last reported phone validity
            // is used by default.
            validarBotaoAtualizar()
        }

    private fun fragmentGeral() =
        PrevisaoGeralAutoCadastroFragment.create(autoCadastro) {
            autoCadastro = it
            validarBotaoAtualizar()
        }

    private fun validarBotaoAtualizar(isTelefoneValido: Boolean = telefoneValido) {
        autoCadastro.apply {
            val button = binding.btnSalvar

            // Phone validity and seven record fields (name, phone, both dates, both times and area
            // id) are checked together to decide between enabling and disabling the save button.
            if (!isTrue(isTelefoneValido, nome, telefone, dataInicio, dataFim, horaInicio, horaFim, idArea).resultFalse())
                button.ativar(isSalvar = true)
            else
                button.desativar(isSalvar = true)
        }
    }

    private fun editarClick() {
        // Sends the record as last replaced by a tab callback; on success the flow closes and
        // shows the update message.
        request.atualizarAutoCadastro(autoCadastro) {
            closeFluxo(getString(R.string.previsao_atualizada_sucesso), binding.btnSalvar)
        }
    }
}
