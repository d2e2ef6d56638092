/*
 * Shows the general tab of a visit forecast: three switches for arrival notice, accompanied entry
 * and virtual key, plus a list of areas to choose from. The shared PrevisaoVisita is first copied
 * into the views. After that, each switch or area change writes back into that same object and
 * hands it to the PrevisaoVisitaDelegate through atualizaPrevisao. Areas come from AreaManger and
 * are added to the adapter built in setupRecyclerView, so that adapter has to exist before
 * getAmbientes runs.
 */
package com.talbelia.center.ui.fragment.previsaoAbas

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentPrevisaoGeralBinding
import com.talbelia.center.extension.arredondar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.AmbienteDelegate
import com.talbelia.center.interfaces.PrevisaoVisitaDelegate
import com.talbelia.center.model.Area
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.ValidaDadosPrevisaoVisita
import com.talbelia.center.network.areaPessoaLogada.AreaManger
import com.talbelia.center.ui.adapter.AmbienteListAdpter
import com.talbelia.center.ui.fragment.BaseBindingFragment

class PrevisaoGeralFragment : BaseBindingFragment<FragmentPrevisaoGeralBinding>(FragmentPrevisaoGeralBinding::inflate) {

    companion object {
        /**
         * Fills previsaoVisita on a new instance; since that field is lateinit, the view setup
         * throws if it was never assigned.
         */
        fun create(previsaoVisita: PrevisaoVisita, isPrestadorServico: Boolean, response: PrevisaoVisitaDelegate): PrevisaoGeralFragment {
            PrevisaoGeralFragment().apply {
                this.previsaoVisita = previsaoVisita
                this.isPrestadorServico = isPrestadorServico
                this.response = response
                return this
            }
        }
    }

    lateinit var previsaoVisita: PrevisaoVisita
    var isPrestadorServico = false
    var response: PrevisaoVisitaDelegate? = null
    var adapter: AmbienteListAdpter? = null
    /**
     * Chosen area id, where 0 means none yet; it lives on the fragment, so a recreated view
     * applies the last choice to the visit again.
     */
    var areaComumId = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            linearGeralPerguntas.arredondar()
            // Switch states are loaded before setupSwitch adds its listeners, so filling them
            // sends no updates; the single atualizaValores call at the end sends the initial
            // state.
            setupPrevisaoVisita(this)
            setupRecyclerView(this)
            getAmbientes(this)
            setupSwitch(this)
            atualizaValores()
        }
    }

    private fun setupPrevisaoVisita(binding: FragmentPrevisaoGeralBinding) {
        binding.prestadorTipoTextView.text = if (isPrestadorServico) getString(R.string.tipo_prestador) else getString(R.string.visita)

        // When the profile does not enable the virtual key, that switch is hidden, but its checked
        // state is still copied from the visit below.
        Perfil.getPerfilAtual().let { perfilAtual ->
            if (!perfilAtual.isHabilitarChaveVirtual) binding.previsaoEnviarChaveVirtual.visibility = View.GONE
        }

        binding.run {
            previsaoVisita.let { visita ->
                previsaoInterfornar.isChecked = visita.isInformarChegada
                previsaoPodeEntrarAcompanhado.isChecked = visita.isAcompanhado
                previsaoEnviarChaveVirtual.isChecked = visita.isEnviarChaveVirtual
            }
        }
    }

    private fun setupSwitch(binding: FragmentPrevisaoGeralBinding) {
        ValidaDadosPrevisaoVisita(requireContext(), previsaoVisita).desabilitarCamposInstruAcesso(
            binding.previsaoInterfornar, binding.previsaoPodeEntrarAcompanhado
        )

        binding.run {
            previsaoEnviarChaveVirtual.setOnCheckedChangeListener { _, isChecked ->
                previsaoVisita.isEnviarChaveVirtual = isChecked
                atualizaValores()
            }

            previsaoInterfornar.setOnCheckedChangeListener { _, isChecked ->
                previsaoVisita.isInformarChegada = isChecked
                atualizaValores()
            }

            previsaoPodeEntrarAcompanhado.setOnCheckedChangeListener { _, isChecked ->
                previsaoVisita.isAcompanhado = isChecked
                atualizaValores()
            }
        }
    }

    private fun setupRecyclerView(binding: FragmentPrevisaoGeralBinding) {
        // Without a chosen area, start from the visit's area; otherwise apply the chosen one to the visit
        if (areaComumId == 0) {
            // Example: a visit in area 5 with no choice yet sets areaComumId to 5; a visit with no
            // area leaves it at 0, and the adapter is built with 0.
            previsaoVisita.area?.idArea?.let { areaComumId = it }
        } else {
            previsaoVisita.idArea = areaComumId
        }
        // Without a context no adapter is made, and setupAreas then drops the loaded areas.
        context?.let { context ->
            adapter = AmbienteListAdpter(areaComumId, object : AmbienteDelegate {
                // Keeps the visit and areaComumId in step so a recreated view restores this
                // choice, then notifies the delegate.
                override fun trocaDeAmbiente(novoId: Int) {
                    previsaoVisita.idArea = novoId
                    areaComumId = novoId
                    response?.atualizaPrevisao(previsaoVisita)
                }
            })
            binding.geralListaVisitante.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PrevisaoGeralFragment.adapter
            }
        }
    }

    private fun getAmbientes(binding: FragmentPrevisaoGeralBinding) {
        AreaManger().get(
            success = {
                setupAreas(it)
            },
            failure = {
                if (isAdded && view != null) {
                    // The guard stops the error from being shown once the view is gone.
                    Alertas.snackErro(this@PrevisaoGeralFragment.binding.root, it)
                }
            })
    }

    private fun setupAreas(list: List<Area>) {
        // Results that arrive after the view is destroyed are ignored.
        if (isAdded && view != null) {
            adapter?.addItens(list)
        }
    }

    private fun atualizaValores() {
        response?.atualizaPrevisao(previsaoVisita)
    }
}
