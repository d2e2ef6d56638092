/*
 * Shows the voting options of one assembly agenda item (pauta) in a list, lets the user pick one,
 * and sends the chosen option to the server through AssembleiaManager. The pauta arrives through
 * create, and onViewCreated then reads it to decide whether voting is allowed, to seed the
 * selected option and to build the adapter. The selected option id lives in opcaoVotoId, is set
 * from the pauta and from taps in the list, and drives whether the vote button is enabled.
 * Attachment downloads and the vote both show a loading alert around the manager call and report
 * failures in a snackbar.
 */
package com.talbelia.center.ui.fragment.assembleia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentAssembleiaVoteBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.model.AssembleiaPautaOpcaoVoto
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.ui.adapter.AssembleiaVotacaoListAdapter

class AssembleiaPautaVoteFragment : Fragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater rather than the inflater passed to
     * onCreateView, so every onCreateView call returns this same root view.
     */
    private val binding: FragmentAssembleiaVoteBinding by lazy {
        FragmentAssembleiaVoteBinding.inflate(layoutInflater)
    }
    /**
     * Replaced by the instance passed to create; every method below reads it.
     */
    private var pauta: AssembleiaPauta = AssembleiaPauta()
    /**
     * Id of the currently chosen option, or null while nothing is chosen; the vote button is
     * enabled only when it is non-null.
     */
    private var opcaoVotoId: Int? = null
    private val manager = AssembleiaManager()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh instance opcaoVotoId is still null here, so the button starts disabled; after
        // this it is re-checked only when a row is tapped.
        desabilitarVotar()
        validadarPodeVotar()
        setupAdapter()
        binding.votarButton.setOnClickListener {
            votar()
        }
    }

    private fun setupAdapter(){
        opcaoVotoId = pauta.opcaoVotoId

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // assembleiaItemOpcaoVotos must be non-null or the !! throws. Both callbacks receive a
            // row index: posicao stores that row's option id (null if the row has no
            // assembleiaOpcaoVoto) and re-checks the button, while anexo downloads that row's
            // attachment.
            adapter = AssembleiaVotacaoListAdapter(
                items = pauta.assembleiaItemOpcaoVotos!!,
                opcaoVotoId = opcaoVotoId,
                podeVotar = pauta.podeVotar,
                posicao = {
                    opcaoVotoId = pauta.assembleiaItemOpcaoVotos!![it].assembleiaOpcaoVoto?.idAssembleiaOpcaoVoto
                    desabilitarVotar()
                },
                anexo = {
                    downloadAnexo(pauta.assembleiaItemOpcaoVotos!![it])
                }
            )
        }
    }

    /**
     * Despite its name this both enables and disables: for example, tapping a row whose option id
     * is 7 sets opcaoVotoId to 7 and enables the button, and a null id disables it.
     */
    private fun desabilitarVotar() {
        if (opcaoVotoId == null){
            binding.votarButton.desativar(isSalvar = true)
        } else {
            binding.votarButton.ativar(isSalvar = true)
        }
    }
    private fun validadarPodeVotar() {
        // When voting is allowed the button stays as it is.
        if (pauta.podeVotar) return
        binding.votarButton.visibility = View.GONE
        binding.votarTextView.visibility = View.VISIBLE
        binding.votarTextView.text = getString(R.string.erro_voto_assembleia)
    }
    /**
     * On success the returned base64 is wrapped in an Anexo named after the option's nomeAnexo and
     * opened, so nomeAnexo must be non-null.
     */
    private fun downloadAnexo(opcaoVoto: AssembleiaPautaOpcaoVoto){
        val alerta = Alertas.carregando(requireContext(), getString(R.string.abrindo_anexo))
        manager.downlodOpcaoVoto(
            opcaoVoto = opcaoVoto,
            preExecute = { alerta.show() },
            finished = {
                alerta.dismiss()
            },
            success = {anexoRetorno ->
                val anexo = Anexo(
                    nome = opcaoVoto.nomeAnexo!!,
                    base64 = anexoRetorno.base64
                )
                anexo.abrirAnexo(requireContext(), opcaoVoto.nomeAnexo!!)
            },
            failure = {erro ->
                Alertas.snackAlerta(binding.votarButton, erro)
            }
        )
    }
    /**
     * Both idPauta and the selected opcaoVotoId must be non-null, or the !! throws before any
     * request is made.
     */
    private fun votar(){
        val alerta = Alertas.carregando(requireContext(), getString(R.string.votando_assembleia))
        manager.votar(
            pautaId = pauta.idPauta!!,
            opcaoVotoId = opcaoVotoId!!,
            preExecute = { alerta.show() },
            finished = {
                alerta.dismiss()
            },
            success = {
                Alertas.snackSucesso(binding.votarButton, getString(R.string.voto_sucesso_assembleia))
            },
            failure = {erro ->
                Alertas.snackAlerta(binding.votarButton, erro)
            }
        )
    }

    companion object {
        /**
         * Hands the pauta to a new instance before it is attached, because onViewCreated depends
         * on it.
         */
        fun create(pauta: AssembleiaPauta): AssembleiaPautaVoteFragment {
            return AssembleiaPautaVoteFragment().apply {
                this.pauta = pauta
            }
        }
    }
}
