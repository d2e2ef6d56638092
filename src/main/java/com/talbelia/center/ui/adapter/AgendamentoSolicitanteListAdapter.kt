/*
 * Shows a filterable list of PessoaAgenda people, each row with the full name, photo and one unit
 * line. The tapped person goes to the pessoa callback. filterList clears and refills the very list
 * passed to the constructor and then redraws every row. The caller's list object is changed as
 * well.
 */
package com.talbelia.center.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowPessoaBinding
import com.talbelia.center.enums.SituacaoUnidade
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.PessoaAgenda
import org.apache.commons.collections4.CollectionUtils

class AgendamentoSolicitanteListAdapter(
    private val itens: MutableList<PessoaAgenda>,
    val pessoa: (PessoaAgenda) -> Unit = {}
) : RecyclerView.Adapter<AgendamentoSolicitanteListAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filteredList: List<PessoaAgenda>) {
        // filteredList must be a different object from itens: clearing first would empty both, and
        // nothing would then be added back.
        this.itens.clear()
        this.itens.addAll(filteredList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPessoaBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(itens[position]) { pessoa(it) }
    }

    class ViewHolder(private val binding: RowPessoaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: PessoaAgenda, pessoa: (PessoaAgenda) -> Unit = {}) {
            with(binding) {
                // If either part is null, the string template writes the word null into the name.
                nomeTextView.text = "${item.nome} ${item.sobrenome}"
                setarResidencia(this, item)

                cardView.setOnClickListener { pessoa(item) }
                VisitanteHelper.setFoto(fotoImageView, item.foto)
            }
        }

        // Shows the residence unit if there is one, otherwise the last unit of the list
        private fun setarResidencia(binding: RowPessoaBinding, item: PessoaAgenda) {
            val pessoaUnidades = item.pessoaUnidades
            // CollectionUtils.isEmpty treats both null and empty as empty and hides the line. The
            // line is made visible again below because a recycled row may have been hidden.
            if (CollectionUtils.isEmpty(pessoaUnidades)) {
                binding.dadosTextView.visibility = View.GONE
                return
            }
            binding.dadosTextView.visibility = View.VISIBLE

            // Each unit overwrites the text, so without a RESIDENCIA unit the last one stays. The
            // return leaves at the first RESIDENCIA unit. A null unidade or divisao throws at the
            // !! operator.
            pessoaUnidades?.forEach {
                if (SituacaoUnidade.RESIDENCIA == it.unidade?.situacao) {
                    binding.dadosTextView.text = "${it.unidade?.divisao!!.nome} - ${it.unidade?.nome}"
                    return
                }
                binding.dadosTextView.text = "${it.unidade?.divisao!!.nome} - ${it.unidade?.nome}"
            }
        }
    }
}
