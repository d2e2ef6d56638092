/*
 * Lists Periodo time slots as cards that show start and end hours, and greys the selected card.
 * The item field holds a preselected period that highlights its matching row only on that row's
 * first bind. A tap reports the position through posicao, rebinds every other row so it turns
 * white, and greys the tapped row.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowAreaComumHorarioBinding
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.Periodo

class AgendamentoEdicaoHorarioListAdapter(
    private val itens: List<Periodo>,
    private var item: Periodo,
    private val posicao: (posicaoSelecionada: Int) -> Unit = {}
) :
    RecyclerView.Adapter<AgendamentoEdicaoHorarioListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowAreaComumHorarioBinding.inflate(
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
        val element = itens[position]

        holder.bindView(element) { habilitarMarcacaoDaLista(holder, position) }

        // One-shot highlight. For example, with item.idPeriodo 5, the row whose idPeriodo is 5
        // turns grey and item is reset to id 0. Every later bind then skips this check, so
        // scrolling back does not re-grey that row.
        if (item.idPeriodo != 0) {
            if (item.idPeriodo == element.idPeriodo) {
                holder.setBackgroundGreyItem()
                item = Periodo()
                item.idPeriodo = 0
            }
        }
    }

    // notifyItemChanged makes each other row rebind, and bindView starts by turning it white. The
    // tapped row is not notified, so the grey set below stays on it.
    private fun habilitarMarcacaoDaLista(holder: ViewHolder, position: Int) {
        posicao(position)
        for (i in 0 until itens.size) {
            if (position != i) notifyItemChanged(i)
        }
        holder.configuraRowSelecionada(true)
    }

    class ViewHolder(
        private val binding: RowAreaComumHorarioBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: Periodo, posicao: () -> Unit = {}) {

            // Starts white because this holder may still carry grey from a row it showed before.
            configuraRowSelecionada(false)

            binding.rowAgendaHorarioNome.text = getTextHorario(item)
            binding.rowAgendaHorarioCardView.setOnClickListener { posicao() }
        }

        fun configuraRowSelecionada(checked: Boolean) {
            if (checked) setBackgroundGreyItem()
            else setBackgroundWhiteItem()
        }

        fun setBackgroundGreyItem() {
            val cardView = binding.rowAgendaHorarioCardView
            cardView.setBackgroundColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.md_grey_300
                )
            )
        }

        private fun setBackgroundWhiteItem() {
            val cardView = binding.rowAgendaHorarioCardView
            cardView.setBackgroundColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.white
                )
            )
        }

        private fun getTextHorario(item: Periodo): String {
            val hora = arrayOf(
                AgendaAreaComumValidacoes.incluirFormatoHora(item.horaInicio),
                AgendaAreaComumValidacoes.incluirFormatoHora(item.horaFim)
            )
            // The format string takes the two formatted hours as its arguments, start first and
            // end second.
            return String.format(itemView.context.getString(R.string.das_hora_inicio_as_hora_fim), *hora)
        }
    }
}
