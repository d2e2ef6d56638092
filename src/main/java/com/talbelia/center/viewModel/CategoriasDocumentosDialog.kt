/*
 * Shows a titled list dialog of the given items; picking a row hands the item at the reported
 * index to the listener and closes the dialog.
 */
package com.talbelia.center.viewModel

import android.content.Context
import com.talbelia.center.databinding.DialogListViewBinding
import com.talbelia.center.ui.adapter.CategoriaDocumentosListViewAdapter

class CategoriasDocumentosDialog(
    context: Context,
    private val list: List<Any>,
    resIdTitulo: Int,
    private val listener: (Any) -> Unit
) : BaseListViewDialog(context) {
    init {
        binding.tituloTextView.text = context.getString(resIdTitulo)
        binding.dialogListView.adapter = CategoriaDocumentosListViewAdapter(list, true) {
            // it.first is used as an index into list, so the adapter must report positions inside
            // its bounds.
            this.listener(list[it.first])
            closeDialog()
        }
    }
}
