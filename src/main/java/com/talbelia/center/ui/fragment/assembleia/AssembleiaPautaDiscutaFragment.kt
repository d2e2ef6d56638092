/*
 * Shows the discussion comments posted on one agenda item and lets the user add a new one.
 * onViewCreated loads the list through AssembleiaManager, then wires the text field so each edit
 * updates the remaining-character counter and the enabled state of the button, and finally
 * connects the button to the save call. The typed text kept in descricao is shared by the counter,
 * the button check and the request body. On a successful save the field is cleared and the list is
 * fetched again. When the assembly is cancelled or finished, the input controls are hidden and
 * only the list stays.
 */
package com.talbelia.center.ui.fragment.assembleia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentAssembleiaDiscutaBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.dp
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.model.AssembleiaPautaDiscuta
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.ui.adapter.AssembleiaDiscutaListViewAdapter
import com.talbelia.center.ui.fragment.BaseFragment

class AssembleiaPautaDiscutaFragment : BaseFragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater on first access, and every later
     * access returns that same binding.
     */
    private val binding: FragmentAssembleiaDiscutaBinding by lazy {
        FragmentAssembleiaDiscutaBinding.inflate(layoutInflater)
    }
    /**
     * Stays an empty AssembleiaPauta unless create replaces it, in which case requests fall back
     * to id 0.
     */
    private var pauta: AssembleiaPauta = AssembleiaPauta()
    /**
     * Must be set through create before setupList runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assembleia: Assembleia
    /**
     * Only feeds the displayed remaining count: with 40 typed characters the counter shows 1000 -
     * 40 = 960.
     */
    private val totalCaracteres = 1000
    private var descricao: String = ""
    /**
     * Remembers the list height from the layout the first time a non-empty list is shown while the
     * assembly is open, so it can be restored after being shrunk.
     */
    private var alturaListaOriginal: Int? = null

    companion object {
        fun create(
            pauta: AssembleiaPauta,
            assembleia: Assembleia
        ): AssembleiaPautaDiscutaFragment {
            val fragment = AssembleiaPautaDiscutaFragment()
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
        // validarButtonComentar runs after setupEditText while descricao is still empty, so the
        // button starts disabled.
        getDiscutas()
        setupEditText()
        validarButtonComentar()
        binding.apply {
            comentarButton.setOnClickListener { comentar() }
        }
    }

    private fun getDiscutas() {
        // Callbacks in order: show progress, hide progress, pass the loaded list to setupList, and
        // on failure call setupList with no list, which is handled like an empty result.
        AssembleiaManager().getDiscutas(
            pauta.idPauta ?: 0,
            { binding.progressbarLinearLayout.visibility = View.VISIBLE },
            { binding.progressbarLinearLayout.visibility = View.GONE },
            { setupList(it) }) {
            setupList()
        }
    }

    private fun setupList(assembleiaItemDiscutas: List<AssembleiaPautaDiscuta>? = null) {
        // Closed assembly: read-only mode with the input, button and counter hidden.
        if (assembleia.cancelada || assembleia.isFinalizada()) {
            binding.apply {
                listView.visibility = View.VISIBLE
                descricaoEditText.visibility = View.GONE
                comentarButton.visibility = View.GONE
                includeCaracter.caracterLayout.visibility = View.GONE
                // With nothing to show, the no-result panel appears and no adapter is set.
                if (assembleiaItemDiscutas.isNullOrEmpty()) {
                    includeSemResultado.semResultadoFramelayout.visibility = View.VISIBLE
                    return
                }
                listView.adapter = AssembleiaDiscutaListViewAdapter(assembleiaItemDiscutas)
            }
            return
        }
        // Open assembly with no comments returns before touching the list's visibility or height.
        if (assembleiaItemDiscutas.isNullOrEmpty()) {
            return
        }
        binding.listView.visibility = View.VISIBLE
        binding.listView.adapter = AssembleiaDiscutaListViewAdapter(assembleiaItemDiscutas)
        if (alturaListaOriginal == null) {
            alturaListaOriginal = binding.listView.layoutParams.height
        }
        // Fewer than 3 items get 80 per item before the dp extension, e.g. 2 items give 160; 3 or
        // more restore the saved height.
        if (assembleiaItemDiscutas.size < 3) {
            val tamanho = assembleiaItemDiscutas.size * 80
            binding.listView.layoutParams.height = tamanho.dp
        } else {
            binding.listView.layoutParams.height = alturaListaOriginal ?: binding.listView.layoutParams.height
        }
        // Changing layoutParams in place does not relayout the view by itself.
        binding.listView.requestLayout()
    }

    private fun setupEditText() {
        binding.apply {
            // The counter starts at the full 1000.
            includeCaracter.caracterTextView.text = totalCaracteres.toString()
            descricaoEditText.afterTextChanged {
                descricao = it
                setarValorCaracteres()
                validarButtonComentar()
            }
        }
    }

    private fun setarValorCaracteres() {
        val valorCaracteres = totalCaracteres - descricao.length
        binding.includeCaracter.caracterTextView.text = valorCaracteres.toString()
    }

    private fun validarButtonComentar() {
        // Only a zero-length text disables the button; whitespace-only text still enables it.
        if (descricao.isEmpty()) {
            binding.comentarButton.desativar(true)
        } else {
            binding.comentarButton.ativar(true)
        }
    }

    private fun comentar() {
        val progress =
            Alertas.carregando(requireContext(), getString(R.string.salvando_comentario))
        // The request carries only the text and a new AssembleiaPauta holding just idPauta.
        val discuta = AssembleiaPautaDiscuta(
            descricao = descricao,
            pauta = AssembleiaPauta(pauta.idPauta)
        )
        AssembleiaManager().saveDiscuta(
            discuta,
            preExecute = { progress.show() },
            finished = { progress.dismiss() },
            success = {
                esconderTeclado()
                binding.descricaoEditText.setText("")
                getDiscutas()
                Alertas.snackSucesso(
                    binding.comentarButton,
                    getString(R.string.comentario_sucesso)
                )
            },
            failure = { Alertas.snackAlerta(binding.comentarButton, it) }
        )
    }
}
