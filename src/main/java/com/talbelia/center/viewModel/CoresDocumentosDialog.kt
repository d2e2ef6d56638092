/*
 * Lists every CoresDocumentos constant in declaration order in a titled dialog; picking one hands
 * the selected item to the listener and closes the dialog.
 */
package com.talbelia.center.viewModel

import android.content.Context
import com.talbelia.center.databinding.DialogListViewBinding
import com.talbelia.center.enums.CoresDocumentos
import com.talbelia.center.ui.adapter.CorDocumentosListViewAdapter

class CoresDocumentosDialog(
    context: Context, resIdTitulo: Int, private val listener: (Any) -> Unit
) : BaseListViewDialog(context) {
    init {
        binding.tituloTextView.text = context.getString(resIdTitulo)
        binding.dialogListView.adapter = CorDocumentosListViewAdapter(
            CoresDocumentos.values().toList()
        ) {
            // The listener runs first, and only then does the dialog close.
            listener(it)
            closeDialog()
        }
    }
}
