/*
 * Shows common areas as cards, each with its name and an icon picked from the area's icon number
 * and tinted with corPrincipal(). Tapping a card runs a connection check, and if it passes, opens
 * AgendaAreaComumActivity with the AreaComum under the "AREA_COMUM" extra. addItens replaces the
 * whole list and redraws it.
 */
package com.talbelia.center.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.R
import com.talbelia.center.databinding.RowAreaComumBinding
import com.talbelia.center.extension.corPrincipal
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setDrawableFilter
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.AreaComum
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumActivity

class AreaComumListAdapter :
    RecyclerView.Adapter<AreaComumListAdapter.ViewHolder>() {
    /**
     * addItens stores the caller's list reference as it is, with no copy or append.
     */
    private var itens: List<AreaComum> = listOf()

    class ViewHolder(val binding: RowAreaComumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: AreaComum) = with(binding) {
            val context = root.context
            rowAreaComumNome.text = item.nome

            rowAreaComumCardView.setOnClickListener {
                abrirAgendaAreaComum(item)
            }

            setIcon(this, item, context)
        }

        // Resolves the drawable by name at run time: an iconeId of 3 looks up "ic_area_comum_3" in
        // the app's own package, and getIdentifier returns 0 when no such drawable exists. The
        // found id replaces ic_area_comum_1 only when resultFalse() on it is false. A null iconeId
        // keeps ic_area_comum_1.
        private fun setIcon(
            binding: RowAreaComumBinding,
            item: AreaComum,
            context: Context
        ) {
            var iconDrawable = R.drawable.ic_area_comum_1
            item.iconeId?.let {
                val id = context.resources.getIdentifier(
                    "ic_area_comum_$it",
                    "drawable",
                    context.packageName
                )
                if (!id.resultFalse())
                    iconDrawable = id
            }
            // The chosen drawable goes to setDrawableFilter together with corPrincipal(), so every
            // icon uses the same colour whatever its source.
            binding.rowAreaComumIcon.setDrawableFilter(
                context.getDrawable(iconDrawable),
                context.corPrincipal()
            )
        }

        private fun abrirAgendaAreaComum(areaComum: AreaComum) {
            // When the connection check returns false, the tap ends here and no screen opens.
            if (!NetworkUtils.verificaConexaoMostraAlerta(binding.root)) return
            val context = binding.root.context
            val intent = Intent(context, AgendaAreaComumActivity::class.java)
            // AreaComum must be Parcelable or Serializable for this putExtra overload, and the
            // opened activity reads it back under the same key.
            intent.putExtra("AREA_COMUM", areaComum)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowAreaComumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(itens[position])
    }

    fun addItens(itens: List<AreaComum>) {
        this.itens = itens
        // Every row is redrawn, because the whole list may have changed.
        notifyDataSetChanged()
    }

    fun removerItens() {
        // The data is emptied here, and the shown rows change on the next notify, such as the one
        // in addItens.
        this.itens = listOf()
    }

}
