/*
 * Shows the result of one poll. onCreate sets up the toolbar and then calls visualizar, which asks
 * EnqueteManager for the result of the id taken from the intent and shows a loading dialog while
 * the request runs. On success, setupResultado stores the poll, fills the title and the list, and
 * draws the pie chart. Each tap on the chart flips isInside and redraws it with the labels inside
 * or outside. The button that opens the voters dialog appears only when Enquete.iscriar() is true.
 */
package com.talbelia.center.ui.activity.enquete

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityResultadoVotoEnqueteBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Enquete
import com.talbelia.center.model.ResultadoOpcaoVoto
import com.talbelia.center.network.enquete.EnqueteManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.ResultadosVotoListViewAdapter
import com.talbelia.center.viewModel.EnquetePessoaResultadoDialog
import ir.mahozad.android.PieChart

class EnqueteResultadoVotoActivity :
    BaseBindingActivity<ActivityResultadoVotoEnqueteBinding>(ActivityResultadoVotoEnqueteBinding::inflate) {
    private val manger: EnqueteManager by lazy { EnqueteManager() }
    private val pieChart: PieChart by lazy { binding.chart.pieChart }
    private var enquete = Enquete()
    private var isInside = true
    /**
     * Falls back to 0 when the intent carries no ENQUETE_ID extra.
     */
    private val idEnquete by lazy { intent.getIntExtra("ENQUETE_ID", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        visualizar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarResultado)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.resultado_enquete)
        }
        // When iscriar is false the voters button stays hidden and gets no listener.
        if (Enquete.iscriar().not()) {
            return
        }
        binding.toolbar.relativeLayout.visibility = View.VISIBLE
        binding.toolbar.imageView.setOnClickListener {
            setupListPessoaResultado()
        }
    }

    private fun setupListPessoaResultado() {
        // Uses the votos of the most recently loaded poll, which is still the empty Enquete if the
        // tap comes before any result arrives.
        EnquetePessoaResultadoDialog(context, R.string.votos_enquete, enquete.votos)
    }

    private fun visualizar() {
        // The content stays hidden until a result arrives, so with no connection the screen shows
        // only the toolbar.
        binding.linear.visibility = View.GONE
        if (naoPossuiConexao()) return

        this.manger.resultado(
            idEnquete = idEnquete,
            preExecute = { loading.show() },
            finished = { loading.dismiss() },
            success = { setupResultado(it) },
            failure = { Alertas.alerta(this, it) }
        )
    }

    private fun setupResultado(enquete: Enquete) {
        // The poll is kept in the field because later chart redraws and the voters dialog read it
        // from there.
        this.enquete = enquete
        binding.linear.visibility = View.VISIBLE
        binding.tituloTextView.text = enquete.titulo
        binding.listView.adapter = ResultadosVotoListViewAdapter(enquete.resultados)
        pieChart.setOnClickListener {
            isInside = isInside.not()
            setupChart()
        }
        setupChart()
    }

    private fun setupChart() {
        // Options with null or zero votes get no slice. If no option is left, the chart is swapped
        // for the no-votes text.
        val resultados = enquete.resultados.filter {
            it.quantidadeVotos != null && it.quantidadeVotos != 0
        }
        if (resultados.isEmpty()) {
            binding.chart.pieChart.visibility = View.GONE
            binding.semVotosTextView.visibility = View.VISIBLE
            return
        }

        pieChart.labelType = getTypeLabels().first
        pieChart.labelsColor = getTypeLabels().second
        pieChart.slices = getSlices(resultados)
    }

    private fun getTypeLabels(): Pair<PieChart.LabelType, Int> {
        return if (isInside) PieChart.LabelType.INSIDE to Color.WHITE else PieChart.LabelType.OUTSIDE to Color.BLACK
    }

    private fun getSlices(resultados: List<ResultadoOpcaoVoto>): ArrayList<PieChart.Slice> {
        val total = 100.0
        val totalVotos = resultados.sumOf { it.quantidadeVotos?.toDouble() ?: 0.0 }
        // Each value works out to votes / totalVotos. For example, with 3 and 1 votes, totalVotos
        // is 4 and valueOndLength is 25, so the slices get 3*25/100 = 0.75 and 0.25.
        val valueOndLength = total / totalVotos

        val slices = ArrayList<PieChart.Slice>()
        for (resultado in resultados) {
            // The !! relies on the filter in setupChart, which leaves only non-null counts.
            val value = ((resultado.quantidadeVotos!! * valueOndLength) / total).toFloat()
            val label = resultado.descricao ?: ""
            // Sorteia cores até obter uma que ainda não foi usada em outra fatia
            var color = generateRandomColor()
            // Colors are drawn again on every redraw, so the slices change color each time the
            // label position is toggled.
            while (slices.any { it.color == color }) {
                color = generateRandomColor()
            }
            slices.add(PieChart.Slice(value, color, label = label))
        }
        return slices
    }
}
