/*
 * Renders poll rows inside a paged base adapter that supplies binding, context and
 * listenerRemover. The adapter keeps its own list of Enquete items and exposes it through
 * getItens. Binding a row fills the title and the start and end dates, makes the card open the
 * voting screen only for polls marked votar, and sets up edit, delete and results buttons from the
 * static Enquete flags plus each poll's edit field. Deletion goes through a confirmation dialog,
 * the network check and EnqueteManager, and passes the item to listenerRemover on success.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.databinding.RowEnqueteBinding
import com.talbelia.center.extension.toDate
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Enquete
import com.talbelia.center.network.enquete.EnqueteManager
import com.talbelia.center.ui.activity.enquete.EnqueteEdicaoActivity
import com.talbelia.center.ui.activity.enquete.EnqueteResultadoVotoActivity
import com.talbelia.center.ui.activity.enquete.EnqueteVisualizarVotoActivity

import java.util.Date

class EnqueteListAdapter: BasePageListAdapter<RowEnqueteBinding>(
    RowEnqueteBinding::inflate
) {

    private var itens: MutableList<Enquete> = mutableListOf()

    override fun getItens(): List<*> = itens

    override fun setBindView(item: Any) {
        // The base adapter passes items untyped, so this cast relies on only Enquete objects being
        // added through addAll.
        item as Enquete
        binding.rowEnqueteNome.text = item.titulo
        binding.rowEnqueteDataInicio.text = "${context.getString(R.string.enquete_de)} ${item.dataInicio}"
        binding.rowEnqueteDataFim.text = "${context.getString(R.string.enquete_ate)} ${item.dataFim}"

        binding.rowEnqueteCardView.setOnClickListener {
            item as Enquete
            // A poll that cannot be voted opens nothing. The alert appears only when its start
            // date parses and lies in the future: a poll starting tomorrow warns that voting has
            // not started, while a closed poll gives no message.
            if (!item.votar) {
                val inicio = item.dataInicio?.toDate()
                if (inicio != null && inicio > Date()) {
                    Alertas.snackAlerta(binding.rowEnqueteCardView, context.getString(R.string.votacao_nao_inicializada))
                }
                return@setOnClickListener
            }
            visualizarEditar(item.idEnquete)
        }

        setupSwipe(item)
    }

    private fun setupSwipe(item: Enquete) {
        if (Enquete.isEditar && item.edit) {
            binding.swipeEditarRemover.rowLinearEditarRemoverEdit.setOnClickListener {
                visualizarEditar(item.idEnquete, false)
            }
        } else {
            binding.swipeEditarRemover.rowLinearEditarRemoverEdit.visibility = View.GONE
        }

        if (Enquete.isDeletar) {
            binding.swipeEditarRemover.rowLinearEditarRemoverRemove.setOnClickListener {
                delete(item)
            }
        } else {
            binding.swipeEditarRemover.rowLinearEditarRemoverRemove.visibility = View.GONE
        }

        // Results are offered only for polls whose edit field is false, so an editable poll shows
        // the edit button and never the results button.
        if (Enquete.isvisualizar && !item.edit) {
            binding.swipeEditarRemover.includeResultadoEnquete.semResultadoFramelayout.visibility = View.VISIBLE
            binding.swipeEditarRemover.includeResultadoEnquete.rowLinearResultado.setOnClickListener {
                resultadoGrafico(item.idEnquete)
            }
        }
    }

    private fun visualizarEditar(id: Int?, isVisualizar: Boolean = true) {
        if (!NetworkUtils.verificaConexaoMostraAlerta(binding.rowEnqueteCardView)) return

        val intent = Intent(context, clazz(isVisualizar))
        intent.putExtra("ENQUETE_ID", id)
        context.startActivity(intent)
    }

    /**
     * Picks the voting view screen when viewing and the edit screen otherwise; both get the id
     * under ENQUETE_ID.
     */
    private fun clazz(isVisualizar: Boolean): Class<out BaseActivity> {
        if (isVisualizar) {
            return EnqueteVisualizarVotoActivity::class.java
        }
        return EnqueteEdicaoActivity::class.java
    }

    /**
     * Opens the results screen without the network check that visualizarEditar performs.
     */
    private fun resultadoGrafico(id: Int?) {
        val intent = Intent(context, EnqueteResultadoVotoActivity::class.java)
        intent.putExtra("ENQUETE_ID", id)
        context.startActivity(intent)
    }

    private fun delete(item: Enquete) {
        // Criar um alerta com mensagem de confirmação do delete
        Alertas.confirmaRemocao(
            context,
            context.getString(R.string.remover_enquete)
        ) { confirma ->
            val rowEnqueteCardView = binding.rowEnqueteCardView
            if (!confirma || !NetworkUtils.verificaConexaoMostraAlerta(rowEnqueteCardView)) return@confirmaRemocao

            //Chama função para deletar o item
            val manager = EnqueteManager()
            manager.delete(item.idEnquete!!,
                success = {
                    listenerRemover?.invoke(item)
                    Alertas.snackSucesso(rowEnqueteCardView, context.getString(R.string.sucesso_remover_enquete))
                },
                failure = {
                    Alertas.snackAlerta(rowEnqueteCardView, context.getString(R.string.erro_deletar_enquete))
                }
            )
        }
    }

    override fun addAll(itens: List<Any>) {
        this.itens.addAll(itens as MutableList<Enquete>)
    }

    override fun removerAll() {
        itens = mutableListOf()
    }

    override fun remove(any: Any) {
        // Removes the first element equal to the given poll.
        this.itens.remove(any as Enquete)
    }
}
