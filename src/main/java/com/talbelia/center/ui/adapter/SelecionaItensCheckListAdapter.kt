/*
 * Base for single-choice lists whose subclasses supply the row count and each row's text. A tap
 * calls posicao with the row position, asks every other row to rebind (which draws it unselected)
 * and then marks the tapped row. With desabilitarCheck, the radio icon is hidden and selection
 * shows as a grey or white card instead. A non-null nome highlights the first bound row with that
 * text, once.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowSelecaoItensCheckBoxBinding
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.extension.corPrincipal

abstract class SelecionaItensCheckListAdapter(
    open val posicao: (Int) -> Unit = { },
    private val desabilitarCheck: Boolean = false,
    private var nome: String? = null
) : RecyclerView.Adapter<SelecionaItensCheckListAdapter.ViewHolder>() {

    abstract fun getSize(): Int

    abstract fun getText(posicao: Int): String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RowSelecaoItensCheckBoxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        desabilitarCheck
    )

    override fun getItemCount(): Int = getSize()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getText(position)) {
            habilitarCheckDaLista(holder, position)
        }
        // nome is cleared after its first match, so a rebind or a later row with the same text is
        // not highlighted again.
        if (nome == getText(position)) {
            holder.setBackgroundGreyItem()
            nome = null
        }
    }

    private fun habilitarCheckDaLista(holder: ViewHolder, position: Int) {
        posicao.invoke(position)
        // The tapped position is skipped in the notifications, because a rebind through bindView
        // would reset the selected state set on its holder after the loop.
        for (x in 0 until getSize()) {
            holder.configuraRowSelecionada(false)
            if (position != x) notifyItemChanged(x)
        }
        holder.configuraRowSelecionada(true)
    }

    class ViewHolder(
        val binding: RowSelecaoItensCheckBoxBinding,
        val desabilitarCheck: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(text: String?, posicao: () -> Unit = {}) {
            // Every bind starts unselected, so only a tap or the nome match marks a row.
            configuraRowSelecionada(false)
            binding.rowTextView.text = text
            binding.rowCardView.setOnClickListener {
                posicao.invoke()
            }
        }

        fun configuraRowSelecionada(isSelecionada: Boolean) {
            if (desabilitarCheck) {
                binding.rowImageView.visibility = View.GONE
                configuraCardRowSelecionado(isSelecionada)
            } else {
                if (isSelecionada) binding.rowImageView.setImageResource(R.drawable.ic_radio_checked)
                else binding.rowImageView.setImageResource(R.drawable.ic_radio_not_checked)
            }
        }

        private fun configuraCardRowSelecionado(isSelecionada: Boolean) {
            if (isSelecionada) setBackgroundGreyItem()
            else setBackgroundWhiteItem()
        }

        /**
         * Gives a flat, square card tinted from corPrincipal through colorWithAlpha. It is used
         * for the selected row and for the nome match.
         */
        fun setBackgroundGreyItem() {
            binding.rowCardView.elevation = 0f
            binding.rowCardView.radius = 0f
            binding.rowCardView.setCardBackgroundColor(
                binding.rowCardView.context.corPrincipal().colorWithAlpha(12f)
            )
        }

        /**
         * Restores the raised, rounded white card of an unselected row when desabilitarCheck is
         * set.
         */
        fun setBackgroundWhiteItem() {
            binding.rowCardView.elevation = 1f
            binding.rowCardView.radius = 4f
            binding.rowCardView.setCardBackgroundColor(
                ContextCompat.getColor(binding.rowCardView.context, R.color.white)
            )
        }
    }
}
