/*
 * Lists PessoaAgenda entries as cards that show a full name and one unit line, and greys the
 * selected card. The item field is a preselected person. The first bind of the matching row greys
 * it, and then item is reset to idPessoa 0 so the highlight does not return on later binds. A tap
 * passes the position to posicao, rebinds all other rows so they turn white, and greys the tapped
 * row directly.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowPessoaBinding
import com.talbelia.center.enums.SituacaoUnidade
import com.talbelia.center.model.PessoaAgenda
import org.apache.commons.collections4.CollectionUtils

class AgendamentoEdicaoSolicitanteListAdapter(
    private val itens: List<PessoaAgenda>,
    private var item: PessoaAgenda,
    private val posicao: (posicaoSelecionada: Int) -> Unit = {},
) : RecyclerView.Adapter<AgendamentoEdicaoSolicitanteListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPessoaBinding.inflate(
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
        val element = itens[position]

        holder.bindView(element) { habilitarMarcacaoDaLista(holder, position) }

        // With item.idPessoa 7, the first bound row whose idPessoa is 7 turns grey. After that,
        // item's id is 0 and this branch never runs again.
        if (item.idPessoa != 0) {
            if (item.idPessoa == element.idPessoa) {
                holder.setBackgroundGreyItem()
                item = PessoaAgenda()
                item.idPessoa = 0
            }
        }
    }

    // The other rows go back to white through rebinding, since bindView resets them. The tapped
    // row is not notified, so it keeps the grey set on the last line.
    private fun habilitarMarcacaoDaLista(holder: ViewHolder, position: Int) {
        posicao(position)
        for (i in 0 until itens.size) {
            if (position != i) notifyItemChanged(i)
        }
        holder.configuraRowSelecionada(true)
    }

    class ViewHolder(val binding: RowPessoaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: PessoaAgenda, posicao: () -> Unit = {}) {

            configuraRowSelecionada(false)

            binding.nomeTextView.text = "${item.nome} ${item.sobrenome}"
            setarResidencia(item)
            binding.cardView.setOnClickListener { posicao() }
        }

        /**
         * The detail line is hidden when pessoaUnidades is null or empty. For units [A, B
         * residence, C], the loop writes A, then writes B and returns, so B is shown. With no
         * residence unit, the last unit's text remains. The !! throws when a unit or its division
         * is null.
         */
        private fun setarResidencia(item: PessoaAgenda) {
            if (CollectionUtils.isEmpty(item.pessoaUnidades)) {
                binding.dadosTextView.visibility = View.GONE
            } else {
                binding.dadosTextView.visibility = View.VISIBLE
            }
            // orEmpty makes a null list loop zero times, which matches the hidden text view set
            // above.
            item.pessoaUnidades.orEmpty().forEach {
                if (SituacaoUnidade.RESIDENCIA == it.unidade?.situacao) {
                    binding.dadosTextView.text = "${it.unidade?.divisao!!.nome} - ${it.unidade?.nome}"
                    return
                }
                binding.dadosTextView.text = "${it.unidade?.divisao!!.nome} - ${it.unidade?.nome}"
            }
        }

        fun configuraRowSelecionada(checked: Boolean) {
            if (checked) setBackgroundGreyItem()
            else setBackgroundWhiteItem()
        }

        fun setBackgroundGreyItem() {
            val cardView = binding.cardView
            cardView.setBackgroundColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.md_grey_300
                )
            )
        }

        private fun setBackgroundWhiteItem() {
            val cardView = binding.cardView
            cardView.setBackgroundColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.white
                )
            )
        }
    }
}
