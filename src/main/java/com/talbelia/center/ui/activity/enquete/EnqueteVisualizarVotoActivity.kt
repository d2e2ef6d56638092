/*
 * Loads a poll by the id in the "ENQUETE_ID" extra, shows its title and description, and lets the
 * user pick an option and vote. After visualizar fetches the poll, setupEnquete takes one of three
 * paths: a read-only option list when voting is off, a list preset with the single unit's existing
 * vote, or a unit spinner for multi-unit polls. The fields enqueteOpcaoVoto and pessoaUnidadeId
 * hold the current choice, and validarButtonVotar enables the vote button only when both are set.
 * votar sends that pair and, on success, stores the vote on the matching unit in the loaded poll.
 */
package com.talbelia.center.ui.activity.enquete

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVisualizarVotoEnqueteBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Upload
import com.talbelia.center.model.Enquete
import com.talbelia.center.model.EnqueteOpcaoVoto
import com.talbelia.center.model.EnqueteVoto
import com.talbelia.center.model.EnqueteVotoPessoaUnidade
import com.talbelia.center.network.enquete.EnqueteManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.EnqueteVotacaoListAdapter
import com.talbelia.center.ui.adapter.SpinnerAdapter

class EnqueteVisualizarVotoActivity :
    BaseBindingActivity<ActivityVisualizarVotoEnqueteBinding>(ActivityVisualizarVotoEnqueteBinding::inflate) {

    /**
     * Current option; null until taken from an existing vote or from a tapped row.
     */
    private var enqueteOpcaoVoto: EnqueteOpcaoVoto? = null
    /**
     * Unit the vote is for: the first pessoaUnidadesVoto entry on the single-unit path, the
     * spinner pick on the multi-unit path.
     */
    private var pessoaUnidadeId: Int? = null
    private val manger: EnqueteManager by lazy { EnqueteManager() }
    /**
     * A missing extra gives 0, which is sent to the manager as is.
     */
    private val idEnquete: Int by lazy { intent.getIntExtra("ENQUETE_ID", 0) }
    /**
     * Default instance until setupEnquete replaces it with the fetched poll.
     */
    private var enquete: Enquete = Enquete()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(getString(R.string.enquete))
        // Both fields are still null here, so the button starts disabled.
        validarButtonVotar()
        visualizar()
    }

    private fun visualizar() {
        // Content stays hidden until a fetch succeeds, so with no connection the screen stays
        // empty.
        binding.linear.visibility = View.GONE
        if (naoPossuiConexao()) return

        manger.visualizar(idEnquete,
            preExecute = { loading.show() },
            finished = { loading.dismiss() },
            success = { setupEnquete(it) },
            failure = { Alertas.alerta(this, it) }
        )
    }

    private fun setupEnquete(enquete: Enquete) {
        binding.linear.visibility = View.VISIBLE
        this.enquete = enquete
        binding.tituloTextView.text = enquete.titulo
        binding.descricaoTextView.text = enquete.descricao

        // When votar is false, only the adapter is built, with votar false; the button's listener
        // and visibility are not touched.
        if (enquete.votar) {
            binding.votarButton.setOnClickListener { votar() }
            binding.votarButton.visibility = View.VISIBLE
            binding.votarTextView.visibility = View.GONE

            initToolbar(getString(R.string.votacao_enquete))
            // Multi-unit polls get no option list yet; setOpcaoVotoSpinner builds it once a unit
            // is picked.
            if (!enquete.multiUnidade) {
                setEnqueteVoto(enquete)
                setAdapter()
                validarButtonVotar()
                return
            }

            setupSpinner()
        } else {
            setAdapter()
        }
    }

    private fun setEnqueteVoto(enquete: Enquete) {
        // An empty list leaves both fields null, keeping the button disabled.
        if (enquete.pessoaUnidadesVoto.isEmpty()) return
        val voto = enquete.pessoaUnidadesVoto.get(0)
        // Temos apenas o voto de uma unidade
        enqueteOpcaoVoto = voto.voto?.enqueteOpcaoVoto
        pessoaUnidadeId = voto.pessoaUnidade?.idPessoaUnidade
    }

    private fun setAdapter() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter =
                EnqueteVotacaoListAdapter(
                    enquete.opcoesVoto,
                    enqueteOpcaoVoto,
                    enquete.votar,
                    posicao = { position ->
                        enqueteOpcaoVoto = enquete.opcoesVoto[position]
                        validarButtonVotar()
                    }, anexo = { position -> abrirAnexo(enquete.opcoesVoto[position]) })
        }
    }

    private fun abrirAnexo(enqueteOpcaoVoto: EnqueteOpcaoVoto) {
        val nomeAnexo = enqueteOpcaoVoto.nomeAnexo
        // Both a name and content are required; otherwise the tap does nothing.
        if (nomeAnexo.isNullOrEmpty()) return
        val anexo = enqueteOpcaoVoto.anexo
        if (anexo == null || anexo.isEmpty()) return
        Upload.abrirAnexo(context, "temp_" + nomeAnexo, anexo)
    }

    private fun setupSpinner() {
        binding.spinnerLinearLayout.visibility = View.VISIBLE

        SpinnerAdapter(context, pessoaUnidadeSpinner()).setupSpinner(binding.unidadeSpinner) { view, position ->
            val item = (view?.adapter?.getItem(position) as EnqueteVotoPessoaUnidade)
            pessoaUnidadeId = item.pessoaUnidade?.idPessoaUnidade
            setOpcaoVotoSpinner()
            validarButtonVotar()
        }
    }

    private fun setOpcaoVotoSpinner() {
        // Carries over that unit's saved option, or null; switching from a voted unit to an
        // unvoted one clears the choice and disables the button.
        val voto = enquete.pessoaUnidadesVoto.firstOrNull { it.pessoaUnidade?.idPessoaUnidade == pessoaUnidadeId }
        this.enqueteOpcaoVoto = voto?.voto?.enqueteOpcaoVoto
        // The adapter is rebuilt so the list shows the new preselection.
        setAdapter()
    }

    private fun pessoaUnidadeSpinner(): MutableList<EnqueteVotoPessoaUnidade> {
        val pessoaUnidades = mutableListOf<EnqueteVotoPessoaUnidade>()
        pessoaUnidades.add(EnqueteVotoPessoaUnidade.selecioneSpinner(context))
        pessoaUnidades.addAll(enquete.pessoaUnidadesVoto)
        return pessoaUnidades
    }

    private fun validarButtonVotar() {
        if (enqueteOpcaoVoto != null && pessoaUnidadeId != null) {
            binding.votarButton.ativar(true)
        } else {
            binding.votarButton.desativar(true)
        }
    }

    private fun votar() {
        val carregando = Alertas.carregando(this, getString(R.string.votando_enquete))
        val enqueteOpcaoVotoId = enqueteOpcaoVoto?.idEnqueteOpVoto
        // Request is built from the current field values at tap time.
        val enqueteVoto = EnqueteVoto(enqueteOpcaoVotoId, pessoaUnidadeId, enqueteOpcaoVoto)

        EnqueteManager().votar(enqueteVoto,
            preExecute = { carregando.show() },
            finished = { carregando.dismiss() },
            success = {
                updatePesssoaUnidadesVoto(enqueteVoto)
                Alertas.snackSucesso(binding.votarButton, getString(R.string.enquete_voto_sucesso))
            },
            failure = { Alertas.snackAlerta(binding.votarButton, it) }
        )
    }

    private fun updatePesssoaUnidadesVoto(enqueteVoto: EnqueteVoto) {
        // Single-unit polls skip the local update; for multi-unit ones it lets setOpcaoVotoSpinner
        // show the new vote when that unit is picked again.
        if (!enquete.multiUnidade) return
        enquete.pessoaUnidadesVoto.first { it.pessoaUnidade?.idPessoaUnidade == enqueteVoto.pessoaUnidadeId }
            .voto = enqueteVoto
    }
}
