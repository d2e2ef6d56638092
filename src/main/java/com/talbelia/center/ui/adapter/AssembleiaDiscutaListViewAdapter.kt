/*
 * Feeds a ListView of discussion entries through BaseAdapterListView, which inflates
 * RowAssembleiaDiscutaBinding and calls setView for each position. Each row shows person and unit,
 * date and text. Tapping the information area opens PautaDiscutaDialog for that entry.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.databinding.RowAssembleiaDiscutaBinding
import com.talbelia.center.model.AssembleiaPautaDiscuta
import com.talbelia.center.viewModel.PautaDiscutaDialog

class AssembleiaDiscutaListViewAdapter (
    private val list: List<AssembleiaPautaDiscuta>
): BaseAdapterListView<RowAssembleiaDiscutaBinding>(RowAssembleiaDiscutaBinding::inflate) {

    override fun getList(): List<AssembleiaPautaDiscuta> {
        return list
    }

    override fun setView(position: Int) {
        // The discuta label lets the click handler pass the entry itself, because inside the inner
        // apply this refers to the binding.
        getList()[position].apply discuta@{
            super.getBinding()?.apply {
                pessoaUnidadeTextView.text = descricaoPessoaEUnidade
                dataTextView.text = data
                discutaTextView.text = descricao

                linearInformacoes.setOnClickListener {
                    PautaDiscutaDialog(root.context, this@discuta)
                }
            }
        }
    }
}
