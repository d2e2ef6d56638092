/*
 * Lets the user write a reply to a ticket (a Chamado) and pushes the edited RespostaChamado to a
 * delegate after every change. create stores the ticket, seeds a reply from it and keeps the
 * delegate. onViewCreated then hides the public check and the status spinner according to the
 * ticket's flags and wires the remaining widgets. Each edit, click or status pick runs
 * atualizaValores, which copies the visible widgets into the reply and hands it to the delegate.
 * esconderCampos must run before the other setup steps, because they read the hidden flags it
 * sets.
 */
package com.talbelia.center.ui.fragment.chamadoAbas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.talbelia.center.databinding.FragmentChamadoRespostaBinding
import com.talbelia.center.enums.StatusChamado
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.interfaces.RespostaChamadoDelegate
import com.talbelia.center.model.Chamado
import com.talbelia.center.model.RespostaChamado
import com.talbelia.center.ui.adapter.StatusChamadoAdapter

class ChamadoRespostaFragment : Fragment() {

    /**
     * Inflated on first access with the fragment's own layoutInflater, and this same root is what
     * onCreateView returns.
     */
    private val binding by lazy { FragmentChamadoRespostaBinding.inflate(layoutInflater) }
    private var respostaChamadoDelegate: RespostaChamadoDelegate? = null
    private var chamado: Chamado? = null
    private var respostaChamado: RespostaChamado? = null
    /**
     * Holds the last status picked in the spinner; it is written into the reply only while the
     * spinner is visible.
     */
    private var statusChamado: StatusChamado = StatusChamado.NOVA
    /**
     * Set by esconderCampos; later steps read these flags to skip hidden widgets, both when
     * filling them and when copying them back.
     */
    private var checkPublicoEscondido = false
    private var spinnerStatusEscondido = false
    private val totalCaracteres = 1000

    companion object {
        /**
         * Must set chamado before setRespostaChamado runs, because that method dereferences
         * chamado with !!.
         */
        fun create(chamado: Chamado, response: RespostaChamadoDelegate): ChamadoRespostaFragment {
            return ChamadoRespostaFragment().apply {
                this.chamado = chamado
                setRespostaChamado()
                respostaChamadoDelegate = response
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        esconderCampos()
        setValores()
        setupSpinner()
        setupEditText()
        // Starts the counter at the full limit before any typing; setarValorCaracteres then shows
        // the limit minus the text length, e.g. 1000 - 250 = 750.
        binding.includeCaracteresRestantes.caracterTextView.text = totalCaracteres.toString()
    }

    private fun esconderCampos() {
        esconderCheckPublico()
        esconderSpinnerStatus()
    }

    private fun esconderCheckPublico() {
        chamado?.let {
            // The public check stays visible only for a ticket update.
            if (!it.isChamadoUpdate) {
                binding.respostaPublicoCheck.visibility = View.GONE
                checkPublicoEscondido = true
            }
        }
    }

    private fun esconderSpinnerStatus() {
        chamado?.let {
            // Status can only be changed when editing resolved tickets is allowed
            if (!it.editarChamadoResolvido || !it.isChamadoUpdate && !it.chamadoResolvidoAutor) {
                binding.respostaStatusTextView.visibility = View.GONE
                binding.chamadoRespostaSpinner.visibility = View.GONE
                spinnerStatusEscondido = true
            }
        }
    }

    private fun setValores() {
        if (!checkPublicoEscondido) {
            // Only reached when the check is shown, i.e. isChamadoUpdate; does nothing if create
            // was skipped and throws if publico is null.
            respostaChamado?.let { binding.respostaPublicoCheck.isChecked = it.publico!! }
        }
    }

    private fun setupSpinner() {
        if (spinnerStatusEscondido) {
            return
        }
        requireContext().also {
            val adapter = StatusChamadoAdapter(it, statusChamadoValue())
            binding.chamadoRespostaSpinner.adapter = adapter.adapter
        }
        chamado?.let {
            if (it.isChamadoUpdate) {
                // Selects by ordinal; on an update the adapter got StatusChamado.values(), so
                // positions match enum ordinals.
                val status = chamado!!.status!!
                binding.chamadoRespostaSpinner.setSelection(StatusChamado.toEnum(status).ordinal)
            }
        }
        binding.chamadoRespostaSpinner.onItemSelectedListener = object :AdapterView.OnItemSelectedListener
        {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                adapterView?.also {
                    // Stores the chosen status and pushes the reply to the delegate at once.
                    statusChamado = it.adapter.getItem(i) as StatusChamado
                    atualizaValores()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    private fun statusChamadoValue(): Array<StatusChamado> = chamado?.let {
        // An update offers every status, otherwise only valuesAutor(); with no ticket all values
        // are offered.
        if (it.isChamadoUpdate) StatusChamado.values() else  StatusChamado.valuesAutor()
    } ?: StatusChamado.values()

    private fun setupEditText() {
        binding.chamadoRespostaEditText.apply {
            // Each text change updates the model, notifies the delegate and refreshes the
            // remaining-character counter.
            afterTextChanged {
                atualizaValores()
                setarValorCaracteres(it)
            }
        }
        if (!checkPublicoEscondido) {
            binding.respostaPublicoCheck.apply {
                setOnClickListener {
                    atualizaValores()
                }
            }
        }
    }

    private fun atualizaValores() {
        setNovosValores()
        // The delegate receives the same reply instance every time, mutated in place.
        respostaChamado?.also { respChamado ->
            respostaChamadoDelegate?.atualizaChamado(respChamado)
        }
    }

    private fun setarValorCaracteres(descricao: String) {
        val valor = totalCaracteres - descricao.length
        binding.includeCaracteresRestantes.caracterTextView.text = valor.toString()
    }

    private fun setNovosValores() {
        // Only fields with visible widgets are overwritten; hidden ones keep the values seeded in
        // setRespostaChamado.
        respostaChamado?.apply {
            if (!checkPublicoEscondido) {
                publico = binding.respostaPublicoCheck.isChecked
            }
            if (!spinnerStatusEscondido) {
                status = statusChamado.name
            }
            descricao = binding.chamadoRespostaEditText.text.toString()
        }
    }

    private fun setRespostaChamado() {
        // Seeds publico, ticket id and status from the ticket; descricao is filled later from the
        // text field.
        respostaChamado = RespostaChamado()
        respostaChamado?.apply {
            publico = chamado!!.publico
            chamadoId = chamado!!.idChamado
            status = chamado!!.status
        }
    }
}
