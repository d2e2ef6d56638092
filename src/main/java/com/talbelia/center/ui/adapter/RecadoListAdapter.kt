/*
 * Shows messages (Recado) in a RecyclerView whose rows can be swiped to remove. Items are appended
 * page by page with addItens or dropped with removerItens. onBindViewHolder gives each ViewHolder
 * a callback that removes the item from the list after a successful server removal. The ViewHolder
 * opens the edit screen on tap. For users with the removal permission it asks for confirmation,
 * then calls RecadoManger to delete, showing a progress dialog and a success or error snackbar.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.RowRecadoBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Recado
import com.talbelia.center.network.recado.RecadoManger
import com.talbelia.center.ui.activity.recado.RecadoEdicaoActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class RecadoListAdapter: RecyclerView.Adapter<RecadoListAdapter.ViewHolder>(){

    private var itens = mutableListOf<Recado>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RowRecadoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        itens[position].also { recado ->

            holder.bindView(recado){
                // Removes by the position captured at bind time, then redraws the whole list.
                itens.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }

    fun addItens(itens: List<Recado>) {
        val position = this.itens.size
        this.itens.addAll(itens)
        // Notifies only the new range, starting at the old size: with 10 rows and 5 new ones, rows
        // 10 to 14 are reported as inserted.
        notifyItemRangeInserted(position, itens.size)
    }

    fun removerItens() {
        // Replaces the list with a new empty one and redraws all rows.
        itens = mutableListOf()
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: RowRecadoBinding) :RecyclerView.ViewHolder(binding.root) {

        var isLoading = false

        fun bindView(item: Recado, removidoSucesso: () -> Unit) = binding.run {
            rowRecadoAssuntoTextView.text = item.assunto
            rowRecadoDataTextView.text = item.dataCadastroAsString
            rowRecadoNomeTextView.text = item.autorNome
            // The avatar letter is the first character of the trimmed author name, upper-cased, so
            // " xyz" gives "X"; a null or blank name leaves the text null.
            rowRecadoIconTextView.text = item.autorNome?.trim()?.firstOrNull()?.uppercaseChar()?.toString()
            rowRecadoAnexoImageView.visibility = isPossuiAnexo(item)
            rowRecadoCardView.setOnClickListener { abrirRecadoEdicao(item) }
            // Removal is wired only when the message has an id.
            item.idRecado?.also { configuraRemoverAnexo(it, removidoSucesso) }
            // Closes the swipe without animation so a recycled row does not show up already
            // opened.
            swipe.close(false)
        }

        private fun abrirRecadoEdicao(recado: Recado) {
            // Without a connection an alert is shown and nothing opens.
            if (!NetworkUtils.verificaConexaoMostraAlerta(itemView)) return

            val intent = Intent(itemView.context, RecadoEdicaoActivity::class.java)
            intent.putExtra("RECADO_ID", recado.idRecado as Serializable?)
            itemView.context.startActivity(intent)
        }

        private fun isPossuiAnexo(recado: Recado): Int {
            return if(recado.possuiAnexo!!) View.VISIBLE else View.GONE
        }

        private fun configuraRemoverAnexo(idRecado: Int, removidoSucesso: () -> Unit) = binding.run {
            // lazy creates the loading dialog only on the first removal attempt; later attempts
            // from this bind reuse the same dialog.
            val progressDialog by lazy {
                Alertas.carregando(itemView.context, itemView.context.getString(R.string.removendo_recado))
            }

            // The remove button in the swipe layout is hidden for users lacking the permission
            // checked below.
            includeSwipeRemover.rowLinearResultado.visibility = isPossuiPermissaoParaRemover()
            includeSwipeRemover.rowLinearResultado.setOnClickListener {
                itemView.context.getString(R.string.tipo_prestador)
                val subtitle = itemView.context.getString(R.string.remover_recado)
                Alertas.confirmaRemocao(itemView.context, subtitle) {
                    // Removal goes ahead only when the user confirms and a connection is present.
                    // preExecute and finished pair the dialog's show and dismiss, and success runs
                    // removidoSucesso before the snackbar.
                    if(it)
                    if (NetworkUtils.verificaConexaoMostraAlerta(itemView)) {
                        RecadoManger().remover(
                            idRecado = idRecado,
                            preExecute = { progressDialog.show() },
                            finished = { progressDialog.dismiss() },
                            success = {
                                removidoSucesso.invoke()
                                Alertas.snackSucesso(itemView,itemView.context.getString(R.string.recado_removido_sucesso))
                            },
                            failure = {
                                Alertas.snackErro(itemView, itemView.context.getString(R.string.erro_remover_recado))
                            }
                        )
                    }
                }
            }
        }

        private fun isPossuiPermissaoParaRemover(): Int {
            // Visible only when Permission grants the given permission code.
            return if(Permission.hasPermission("121_D")) View.VISIBLE else View.GONE
        }
    }
}
