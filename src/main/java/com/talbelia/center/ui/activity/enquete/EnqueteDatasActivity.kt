/*
 * Handles the poll's start and end date step. Each calendar icon opens a date dialog whose result
 * is written both to its text field and to the shared `enquete`. Both text fields are required by
 * the base class before it advances to `EnqueteOpcoesVotosActivity`.
 */
package com.talbelia.center.ui.activity.enquete

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityEnqueteDatasBinding
import com.talbelia.center.helper.DataCalendarioHelper

class EnqueteDatasActivity : EnquetePorEtapa<ActivityEnqueteDatasBinding>(ActivityEnqueteDatasBinding::inflate) {

    private lateinit var dataInicioEditText: TextInputEditText
    private lateinit var dataFimEditText: TextInputEditText
    private lateinit var dataInicioImageView: ImageView
    private lateinit var dataFimImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inicializarComponents()
    }

    /**
     * Views are cached in `lateinit` fields here, so they must not be read before `onCreate` has
     * run this.
     */
    private fun inicializarComponents() {
        dataInicioEditText = binding.dataInicio.dataInicioEditText
        dataFimEditText = binding.dataFim.dataFimEditText
        dataInicioImageView = binding.dataInicio.dataInicioImageView
        dataFimImageView = binding.dataFim.dataFimImageView

        dataInicioImageView.setOnClickListener { selecionaDataInicio() }

        dataFimImageView.setOnClickListener { selecionaDataFim() }
    }

    private fun selecionaDataInicio() {
        val hint = getString(R.string.data_inicio)
        // The third argument is an empty string here, while the end-date dialog receives the
        // chosen start date.
        DataCalendarioHelper.showDataDialog(this, hint, "", true) {
            dataInicioEditText.setText(it)
            // The text field drives required-field validation and `enquete` holds the value, so
            // both must be set.
            enquete.dataInicio = it
        }
    }

    private fun selecionaDataFim() {
        val hint = getString(R.string.data_fim)
        DataCalendarioHelper.showDataDialog(
            this, hint, dataInicioEditText.text.toString(),
            true) {
                dataFimEditText.setText(it)
                enquete.dataFim = it
        }
    }

    override val button: FloatingActionButton get() = binding.includeAvancar.avancarButton

    override val proximaClasse: Class<*>
        get() = EnqueteOpcoesVotosActivity::class.java

    override fun setCamposObrigatorios() {
        // These are the same fields the dialogs fill, so a date counts as given only after a
        // dialog sets it.
        editTexts = arrayListOf<EditText>(binding.dataInicio.dataInicioEditText, binding.dataFim.dataFimEditText)
    }

    override val animationTextViews: Array<TextView> get() =
        arrayOf(binding.tituloTextView)

}
