/*
 * Lists the agenda items of one assembly by title. Tapping a row runs a connection check and then
 * opens AssembleiaPautaActivity with the item and its parent assembly as extras. addItens appends
 * items and redraws all rows, and bound holders are kept out of recycling.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.databinding.RowAssembleiaItemBinding
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.ui.activity.assembleia.AssembleiaPautaActivity

class AssembleiaPautasListAdapter(
    private val assembleia: Assembleia
) : RecyclerView.Adapter<AssembleiaPautasListAdapter.ViewHolder>() {
    /**
     * Rows are appended here by addItens and emptied by removerAll.
     */
    private var itens: MutableList<AssembleiaPauta> = mutableListOf()

    class ViewHolder(val binding: RowAssembleiaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: AssembleiaPauta, assembleia: Assembleia) = with(binding) {
            tituloTextView.text = item.titulo

            assembleiaItemCardView.setOnClickListener {
                if (!NetworkUtils.verificaConexaoMostraAlerta(it)) return@setOnClickListener
                val context = root.context
                val intent = Intent(context, AssembleiaPautaActivity::class.java)
                intent.putExtra("ASSEMBLEIA_PAUTA", item)
                // The parent assembly is sent together with the item, so the screen receives both.
                intent.putExtra("ASSEMBLEIA", assembleia)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowAssembleiaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing its views for other
        // positions while it is bound.
        holder.setIsRecyclable(false)
        holder.bindView(itens[position], assembleia)
    }

    fun addItens(itens: List<AssembleiaPauta>) {
        // Items are appended, not replaced: calling twice with the same list shows each agenda
        // item twice.
        this.itens.addAll(itens)
        notifyDataSetChanged()
    }

    fun removerItens() {
        // Replaces the list with a new one, and the rows refresh on the next notifyDataSetChanged
        // from addItens.
        this.itens = mutableListOf()
    }
}
