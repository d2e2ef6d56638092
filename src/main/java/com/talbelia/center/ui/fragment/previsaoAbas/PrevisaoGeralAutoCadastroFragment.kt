/*
 * Second step of visitor self-registration: it shows the general options, which are notice on
 * arrival, entering accompanied and the common area, and writes each change back into one
 * AutoCadastroVisitante. create must be used, because autoCadastroVisitante and delegate are
 * lateinit. onViewCreated first fills the switches from the model, then builds the area adapter
 * around the current area id and starts the asynchronous area fetch. After that it attaches the
 * switch listeners and pushes the current state once. Every switch toggle or area choice mutates
 * the shared model and then hands that same instance to delegate.
 */
package com.talbelia.center.ui.fragment.previsaoAbas

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentPrevisaoGeralBinding
import com.talbelia.center.extension.arredondar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.interfaces.AmbienteDelegate
import com.talbelia.center.model.Area
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.network.areaPessoaLogada.AreaManger
import com.talbelia.center.ui.adapter.AmbienteListAdpter
import com.talbelia.center.ui.fragment.BaseBindingFragment

class PrevisaoGeralAutoCadastroFragment: BaseBindingFragment<FragmentPrevisaoGeralBinding>(FragmentPrevisaoGeralBinding::inflate) {

    companion object{
        fun create(autoCadastroVisitante: AutoCadastroVisitante, delegate: (autoCadastro: AutoCadastroVisitante) -> Unit): PrevisaoGeralAutoCadastroFragment{

            val item = PrevisaoGeralAutoCadastroFragment()
            item.autoCadastroVisitante = autoCadastroVisitante
            // Copied once at creation; it picks the type label and is passed on to
            // VisitanteHelper.
            item.isPrestadorServico = autoCadastroVisitante.prestador
            item.delegate = delegate

            return item
        }
    }

    private lateinit var autoCadastroVisitante: AutoCadastroVisitante
    private lateinit var delegate : (autoCadastro: AutoCadastroVisitante) -> Unit
    var isPrestadorServico = false
    /**
     * 0 means no area chosen yet; setupRecyclerView reconciles it with the model's idArea.
     */
    var areaComumId = 0
    var adapter : AmbienteListAdpter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            linearGeralPerguntas.arredondar()
        }

        setupPrevisaoVisita(binding)
        setupRecyclerView(binding)
        getAmbientes(binding)
        // Listeners are attached only after setupPrevisaoVisita has set the initial checked
        // states, so those setChecked calls do not fire atualizaValores.
        setupSwitch(binding)
        // Sends the initial state once, even if the user changes nothing.
        atualizaValores()
    }

    private fun setupPrevisaoVisita(binding: FragmentPrevisaoGeralBinding) {
        binding.apply {
            previsaoEnviarChaveVirtual.visibility = View.GONE
            prestadorTipoTextView.setText(if (isPrestadorServico) R.string.tipo_prestador else R.string.visita)
            autoCadastroVisitante.apply {
                previsaoInterfornar.setChecked(isInformarChegada)
                previsaoPodeEntrarAcompanhado.setChecked(isAcompanhado)
            }
        }
    }

    private fun setupSwitch(binding: FragmentPrevisaoGeralBinding){
        VisitanteHelper().desabilitarCamposInstruAcesso(interfonar = binding.previsaoInterfornar, entrarAcompanhado = binding.previsaoPodeEntrarAcompanhado, isPrestador = isPrestadorServico)
        binding.apply {
            previsaoInterfornar.setOnCheckedChangeListener { _, isChecked ->
                autoCadastroVisitante.isInformarChegada = isChecked
                atualizaValores()
            }
            previsaoPodeEntrarAcompanhado.setOnCheckedChangeListener { _, bool ->
                autoCadastroVisitante.isAcompanhado = bool
                atualizaValores()
            }
        }
    }

    private fun setupRecyclerView(binding: FragmentPrevisaoGeralBinding) {
        // Example: with areaComumId 0 and idArea 5, areaComumId becomes 5; if idArea is null it
        // stays 0. A nonzero areaComumId instead overwrites the model's idArea.
        if (areaComumId == 0){
            autoCadastroVisitante.idArea?.let {
                areaComumId = it
            }
        }
        else{
            autoCadastroVisitante.idArea = areaComumId
        }

        // Without a context, adapter stays null, and the areas later passed to setupAreas are
        // dropped.
        context?.let { context ->
            adapter = AmbienteListAdpter(idAreaSelecionada = areaComumId, delegate = object : AmbienteDelegate {
                // Keeps the model and areaComumId in step, then notifies delegate.
                override fun trocaDeAmbiente(id: Int) {
                    autoCadastroVisitante.idArea = id
                    areaComumId = id
                    atualizaValores()
                }
            })
            binding.apply {
                geralListaVisitante.layoutManager = LinearLayoutManager(context)
                geralListaVisitante.adapter = adapter
            }
        }
    }

    private fun getAmbientes(binding: FragmentPrevisaoGeralBinding) {
        // The callbacks can arrive after the view is gone, so both of them check isAdded and view
        // before touching the UI.
        AreaManger().get(
            success = {
                setupAreas(it)
            },
            failure = { erro ->
                if (isAdded && view !=  null){
                    Alertas.snackErro(this@PrevisaoGeralAutoCadastroFragment.binding.root, erro)
                }
            }
        )
    }

    private fun setupAreas(areas: List<Area>) {
        if (isAdded && view != null) {
            adapter?.addItens(areas)
        }
    }

    private fun atualizaValores(){
        // delegate always receives the same mutable instance, not a copy.
        delegate.invoke(autoCadastroVisitante)
    }

}
