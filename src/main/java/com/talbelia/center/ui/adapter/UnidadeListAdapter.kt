/*
 * Shows a fixed list of Unidade items as RecyclerView rows: each row is inflated from
 * RowUnidadeBinding and filled with bloco, nome and the situacao name, and tapping its card opens
 * UnidadeActivity with that Unidade attached as an intent extra.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowUnidadeBinding
import com.talbelia.center.model.Unidade
import com.talbelia.center.ui.activity.UnidadeActivity

/**
 * The adapter never changes this list, so the row count always equals unidades.size.
 */
class UnidadeListAdapter(private val unidades: List<Unidade>) : RecyclerView.Adapter<UnidadeListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowUnidadeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val unidade = unidades[position]

        holder.bindView(unidade)
    }

    override fun getItemCount(): Int {
        return unidades.size
    }

    inner class ViewHolder(private val binding: RowUnidadeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(unidade: Unidade) {
            with(binding) {

                rowUnidadeBloco.text = unidade.bloco
                rowUnidadeApartamento.text = unidade.nome
                // situacao must be non-null; otherwise the !! throws a NullPointerException while
                // the row is being bound.
                rowUnidadeTipo.text = unidade.situacao!!.nome

                binding.cardView.setOnClickListener {
                    val intent = Intent(binding.root.context, UnidadeActivity::class.java)
                    // UnidadeActivity has to read the item back under this same UNIDADE_PARCELABLE
                    // key.
                    intent.putExtra("UNIDADE_PARCELABLE", unidade)

                    binding.root.context.startActivity(intent)
                }
            }
        }
    }
}
