/*
 * Shows the vote options of an assembly agenda item as a single-choice list with check icons. Each
 * bind first resets the row to unchecked, then checks it if it matches the preselected
 * opcaoVotoId. That id is cleared after the first match, so the preselection applies only once.
 * Tapping a row, which works only when podeVotar is true, reports its position, rebinds every
 * other row to clear its check, and checks the tapped row. Tapping the attachment area reports the
 * position to anexo.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowCheckEnqueteVotacaoBinding
import com.talbelia.center.extension.desativar
import com.talbelia.center.model.AssembleiaPautaOpcaoVoto

/**
 * opcaoVotoId is the option to preselect and becomes null once a row matches it. posicao receives
 * the chosen position, both for the preselected row and for taps.
 */
class AssembleiaVotacaoListAdapter(
    private val items: List<AssembleiaPautaOpcaoVoto>,
    private var opcaoVotoId: Int?,
    private var podeVotar: Boolean,
    private val posicao: (Int) -> Unit = {},
    private val anexo: (Int) -> Unit = {},
) : RecyclerView.Adapter<AssembleiaVotacaoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCheckEnqueteVotacaoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder takes the value of podeVotar when it is created and keeps it.
        return ViewHolder(binding, podeVotar)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(
            item = items[position],
            posicao = { habilitarCheckDaLista(holder, position) },
            anexo = { anexo.invoke(position) }
        )
        // This runs after bindView, so a preselection check overrides the unchecked state that
        // bindView sets.
        setupObjEnqueteOpcaoVoto(holder, position)
    }

    private fun setupObjEnqueteOpcaoVoto(
        holder: ViewHolder,
        position: Int
    ) {
        opcaoVotoId?.also { votoId ->
            items[position].assembleiaOpcaoVoto?.idAssembleiaOpcaoVoto?.also { opcaoVotoId ->
                if (votoId == opcaoVotoId) {
                    holder.configuraRowSelecionada(checked = true)
                    posicao.invoke(position)
                    // Clearing it means later rebinds, such as those triggered by
                    // habilitarCheckDaLista, neither re-check this row nor call posicao again.
                    this.opcaoVotoId = null
                }
            }
        }
    }

    private fun habilitarCheckDaLista(
        holder: ViewHolder,
        position: Int
    ) {
        posicao.invoke(position)

        (0 until items.size).forEach { item ->
            if (position != item) {
                notifyItemChanged(item)
            }
        }

        holder.configuraRowSelecionada(checked = true)
    }

    class ViewHolder(
        val binding: RowCheckEnqueteVotacaoBinding,
        private val podeVotar: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(
            item: AssembleiaPautaOpcaoVoto,
            posicao: () -> Unit = {},
            anexo: () -> Unit = {},
        ) {

            binding.rowTextView.text = item.assembleiaOpcaoVoto?.descricao

            binding.rowAnexoImageView.setVisibility(View.VISIBLE)

            // The attachment click works whether or not podeVotar is true.
            binding.rowAnexoLinearLayout.setOnClickListener {
                anexo.invoke()
            }

            // This decides whether the icon shown above stays visible, based on whether nomeAnexo
            // has text.
            validarButtonAnexo(!item.nomeAnexo.isNullOrEmpty())

            configuraRowSelecionada(checked = false)

            binding.rowCardView.setOnClickListener {
                if (podeVotar) {
                    posicao.invoke()
                }
            }

        }

        private fun validarButtonAnexo(anexo: Boolean) {
            if (anexo) {
                binding.rowAnexoImageView.setVisibility(View.VISIBLE)
            } else {
                binding.rowAnexoImageView.setVisibility(View.GONE)
            }
        }

        fun configuraRowSelecionada(
            checked: Boolean
        ) {
            binding.rowImageView.apply {
                if (checked) {
                    setImageResource(R.drawable.ic_check_yes)
                } else {
                    setImageResource(R.drawable.ic_check_not)
                }
                // desativar is applied on every call when voting is not allowed, for both the
                // checked and the unchecked icon.
                if (!podeVotar) {
                    desativar()
                }
            }
        }
    }
}
