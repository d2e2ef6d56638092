/*
 * Fills list rows with CategoriaDocumentos or SubCategoriaDocumentos items and reports clicks,
 * edits and deletions as a position paired with a ListenerEnum. setView loads the item's name and
 * colour into the shared nome and cor fields, then wires the card click, the swipe actions and the
 * select icon. In registration mode the swipe actions and icon are hidden, and clicked cards are
 * highlighted. Otherwise the Documentos.isEditar and isDeletar flags gate edit and delete.
 */
package com.talbelia.center.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.RowCategoriaDocumentosBinding
import com.talbelia.center.enums.ListenerEnum
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.Documentos
import com.talbelia.center.model.SubCategoriaDocumentos

class CategoriaDocumentosListViewAdapter(private val list: List<Any>,
                                         private val isCadastroDocumentos: Boolean,
                                         private val listener: (Pair<Int, ListenerEnum>) -> Unit)
              : BaseAdapterListView<RowCategoriaDocumentosBinding>(RowCategoriaDocumentosBinding::inflate) {

    override fun getList() = list

    private var cor: Int? = null
    private var nome: String? = null
    private var listView: MutableList<View> = mutableListOf()

    override fun setView(posicao: Int) {
        val rowBinding = binding ?: return

        // Cards are appended on every setView call, so setupRowClick can whiten each one held.
        listView.add(rowBinding.rowCategoriaDocumentosCardView)

        setupObject(list[posicao])
        nome?.let { rowBinding.nomeCategoriaTextView.setText(it) }
        cor?.let { rowBinding.categoriaDocumentosImageView.setColorFilter(it) }

        // nome and cor are shared by all rows, so the click reloads them from its own item;
        // without this the highlight would use the colour of the last row set up.
        rowBinding.rowCategoriaDocumentosCardView.setOnClickListener { view ->

            setupObject(list[posicao])

            if (isCadastroDocumentos) {
                setupRowClick(view, cor)
            }
            listener(posicao to ListenerEnum.CLICK)
        }

        setupSwipe(posicao)
        setupIconSelect(posicao)
    }

    private fun setupObject(item: Any) {
        if (item is CategoriaDocumentos) {
            nome = item.nome
            cor = item.cor_2

        } else if (item is SubCategoriaDocumentos) {
            nome = item.nome
            // A subcategory takes its parent category's colour; with no parent, cor is null and no
            // tint or highlight is applied.
            cor = item.categoria?.cor_2
        }
    }

    /**
     * Whitens every tracked card and then tints the clicked one with its colour at alpha 15, so
     * only that card looks selected.
     */
    private fun setupRowClick(view: View, cor: Int?) {
        listView.forEach { v ->
            v.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        }
        cor?.let { view.setBackgroundColor(it.colorWithAlpha(15F)) }
    }

    private fun setupSwipe(posicao: Int) {
        val rowBinding = binding ?: return

        if (isCadastroDocumentos || !Documentos.isEditar) {
            rowBinding.includeSwipe.rowLinearEditarRemoverEdit.visibility = View.GONE
        }
        if (isCadastroDocumentos || !Documentos.isDeletar) {
            rowBinding.includeSwipe.rowLinearEditarRemoverRemove.visibility = View.GONE
        }
        // Edit and remove each get a click handler when its own right is granted.
        if (!isCadastroDocumentos && Documentos.isEditar) {
            rowBinding.includeSwipe.rowLinearEditarRemoverEdit.setOnClickListener { listener(posicao to ListenerEnum.EDIT) }
        }
        if (!isCadastroDocumentos && Documentos.isDeletar) {
            rowBinding.includeSwipe.rowLinearEditarRemoverRemove.setOnClickListener { setupRemover(rowBinding.root, posicao) }
        }
    }

    private fun setupIconSelect(posicao: Int) {
        // Only a top-level category outside registration mode keeps the select icon.
        if (isCadastroDocumentos || list[posicao] is SubCategoriaDocumentos) {
            binding?.icSelectImageView?.visibility = View.GONE
        }
    }

    private fun setupRemover(view: View, posicao: Int) {
        val mensagem = view.context.getString(R.string.remover_categoria)

        Alertas.confirmaRemocao(view.context, mensagem) {
            // Declining the dialog sends nothing, so DELETE reaches the listener only after
            // confirmation.
            if (!it) return@confirmaRemocao
            listener(posicao to ListenerEnum.DELETE)
        }
    }
}
