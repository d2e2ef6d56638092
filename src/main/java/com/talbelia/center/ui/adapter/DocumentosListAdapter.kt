/*
 * Shows documents as RecyclerView rows with name, category name, registration date and a
 * category-colored badge. Callers fill the list through addItens. Each bound row gets a callback
 * that drops its item and shows the optional empty view once nothing is left. Tapping a row opens
 * the view screen, and the swipe buttons open the edit screen or delete after confirmation, as the
 * static Documentos.isEditar and Documentos.isDeletar flags allow. Navigation and deletion both
 * stop when the network check returns false.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.R
import com.talbelia.center.databinding.RowDocumentosBinding
import com.talbelia.center.enums.CoresDocumentos
import com.talbelia.center.extension.setColor
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Documentos
import com.talbelia.center.network.documentos.DocumentosManager
import com.talbelia.center.ui.activity.documentos.DocumentosEdicaoActivity
import com.talbelia.center.ui.activity.documentos.DocumentosVisualizarActivity
import com.talbelia.center.ui.view.ListaVaziaView

class DocumentosListAdapter(
    private val listaVaziaView: ListaVaziaView?
): RecyclerView.Adapter<DocumentosListAdapter.ViewHolder>() {

    private var itens = mutableListOf<Documentos>()

    class ViewHolder(private val binding: RowDocumentosBinding): RecyclerView.ViewHolder(binding.root) {

        // removidoSucesso runs only from the delete success callback, so a row leaves the list
        // only after the server confirms the removal.
        fun bindView(item: Documentos, removidoSucesso: () -> Unit) {
            binding.nomeDocumentoTextView.text = item.nome
            binding.includeCircleCategoria.textView.text = item.categoria?.nome
            binding.dataTextView.text = item.dataCadastroString

            // Falls back to the default documents color when the item has no category or its
            // category has no cor_2.
            val cor = item.categoria?.cor_2 ?: CoresDocumentos.corPadrao()
            binding.includeCircleCategoria.cardView.setColor(cor)

            binding.rowdocumentosCardView.setOnClickListener {
                visualizarEditar(item.idDocumentos)
            }
            setupSwipe(item, removidoSucesso)
        }

        private fun setupSwipe(item: Documentos, removidoSucesso: () -> Unit) {
            // The permission flags are static on Documentos, so every row hides or shows the same
            // buttons.
            if (!Documentos.isEditar) {
                binding.includeSwipeEditarRemover.rowLinearEditarRemoverEdit.visibility =
                    View.GONE
            }
            if (!Documentos.isDeletar) {
                binding.includeSwipeEditarRemover.rowLinearEditarRemoverRemove.visibility =
                    View.GONE
            }
            // Each permitted button gets its own click handler.
            if (Documentos.isEditar) {
                binding.includeSwipeEditarRemover.rowLinearEditarRemoverEdit.setOnClickListener {
                    visualizarEditar(item.idDocumentos, false)
                }
            }
            if (Documentos.isDeletar) {
                binding.includeSwipeEditarRemover.rowLinearEditarRemoverRemove.setOnClickListener {
                    delete(item.idDocumentos, removidoSucesso)
                }
            }
        }

        // Opens the view screen by default or the edit screen when isVisualizar is false, passing
        // the document id under the DOCUMENTOS_ID extra.
        private fun visualizarEditar(id: Int?, isVisualizar: Boolean = true) {
            if (!NetworkUtils.verificaConexaoMostraAlerta(itemView)) return

            val c = if (isVisualizar) DocumentosVisualizarActivity::class.java else DocumentosEdicaoActivity::class.java

            val intent = Intent(itemView.context, c)
            intent.putExtra("DOCUMENTOS_ID", id)
            itemView.context.startActivity(intent)
        }

        // The steps run in order: confirmation, then the connection check, then the server call.
        // On success the row callback removes the item before the success snackbar appears. On
        // failure only an alert snackbar is shown.
        private fun delete(id: Int?, removidoSucesso: () -> Unit) {
            val context = itemView.context
            // Criar um alerta com mensagem de confirmação do delete
            Alertas.confirmaRemocao(
                context,
                context.getString(R.string.remover_documento)
            ) { confirma ->
                if (!confirma || !NetworkUtils.verificaConexaoMostraAlerta(itemView)) return@confirmaRemocao

                //Chama função para deletar o item
                val manager = DocumentosManager()
                manager.delete(id!!,
                    success = {
                        removidoSucesso.invoke()
                        Alertas.snackSucesso(itemView, context.getString(R.string.sucesso_remover_documento))
                    },
                    failure = {
                        Alertas.snackAlerta(itemView, context.getString(R.string.erro_deletar_documento))
                    }
                )

            }
        }
    }

    override fun getItemCount() = itens.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowDocumentosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marks the holder as not recyclable, so a row is not bound on a holder that still carries
        // listeners and hidden buttons from another item.
        holder.setIsRecyclable(false)
        // Removes the item bound to this row and redraws the whole list, showing the
        // empty view after the last item goes.
        val item = itens[position]
        holder.bindView(item, removidoSucesso = {
            itens.remove(item)
            notifyDataSetChanged()
            if (itens.isEmpty()) {
                listaVaziaView?.mostrar()
            }
        })
    }

    fun addItens(itens: List<Documentos>) {
        // Appends to the current items and redraws the whole list, so two calls with 20 items each
        // leave 40 rows.
        this.itens.addAll(itens)
        notifyDataSetChanged()
    }

    fun removerItens() {
        // Swaps in a new empty list without notifying the RecyclerView, so the rows on screen
        // change only at the next addItens or other notify.
        itens = mutableListOf()
    }
}
