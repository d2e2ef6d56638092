/*
 * Turns a mixed list of GrupoPessoa, Divisao, Unidade and Pessoa objects into rows that show a
 * description, and reports taps through two callbacks. onBindViewHolder maps each element to a
 * RecadoItemSelecione and hands it to ViewHolder.bindView together with the adapter's callbacks.
 * With isPessoa set, rows show no check icon and a tap passes the item id to listenerId. Otherwise
 * each tap flips the row's selection, reports it through trocaStatus and redraws the check icon.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowRecadoSelecaoItensBinding
import com.talbelia.center.extension.setGone
import com.talbelia.center.model.Divisao
import com.talbelia.center.model.GrupoPessoa
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.RecadoItemSelecione
import com.talbelia.center.model.Unidade

class RecadoSelecionaItensListAdapter(
    private val itens: List<Any>,
    private val isPessoa: Boolean = false,
    val listenerId: (Int) -> Unit = { },
    val trocaStatus: (Boolean, Int) -> Unit = { _: Boolean, _: Int -> }
) : RecyclerView.Adapter<RecadoSelecionaItensListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RowRecadoSelecaoItensBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount(): Int = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(
            itens[position].run {
                // Each element is tried against the four types with safe casts. An element of none
                // of them yields a RecadoItemSelecione with whatever defaults that class sets.
                val item = RecadoItemSelecione()
                (this as? GrupoPessoa)?.run {
                    // nome must be non-null here and for Divisao, or the !! throws during binding.
                    item.descricao = nome!!
                    item.idItem = idGrupoPessoa
                }
                (this as? Divisao)?.run {
                    item.descricao = nome!!
                    item.idItem = idDivisao
                }
                (this as? Unidade)?.run {
                    // A Unidade with nome "A" and bloco "2" reads "A - 2". A null part prints as
                    // "null".
                    item.descricao = "$nome - $bloco"
                    item.idItem = idUnidade
                }
                (this as? Pessoa)?.run {
                    item.descricao = Pessoa.nomeSobrenome(this)
                    item.idItem = idPessoa
                }
                item
            }, isPessoa,
            {      pos, isAdiciona ->
                trocaStatus(pos, isAdiciona)
            },
            {
                listenerId(it)
            })
    }

    override fun getItemId(position: Int): Long = position.toLong()

    // Every position gets its own view type, so RecyclerView only reuses a holder for the same
    // position, and the selection stored in each holder stays tied to one item.
    override fun getItemViewType(position: Int): Int = position

    class ViewHolder(
        private val binding: RowRecadoSelecaoItensBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Selection state of this row, kept across binds together with its icon
        private var isSelecionada = false

        fun bindView(
            item: RecadoItemSelecione, isPessoa: Boolean = false,
            trocaStatus: (Boolean, Int) -> Unit = { _: Boolean, _: Int -> },
            listenerId: (Int) -> Unit = { }
        ) {
            if (isPessoa) binding.rowRecadoSelecionaItemImageView.setGone()
            binding.rowRecadoSelecionaItemTextView.text = item.descricao
            binding.rowRecadoSelecionaItemCardView.setOnClickListener {
                if (isPessoa) {
                    // Every item's idItem must be non-null on both branches, or the !! throws on
                    // tap.
                    listenerId.invoke(item.idItem!!)
                } else {
                    // Selection lives in the holder, so a rebind keeps it in step with the icon.
                    isSelecionada = !isSelecionada
                    trocaStatus(isSelecionada, item.idItem!!)
                    configuraRowSelecionada(isSelecionada)
                }
            }
        }

        /**
         * Swaps the icon between the checked and unchecked drawables. It runs only after a tap and
         * never inside bindView.
         */
        private fun configuraRowSelecionada(isSelecionada: Boolean) {
            if (isSelecionada) binding.rowRecadoSelecionaItemImageView.setImageResource(R.drawable.ic_check_yes)
            else binding.rowRecadoSelecionaItemImageView.setImageResource(R.drawable.ic_check_not)
        }
    }
}
