/*
 * Shows a fixed list of RespostaChamado as history rows: onCreateViewHolder inflates one
 * RowChamadoHistoricoBinding per holder, and onBindViewHolder passes the item at each position to
 * ViewHolder.bindView, which fills that row. The adapter has no method that changes the list after
 * construction.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowChamadoHistoricoBinding
import com.talbelia.center.enums.StatusChamado
import com.talbelia.center.model.RespostaChamado

/**
 * The answers of an occurrence, in the order the server sent them.
 */
class ChamadoHistoricoListAdapter(private val itens: List<RespostaChamado>) :
    RecyclerView.Adapter<ChamadoHistoricoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RowChamadoHistoricoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(itens[position])
    }

    class ViewHolder(private val binding: RowChamadoHistoricoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: RespostaChamado) = binding.run {
            rowChamadoHistoricoNome.text = item.nomeApresentar
            rowChamadoHistoricoData.text = item.data
            // A null status leaves the text empty; otherwise StatusChamado.toEnumNome turns the
            // code into its label.
            rowChamadoHistoricoStatus.text = item.status?.let { StatusChamado.toEnumNome(it) }
            rowChamadoHistoricoDescricao.text = item.descricao
        }
    }
}
