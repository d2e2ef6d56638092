/*
 * Edits an Enquete's title, description, start and end dates and who may vote, writing each change
 * into the held instance and handing it straight to the delegate callback. It must be built
 * through create, which sets both enquete and delegate before any view exists; the listeners call
 * delegate and would fail if it were unset. On view creation the fields are filled from the
 * enquete, then text listeners are attached, and the remaining-character counter is refreshed on
 * each description change.
 */
package com.talbelia.center.ui.fragment.enquete

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentEnqueteAssuntoBinding
import com.talbelia.center.enums.EnqueteVotoEnum
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.model.Enquete
import com.talbelia.center.ui.adapter.SpinnerAdapter

class EnqueteAssuntoFragment : Fragment() {
    /**
     * Inflated on first access and then kept, so every onCreateView call returns the same root
     * view.
     */
    private val binding by lazy { FragmentEnqueteAssuntoBinding.inflate(layoutInflater) }
    /**
     * Set only by create; any listener that fires on an instance made another way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: (Enquete) -> Unit

    private var enquete = Enquete()

    private lateinit var dataInicioEditText: TextInputEditText
    private lateinit var dataFimEditText: TextInputEditText
    private lateinit var dataInicioImageView: ImageView
    private lateinit var dataFimImageView: ImageView

    private val totalCaracteres = 3000

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inicializarComponents()
        setupEditText()
        // Shows the full limit first so a null description still displays 3000;
        // setarValorCaracteres overwrites it when text exists.
        binding.includeCaracter.caracterTextView.setText("$totalCaracteres")
        setarValorCaracteres()
    }

    private fun inicializarComponents() {
        dataInicioEditText = binding.dataInicio.dataInicioEditText
        dataFimEditText = binding.dataFim.dataFimEditText
        dataInicioImageView = binding.dataInicio.dataInicioImageView
        dataFimImageView = binding.dataFim.dataFimImageView

        dataInicioImageView.setOnClickListener { selecionaDataInicio() }
        dataFimImageView.setOnClickListener { selecionaDataFim() }

        // Runs before setupEditText attaches the text listeners, so prefilling the fields happens
        // before any text callback is in place.
        setValores()
        setSpinner()
    }

    private fun selecionaDataInicio() = DataCalendarioHelper.showDataDialog(
        requireContext(),
        getString(R.string.data_inicio),
        "",
        true
    ) { data: String? ->
        dataInicioEditText.setText(data)
        enquete.dataInicio = data
        delegate(enquete)
    }

    /**
     * Passes the current start-date text to the dialog, where the start picker passes an empty
     * string.
     */
    private fun selecionaDataFim() = DataCalendarioHelper.showDataDialog(
        requireContext(),
        getString(R.string.data_fim),
        dataInicioEditText.text.toString(),
        true
    ) { data: String? ->
        dataFimEditText.setText(data)
        enquete.dataFim = data
        delegate(enquete)
    }

    private fun setValores() {
        binding.tituloEditText.setText(enquete.titulo)
        dataInicioEditText.setText(enquete.dataInicio)
        dataFimEditText.setText(enquete.dataFim)
        // The description is held as HTML and rendered to styled text for editing.
        binding.descricaoEditText.setText(Html.fromHtml(enquete.descricao))
    }

    private fun setupEditText() {
        binding.tituloEditText.afterTextChanged {
            enquete.titulo = it
            delegate(enquete)
        }

        binding.descricaoEditText.afterTextChanged {
            enquete.descricao = it
            delegate(enquete)
            setarValorCaracteres()
        }
    }

    // Shows how many characters are still available for the description
    private fun setarValorCaracteres() {
        // Left unchanged when the description is null; for a 120-character text the counter reads
        // 3000 - 120 = 2880.
        enquete.descricao?.let {
            binding.includeCaracter.caracterTextView.setText(
                (totalCaracteres - it.length).toString()
            )
        }
    }

    private fun setSpinner() {
        binding.quemPodeVotarSpinner.also {
            val list = EnqueteVotoEnum.values().toList()
            val spinnerAdapter = SpinnerAdapter(requireContext(), list, false)
            spinnerAdapter.setupSpinner(it) { parent, position ->
                enquete.quemPodeVotar = parent?.adapter?.getItem(position.toInt()) as EnqueteVotoEnum
                delegate(enquete)
            }

            // Relies on setupSpinner having installed an ArrayAdapter of the enum, then selects
            // the enquete's current value; getPosition returns -1 if that value is absent.
            val spinnerAdapter1 = it.adapter as ArrayAdapter<EnqueteVotoEnum>
            val item = spinnerAdapter1.getPosition(enquete.quemPodeVotar)
            it.setSelection(item)
        }
    }

    companion object {
        fun create(enquete: Enquete, delegate: (Enquete) -> Unit) =
            EnqueteAssuntoFragment().apply {
                this.enquete = enquete
                this.delegate = delegate
            }
    }
}
