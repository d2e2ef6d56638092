/*
 * Shows the title, responsible person and description of one agenda item, plus its attachments
 * when there are any. Both fields are set through create before the view is created, and
 * onViewCreated copies them into the views in one pass with no network call. Tapping an attachment
 * opens it through the attachment model itself.
 */
package com.talbelia.center.ui.fragment.assembleia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talbelia.center.databinding.FragmentEntendaAssembleiaBinding
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.ui.adapter.PautaAnexosListAdapter

class AssembleiaPautaEntendaFragment : Fragment() {

    private val binding: FragmentEntendaAssembleiaBinding by lazy {
        FragmentEntendaAssembleiaBinding.inflate(layoutInflater)
    }
    private var pauta: AssembleiaPauta = AssembleiaPauta()
    /**
     * Set by create but not read anywhere in this class.
     */
    private lateinit var assembleia: Assembleia

    companion object {
        fun create(
            pauta: AssembleiaPauta,
            assembleia: Assembleia
        ): AssembleiaPautaEntendaFragment {
            val fragment = AssembleiaPautaEntendaFragment()
            fragment.pauta = pauta
            fragment.assembleia = assembleia
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descricaoTextView.text = pauta.descricao
        binding.responsavelTextView.text = pauta.nomeResponsavel
        binding.tituloTextView.text = pauta.titulo
        when {
            // A null or empty attachment list hides the whole attachments section.
            pauta.anexos.isNullOrEmpty() -> {
                binding.anexosLinearLayout.visibility = View.GONE
            }
            else -> {
                val list = pauta.anexos!!
                // The click callback receives a position, which is used to look the attachment
                // back up in pauta.anexos.
                binding.anexosRecyclerView.adapter = PautaAnexosListAdapter(list) {
                    val anexo = pauta.anexos!![it]
                    // Attachments without a name are ignored when tapped.
                    anexo.nome?.let { nome -> anexo.abrirAnexo(requireContext(), nome) }
                }
            }
        }
    }

}
