/*
 * Holds the occurrences that arrive page by page: addItens appends a page and removerItens empties
 * the list. onCreateViewHolder inflates one RowChamadoBinding per holder, and onBindViewHolder
 * passes the item at each position to ViewHolder.bindView, which fills the row and sets the tap
 * that opens ChamadoActivity.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowChamadoBinding
import com.talbelia.center.enums.StatusChamado
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Chamado
import com.talbelia.center.ui.activity.chamado.ChamadoActivity

/**
 * Occurrence list, filled page by page; a tap opens the occurrence.
 */
class ChamadoListAdapter : RecyclerView.Adapter<ChamadoListAdapter.ViewHolder>() {

    private var itens = mutableListOf<Chamado>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RowChamadoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(itens[position])
    }

    fun addItens(itens: List<Chamado>) {
        // The old size is where the new page starts, so it is read before addAll. For example, 20
        // rows plus 10 new ones notify positions 20 to 29.
        val position = this.itens.size
        this.itens.addAll(itens)
        notifyItemRangeInserted(position, itens.size)
    }

    fun removerItens() {
        // A new empty list replaces the old one, so every row is invalidated with
        // notifyDataSetChanged instead of a ranged removal.
        itens = mutableListOf()
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: RowChamadoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: Chamado) = binding.run {
            rowChamadoAssunto.text = item.assunto
            rowChamadoData.text = item.data
            rowChamadoNomeApresentar.text = item.nomeApresentar
            rowChamadoStatus.text = item.status?.let { StatusChamado.toEnumNome(it) }
            // The attachment icon takes no space when the occurrence has no attachment.
            rowChamadoAnexoImageView.visibility = if (item.possuiAnexo) View.VISIBLE else View.GONE
            rowChamadoCardView.setOnClickListener { abrirChamado(item) }
        }

        private fun abrirChamado(chamado: Chamado) {
            // Offline, an alert is shown and nothing opens.
            if (!NetworkUtils.verificaConexaoMostraAlerta(itemView)) return

            val intent = Intent(itemView.context, ChamadoActivity::class.java)
            // A null id is sent as 0.
            intent.putExtra("CHAMADO_ID", chamado.idChamado ?: 0)
            itemView.context.startActivity(intent)
        }
    }
}
