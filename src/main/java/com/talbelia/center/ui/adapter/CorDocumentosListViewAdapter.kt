/*
 * Binds each CoresDocumentos entry in list to a row that shows its name and tints the image with
 * its color; tapping the card passes that entry to corDocumento.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.databinding.RowCoresDocumentosBinding
import com.talbelia.center.enums.CoresDocumentos

class CorDocumentosListViewAdapter(
    private val list: List<CoresDocumentos>,
    private val corDocumento: (coresDocumentos: CoresDocumentos) -> Unit = {}
) : BaseAdapterListView<RowCoresDocumentosBinding>(RowCoresDocumentosBinding::inflate) {

    override fun getList(): List<CoresDocumentos> = list

    override fun setView(position: Int) {
        with(list[position]) {
            binding?.apply {
                rowCorDocumentosCardView.setOnClickListener {
                    // this@with is the list entry, not the binding that apply makes the receiver.
                    corDocumento(this@with)
                }

                nomeCorTextView.text = nome()
                corImageView.setColorFilter(color())
            }
        }
    }
}
