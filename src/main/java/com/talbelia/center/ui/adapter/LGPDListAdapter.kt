/*
 * Shows LGPDAceite records in a RecyclerView, each row displaying the record's data text. Tapping
 * a row opens LGPDAceiteVisualizarActivity with the record's idAceite as the LGPD_ID extra.
 * addItens appends records and refreshes the whole list, while removerItens swaps in a new empty
 * list without notifying the RecyclerView.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.databinding.RowLgpdAceiteBinding
import com.talbelia.center.model.LGPDAceite
import com.talbelia.center.ui.activity.lgpd.LGPDAceiteVisualizarActivity

class LGPDListAdapter : RecyclerView.Adapter<LGPDListAdapter.ViewHolder>() {

    private var list: MutableList<LGPDAceite> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LGPDListAdapter.ViewHolder {
        val binding = RowLgpdAceiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LGPDListAdapter.ViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int = list.size

    fun addItens(lgpdList: List<LGPDAceite>) {
        list.addAll(lgpdList)
        notifyDataSetChanged()
    }

    fun removerItens() {
        list = mutableListOf()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position reports its own view type, so a holder bound at one position is never offered
     * for another.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class ViewHolder(private val binding: RowLgpdAceiteBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(position: Int) {

            // Reads the outer adapter's list, which is why ViewHolder is declared inner.
            val lgpd = list[position]
            binding.run {
                rowDataTextView.text = lgpd.data
                rowLGPDCardView.setOnClickListener {
                    openActivity(lgpd.idAceite)
                }
            }
        }

        private fun openActivity(lgpdId: Int?) {
            // A null idAceite makes the tap do nothing; otherwise this inside run is the id.
            lgpdId?.run {
                val showRadio = Intent(binding.root.context, LGPDAceiteVisualizarActivity::class.java)
                showRadio.putExtra("LGPD_ID", this)
                binding.root.context.startActivity(showRadio)
            }
        }
    }
}
