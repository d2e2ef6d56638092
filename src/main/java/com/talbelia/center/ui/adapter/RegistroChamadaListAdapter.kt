/*
 * Holds the call log entries that arrive page by page: addItens appends a page at the end and
 * removerItens empties the list. Each bound row shows the intercom name, the date, and whether the
 * call was answered, with its duration.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowRegistroChamadaBinding
import com.talbelia.center.model.RegistroChamada

/**
 * The call log, filled page by page. Rows are read-only.
 */
class RegistroChamadaListAdapter : RecyclerView.Adapter<RegistroChamadaListAdapter.ViewHolder>() {

    private var itens = mutableListOf<RegistroChamada>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RowRegistroChamadaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(itens[position])
    }

    fun addItens(itens: List<RegistroChamada>) {
        // Read before addAll, this is the first new position. For example, 40 rows plus 20 new
        // ones notify positions 40 to 59.
        val position = this.itens.size
        this.itens.addAll(itens)
        notifyItemRangeInserted(position, itens.size)
    }

    fun removerItens() {
        itens = mutableListOf()
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: RowRegistroChamadaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: RegistroChamada) = binding.run {
            val context = root.context
            // Without an intercom name the extension is shown; if both are null, the text is
            // empty.
            rowRegistroChamadaNomeTextView.text = item.nomeInterfone ?: item.ramal
            rowRegistroChamadaDataTextView.text = item.dataAsString
            // Duration as m:ss, e.g. 75 seconds gives 1:15.
            val segundos = item.duracao ?: 0
            // Unanswered calls show a fixed text with no duration. For answered calls, a null
            // duration counts as 0 seconds, which gives 0 minutes and 0 seconds.
            rowRegistroChamadaStatusTextView.text = if (item.atendida)
                context.getString(R.string.registro_chamada_atendida, segundos / 60, segundos % 60)
            else context.getString(R.string.registro_chamada_nao_atendida)
        }
    }
}
