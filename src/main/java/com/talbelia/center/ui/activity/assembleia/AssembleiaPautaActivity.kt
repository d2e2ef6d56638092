/*
 * Shows one agenda item of an assembly as tabs, after three requests made one after another. get
 * fetches the item and hands it to setupPauta, which starts getVoto, whose second callback starts
 * getAnexos, whose second callback builds the tabs in setupAbas. The vote choice and the
 * attachments are written into the shared pauta field before setupAbas creates the fragments from
 * it, so the tabs have to be built last.
 */
package com.talbelia.center.ui.activity.assembleia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityViewPagerBinding
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.assembleia.AssembleiaPautaDiscutaFragment
import com.talbelia.center.ui.fragment.assembleia.AssembleiaPautaEntendaFragment
import com.talbelia.center.ui.fragment.assembleia.AssembleiaPautaResultadoFragment
import com.talbelia.center.ui.fragment.assembleia.AssembleiaPautaVoteFragment

class AssembleiaPautaActivity : BaseBindingActivity<ActivityViewPagerBinding>(ActivityViewPagerBinding::inflate) {

    private val assembleia by lazy { intent.getParcelableExtra<Assembleia>("ASSEMBLEIA") ?: Assembleia() }
    private val pautaParc by lazy { intent.getParcelableExtra<AssembleiaPauta>("ASSEMBLEIA_PAUTA") ?: AssembleiaPauta() }
    /**
     * A missing extra or a null id falls back to 0, and that value is still sent to all three
     * requests.
     */
    private val idPauta by lazy { pautaParc.idPauta ?: 0 }
    /**
     * Replaced by the fetched record in setupPauta, then changed by the vote and attachment
     * callbacks; the fragments receive it only when setupAbas runs.
     */
    private var pauta = AssembleiaPauta()
    private val manager = AssembleiaManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null restores no tab fragments: only create() sets them up, so a recreated
        // screen rebuilds its tabs from the record fetched below.
        super.onCreate(null)
        setContentView(binding.root)

        binding.viewPagerProgressBar.setText("${getString(R.string.buscando)} ${pautaParc.titulo}")
        setupToolbar(getString(R.string.leitura_ata))

        get()
        binding.btnSalvar.visibility = View.GONE
    }

    private fun setupToolbar(title: String) {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(title)
        }
    }

    private fun get() {
        // Without a connection nothing is requested, so no tabs are added while this screen is
        // open.
        if (naoPossuiConexao()) return

        manager.getPauta(idPauta, { binding.viewPagerProgressBar.visibility = View.VISIBLE },
                {}, { setupPauta(it) }, { Alertas.alerta(context, it) })
    }

    private fun setupPauta(pauta: AssembleiaPauta) {
        this.pauta = pauta
        getVoto()
    }

    /**
     * The vote lookup only records the chosen option on pauta. The attachment load starts from the
     * second callback, the slot the other requests use to end loading, not from the success
     * callback.
     */
    private fun getVoto() {
        manager.getVoto(idPauta,
                {},
                { getAnexos() },
                { pauta.opcaoVotoId = it.opcaoVotoId },
                {})
    }

    private fun getAnexos() {
        binding.viewPagerProgressBar.setVisible()
        binding.viewPagerProgressBar.setText("${getString(R.string.buscando)} ${getString(R.string.anexos)}")
        manager.getAnexos(idPauta, {}, { setupAbas() }, {
            // An empty list leaves pauta.anexos as the fetched record had it.
            if (it.isNotEmpty()) pauta.anexos = it },
            { Alertas.snackAlerta(binding.root, it) })
    }

    private fun setupAbas() {
        val votar = pauta.votar
        val adm = assembleia.isAdm

        val adapter = PortariaAbasAdapter(supportFragmentManager)

        adapter.addItem(fragmentEntenda(), getString(R.string.entenda))
        adapter.addItem(fragmentDiscuta(), getString(R.string.discuta))

        // Entenda and Discuta are always present. For example, with votar true on an online
        // assembly, a non-admin gets Entenda, Discuta and Vote, and an admin also gets Resultado.
        // With votar false online, the tabs are Entenda, Discuta and Resultado. An offline
        // assembly never shows Resultado.
        if (votar) {
            adapter.addItem(fragmentVote(), getString(R.string.vote))
        }
        if (assembleia.isOnline && (adm || !votar)) {
            adapter.addItem(fragmentResultado(), getString(R.string.resultado_grafico))
        }

        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)

        // The progress bar is hidden only once the adapter is attached, so it stays up through the
        // whole chain of requests.
        binding.viewPagerProgressBar.visibility = View.GONE
    }

    private fun fragmentEntenda(): Fragment {
        return AssembleiaPautaEntendaFragment.create(pauta, assembleia)
    }

    private fun fragmentDiscuta(): Fragment {
        return AssembleiaPautaDiscutaFragment.create(pauta, assembleia)
    }

    private fun fragmentVote(): Fragment {
        return AssembleiaPautaVoteFragment.create(pauta)
    }

    private fun fragmentResultado(): Fragment {
        return AssembleiaPautaResultadoFragment.create(pauta)
    }
}
