/*
 * Shows document categories as horizontal rows inflated from RowCategoriaHorizontalBinding.
 * onBindViewHolder hands the item at each position to its ViewHolder along with a click callback
 * that reports that position through posicao. bindView paints the name text and the icon in the
 * category's cor_2 and fills the card with the same colour at alpha 15.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowCategoriaHorizontalBinding
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.extension.setColor
import com.talbelia.center.model.CategoriaDocumentos

class CategoriaDocumentosListAdapter (private var itens: MutableList<CategoriaDocumentos>,
                                      val posicao: (Int) -> Unit = {}) : RecyclerView.Adapter<CategoriaDocumentosListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCategoriaHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoriaDocumentos = itens[position]
        holder.bindView(categoriaDocumentos) {
            posicao(position)
        }
    }

    class ViewHolder(val binding: RowCategoriaHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: CategoriaDocumentos,
                     posicao: () -> Unit = {}) {

            // One value drives all three colours, so changing cor_2 recolours the text, the icon
            // and the card together.
            val cor2 = item.cor_2

            binding.nomeCategoriaTextView.text = item.nome
            binding.nomeCategoriaTextView.setTextColor(cor2)

            binding.categoriaDocumentosImageView.setColorFilter(cor2)

            binding.rowCategoriaDocumentosCardView.setColor(cor2.colorWithAlpha(15F))

            // With the default posicao the click is still registered but does nothing.
            binding.rowCategoriaDocumentosCardView.setOnClickListener { posicao() }
        }
    }
}
