/*
 * Lists poll voting options as swipeable cards, each showing the description and, only when the
 * option has an attachment, an image icon. The adapter never changes the list it receives.
 * onBindViewHolder wraps the constructor callbacks with the row's position, and the holder calls
 * them on edit taps or after a confirmed delete, leaving the actual removal to the caller.
 */
package com.talbelia.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowOpcaoVotoEnqueteBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.EnqueteOpcaoVoto

/**
 * Both callbacks default to no-ops, so a caller can pass only the ones it needs.
 */
class OpcaoVotoEnqueteListAdapter(
    private val enquetes: List<EnqueteOpcaoVoto>,
    val removidoSucesso: (position: Int) -> Unit = {},
    val editar: (position: Int) -> Unit = {}
) : RecyclerView.Adapter<OpcaoVotoEnqueteListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowOpcaoVotoEnqueteBinding) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        /**
         * A card tap and the swipe edit button both lead to the same editar call.
         */
        fun bindView(opcao: EnqueteOpcaoVoto, removidoSucesso: () -> Unit, editar: () -> Unit) {
            binding.rowImageView.visibility = if (!opcao.anexo.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rowTextView.text = opcao.descricao
            configuraRemover(removidoSucesso)
            binding.swipeEditarRemover.rowLinearEditarRemoverEdit.setOnClickListener {
                editar.invoke()
            }
            binding.rowCardView.setOnClickListener {
                editar.invoke()
            }
        }

        private fun configuraRemover(removidoSucesso: () -> Unit) {
            binding.swipeEditarRemover.rowLinearEditarRemoverRemove.setOnClickListener {
                val string = context.getString(R.string.delete_opcao_voto)
                // The callback and the success snackbar run only if the user confirms; declining
                // changes nothing.
                Alertas.confirmaRemocao(context, string) { remover ->
                    if (remover) {
                        removidoSucesso()
                        val msg = context.getString(R.string.delete_opcao_voto_sucesso)
                        Alertas.snackSucesso(binding.root, msg)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(RowOpcaoVotoEnqueteBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is captured at bind time; the removal lambda redraws all rows and then
        // reports that position to the caller.
        holder.bindView(
            opcao = enquetes[position],
            removidoSucesso = {
                notifyDataSetChanged()
                removidoSucesso(position)
            },
            editar = {
                editar(position)
            }
        )
    }

    override fun getItemCount(): Int = enquetes.count()

}
