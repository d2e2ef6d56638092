/*
 * Lists a poll's options as rows. The caller learns the chosen index through posicao and the
 * tapped attachment index through anexo. When desabilitar is true each row shows a check icon and
 * is tappable: a tap reports the index, redraws the other rows as unchecked and checks the tapped
 * one. An initial option passed as any is checked on the first bind of the row with the same id.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.R
import com.talbelia.center.databinding.RowCheckEnqueteVotacaoBinding
import com.talbelia.center.model.EnqueteOpcaoVoto

class EnqueteVotacaoListAdapter(
    private val items: List<EnqueteOpcaoVoto>,
    private var any: EnqueteOpcaoVoto?,
    private val desabilitar: Boolean,
    private val posicao: (Int) -> Unit = {},
    private val anexo: (Int) -> Unit = {}
): RecyclerView.Adapter<EnqueteVotacaoListAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowCheckEnqueteVotacaoBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindView(enquete: EnqueteOpcaoVoto,
                     desabilitar: Boolean,
                     posicao: () -> Unit = {},
                     anexo: () -> Unit = {}) {
            binding.rowTextView.text = enquete.descricao
            binding.rowAnexoImageView.visibility = View.VISIBLE
            binding.rowAnexoLinearLayout.setOnClickListener {
                anexo.invoke()
            }
            validarButtonAnexo(enquete.anexo?.isNotEmpty() == true)
            // With desabilitar false the check icon is hidden and no card click is set, so rows
            // only display options and attachments.
            if (!desabilitar) {
                binding.rowImageView.visibility = View.GONE
                return
            }
            configuraRowSelecionada(false)
            binding.rowCardView.setOnClickListener { posicao.invoke() }
        }

        private fun validarButtonAnexo(habilitar: Boolean) {
            if (habilitar) {
                binding.rowAnexoImageView.visibility = View.VISIBLE
                return
            }
            binding.rowAnexoImageView.visibility = View.GONE
        }

        fun configuraRowSelecionada(checked: Boolean) {
            if (checked) {
                binding.rowImageView.setImageResource(R.drawable.ic_check_yes)
                return
            }
            binding.rowImageView.setImageResource(R.drawable.ic_check_not)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCheckEnqueteVotacaoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items[position], desabilitar,
            posicao = {
                habilitarCheckDaLista(holder, position)
            }, anexo = {
                anexo.invoke(position)
            }
        )
        setupObjEnqueteOpcaoVoto(holder, position)
    }

    private fun setupObjEnqueteOpcaoVoto(holder: ViewHolder, position: Int) {
        any?.let {
            // Clearing any after the first match stops later rebinds of that row, including those
            // from notifyItemChanged, from checking it and reporting it again.
            if (it.idEnqueteOpVoto == items[position].idEnqueteOpVoto) {
                holder.configuraRowSelecionada(true)
                posicao.invoke(position)
                any = null
            }
        }
    }

    private fun habilitarCheckDaLista(holder: ViewHolder, position: Int) {
        posicao.invoke(position)

        // Desabilitando os outros checks da lista
        for (i in 0 until items.size) {
            if (position == i) continue
            notifyItemChanged(i)
        }
        holder.configuraRowSelecionada(true)
    }
}
