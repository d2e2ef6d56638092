/*
 * Loads one poll by id, shows it in two tabs (subject and voting options), and saves edits to the
 * server. The request fills `enquete` and then builds the tabs. Each fragment reports changes
 * through a callback that updates `enquete` and re-checks whether the save button may be enabled.
 * Saving sends the current `enquete` with its own loading dialog.
 */
package com.talbelia.center.ui.activity.enquete

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.talbelia.center.R
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Enquete
import com.talbelia.center.network.enquete.EnqueteManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.enquete.EnqueteAssuntoFragment
import com.talbelia.center.ui.fragment.enquete.EnqueteOpcaoVotoFragment
import com.talbelia.center.databinding.ActivityViewPagerBinding
import org.apache.commons.lang3.StringUtils

class EnqueteEdicaoActivity : BaseBindingActivity<ActivityViewPagerBinding>(ActivityViewPagerBinding::inflate) {

    private val manger: EnqueteManager by lazy { EnqueteManager() }
    private var enquete: Enquete = Enquete()
    /**
     * Defaults to 0 when the intent carries no id.
     */
    private val idEnquete: Int by lazy { intent.getIntExtra("ENQUETE_ID", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()
        setupToolbar(getString(R.string.enquete))
        get()
        binding.btnSalvar.setOnClickListener { editarClick() }
    }

    private fun setupToolbar(title: String) {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            this.title = title
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom,
            )
            insets
        }
    }

    /**
     * When offline, the poll is never requested and the tabs are never built.
     */
    private fun get() {
        if (naoPossuiConexao()) return
        // No completion callback is passed. The loading dialog is dismissed in setupAbas once the
        // tabs exist, or in the error callback.
        manger.get(idEnquete, { loading.show() }, {}, {
            // Tabs are built only after the poll arrives, so each fragment starts with the loaded
            // data.
            setupEnquete(it)
        }) {
            loading.dismiss()
            Alertas.alerta(this, it)
        }
    }

    private fun setupEnquete(enquete: Enquete) {
        // A null title keeps the generic "enquete" toolbar title set in `onCreate`.
        enquete.titulo?.let { setupToolbar(it) }
        this.enquete = enquete
        setupAbas()
    }

    private fun setupAbas() {
        val adapter = PortariaAbasAdapter(supportFragmentManager)
        adapter.addItem(fragmentEnquete(), getString(R.string.enquete))
        adapter.addItem(fragmentOpcoesVoto(), getString(R.string.opcoes_voto))

        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)
        // The progress bar is hidden only here, so it stays visible after a failed load.
        binding.viewPagerProgressBar.visibility = View.GONE
        loading.dismiss()
    }

    private fun fragmentEnquete(): Fragment {
        return EnqueteAssuntoFragment.create(enquete) {
            // The subject fragment replaces the whole object, so later option edits apply to the
            // object it returned.
            enquete = it
            validarBotaoAtualizar()
        }
    }

    private fun fragmentOpcoesVoto(): Fragment {
        return EnqueteOpcaoVotoFragment.create(enquete.opcoesVoto) {
            enquete.opcoesVoto = it.toMutableList()
            validarBotaoAtualizar()
        }
    }

    private fun validarBotaoAtualizar() {
        // Saving needs non-blank title, description and both dates, a `quemPodeVotar` value and at
        // least two options; for example, a poll with one option keeps the button disabled.
        if (StringUtils.isBlank(enquete.titulo) || StringUtils.isBlank(enquete.descricao) || StringUtils.isBlank(enquete.dataInicio)||
            StringUtils.isBlank(enquete.dataFim) || enquete.quemPodeVotar == null || enquete.opcoesVoto.isEmpty() ||
            enquete.opcoesVoto.size < 2) {
            // This runs only from fragment callbacks, so before any edit the button keeps its
            // layout state.
            binding.btnSalvar.desativar(true)
        } else binding.btnSalvar.ativar(true)
    }

    private fun editarClick() {
        if (naoPossuiConexao()) return
        // A separate dialog from `loading`, so its text can say the poll is being edited.
        val dialog = Alertas.carregando(this, getString(R.string.editando_enquete))
        // Sends `enquete` as it stands, so only the fragment edits reported so far are saved.
        manger.atualizar(enquete, { dialog.show() }, { dialog.dismiss() }, {
            Alertas.snackSucessoReturn(binding.btnSalvar, getString(R.string.enquete_sucesso))
        }) { Alertas.snackErro(window.decorView, it) }
    }
}
