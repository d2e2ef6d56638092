/*
 * Lists GrupoPessoa rows with a check icon and reports the selection after each tap. The selection
 * starts as the groups of list whose idGrupoPessoa also appears in listAux, and it is kept in
 * listSelecionada. A tap toggles the row, swaps the icon, passes a copy to listener and stores
 * that copy in listAux, so rebuilt rows show the new state.
 */
package com.talbelia.center.ui.adapter

import android.view.View
import android.widget.ImageView

import com.talbelia.center.R
import com.talbelia.center.databinding.RowRecadoSelecaoItensBinding
import com.talbelia.center.extension.setMargin
import com.talbelia.center.model.GrupoPessoa

class GruposDocumentosListViewAdapter(
    private val list: List<GrupoPessoa>,
    private var listAux: List<GrupoPessoa>,
    private val listener: (List<GrupoPessoa>) -> Unit
) : BaseAdapterListView<RowRecadoSelecaoItensBinding>(RowRecadoSelecaoItensBinding::inflate) {

    /**
     * Matched by id, not by equality: list ids 1, 2, 3 with listAux id 2 preselect only group 2.
     */
    private var listSelecionada: MutableList<GrupoPessoa> =
        list.filter { g -> listAux.any { it.idGrupoPessoa == g.idGrupoPessoa } }.toMutableList()

    override fun getList(): List<GrupoPessoa> = list

    override fun setView(position: Int) {
        val item = list[position]
        // The click lambda captures isSelect and flips it, so each row keeps its own toggle
        // between taps.
        var isSelect = setupList(item)
        binding?.run {
            rowRecadoSelecionaItemCardView.setMargin(topMargin = 0, bottomMargin = 0)
            rowRecadoSelecionaItemTextView.text = item.nome
            rowRecadoSelecionaItemCardView.setOnClickListener {
                isSelect = !isSelect
                configuraRowSelecionada(it, isSelect, item)
            }
        }
    }

    private fun setupList(grupoPessoa: GrupoPessoa): Boolean {
        listAux.forEach { pessoa ->
            if (pessoa.idGrupoPessoa == grupoPessoa.idGrupoPessoa) {
                // Setup only paints the icon; the false flag keeps listener from firing while rows
                // are built.
                configuraRowSelecionada(null, true, grupoPessoa, false)
                return true
            }
        }
        return false
    }

    private fun configuraRowSelecionada(
        item: View?,
        isSelect: Boolean,
        grupoPessoa: GrupoPessoa,
        listener: Boolean = true
    ) {
        // A tap finds the image in the tapped card; setup has no view and uses the current
        // binding.
        val imageView =
            if (item != null) item.findViewById<ImageView>(R.id.rowRecadoSelecionaItemImageView)
            else binding!!.rowRecadoSelecionaItemImageView
        setImage(imageView!!, isSelect, grupoPessoa, listener)
    }

    private fun setImage(imageView: ImageView, isSelect: Boolean, grupoPessoa: GrupoPessoa, listener2: Boolean) {
        if (isSelect) {
            if (grupoPessoa !in listSelecionada) listSelecionada.add(grupoPessoa)
            imageView.setImageResource(R.drawable.ic_check_yes)
        } else {
            listSelecionada.remove(grupoPessoa)
            imageView.setImageResource(R.drawable.ic_check_not)
        }
        if (listener2) {
            listener.invoke(listSelecionada.toList())
            listAux = listSelecionada.toList()
        }
    }
}
