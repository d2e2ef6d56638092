/*
 * Loads the vote results of one agenda item and lists them with a color per option. onViewCreated
 * shows the item title, then getResultados requests the results with progress shown while loading.
 * A non-empty result gets colors and goes to the list adapter; an empty result or a failure swaps
 * the results area for the no-voting panel, and a failure also shows its message.
 */
package com.talbelia.center.ui.fragment.assembleia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talbelia.center.databinding.FragmentResultadoAssembleiaBinding
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.model.ResultadoOpcaoVoto
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.ui.activity.enquete.generateRandomColor
import com.talbelia.center.ui.adapter.ResultadosAssembleiaVotoListViewAdapter

class AssembleiaPautaResultadoFragment : Fragment() {

    private val binding: FragmentResultadoAssembleiaBinding by lazy {
        FragmentResultadoAssembleiaBinding.inflate(layoutInflater)
    }
    /**
     * Only create sets it; otherwise the title is empty and the request uses id 0.
     */
    private var pauta: AssembleiaPauta = AssembleiaPauta()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nomePautaTextView.text = pauta.titulo
        getResultados()
    }

    private fun getResultados() {
        AssembleiaManager().getResultados(
            pauta.idPauta ?: 0,
            { binding.progressbarLinearLayout.visibility = View.VISIBLE },
            { binding.progressbarLinearLayout.visibility = View.GONE },
            {
                // An empty success is treated like having no votes at all.
                if (it.isEmpty()) {
                    mostrarTextoSemLista()
                } else {
                    for (item in it) {
                        // Colors come from generateRandomColor on every load, so they are assigned
                        // anew each time this view loads results.
                        item.color = generateRandomColor()
                    }
                    ResultadoOpcaoVoto.getListTraducao(it)
                    // The adapter receives the list returned by
                    // ResultadoOpcaoVoto.getListTraducao, not the raw results.
                    binding.listView.adapter =
                        ResultadosAssembleiaVotoListViewAdapter(ResultadoOpcaoVoto.getListTraducao(it))
                }
            },
            {
                mostrarTextoSemLista()
                // The failure text is written into centroTextView after switching panels.
                binding.centroTextView.text = it
            }
        )
    }

    private fun mostrarTextoSemLista() {
        // Shared by the empty-result and failure paths: hides the results and shows the no-voting
        // layout.
        binding.resultadoLinearLayout.visibility = View.GONE
        binding.semVotacaoLinearLayout.visibility = View.VISIBLE
    }

    companion object {
        fun create(pauta: AssembleiaPauta): AssembleiaPautaResultadoFragment {
            val fragment = AssembleiaPautaResultadoFragment()
            fragment.pauta = pauta
            return fragment
        }
    }
}
