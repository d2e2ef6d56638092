/*
 * Shows a fixed list of Periodo values as tappable rows, each showing the period's start and end
 * times in one formatted string. The list is set at construction and never changes here. Tapping a
 * row's card passes that row's Periodo to the periodo callback, which does nothing by default.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowAreaComumHorarioBinding
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.Periodo

class AgendamentoHorarioListAdapter(
    private val itens: List<Periodo>,
    val periodo: (Periodo) -> Unit = {}
) : RecyclerView.Adapter<AgendamentoHorarioListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowAreaComumHorarioBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The lambda forwards the holder's click to the adapter's periodo callback, carrying the
        // item bound at this position.
        holder.bindView(itens[position]) { periodo(it) }
    }

    class ViewHolder(private val binding: RowAreaComumHorarioBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: Periodo, periodo: (Periodo) -> Unit = {}) {
            binding.rowAgendaHorarioNome.text = item.getTextHorario()

            binding.rowAgendaHorarioCardView.setOnClickListener { periodo(item) }
        }

        private fun Periodo.getTextHorario(): String {
            // Both times pass through incluirFormatoHora and then fill, in order, the two
            // placeholders of the das_hora_inicio_as_hora_fim string, which is read from the row's
            // own context.
            return String.format(
                itemView.context.getString(R.string.das_hora_inicio_as_hora_fim),
                AgendaAreaComumValidacoes.incluirFormatoHora(horaInicio),
                AgendaAreaComumValidacoes.incluirFormatoHora(horaFim)
            )
        }
    }
}
