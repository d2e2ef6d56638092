/*
 * A confirmation dialog that shows the given title and message. Accept reports true and cancel
 * reports false through the listener, then the dialog closes.
 */
package com.talbelia.center.viewModel

import android.content.Context
import com.talbelia.center.databinding.DialogConfirmacaoBinding

class ConfirmacaoDialog(
    context: Context,
    private val titulo: String,
    private val mensagem: String,
    private val listener: (Boolean) -> Unit
) : BaseDialog<DialogConfirmacaoBinding>(
    context,
    DialogConfirmacaoBinding::inflate
) {

    init {
        setupComponents(binding)
        setupButton(binding)
    }

    private fun setupComponents(binding: DialogConfirmacaoBinding) {
        with(binding) {
            tituloTextView.text = titulo
            mensagemTextView.text = mensagem
        }
    }

    private fun setupButton(binding: DialogConfirmacaoBinding) {
        with(binding) {
            aceitarButton.setOnClickListener { close(true) }
            cancelarButton.setOnClickListener { close(false) }
        }
    }

    /**
     * The listener runs before closeDialog, so it is invoked while the dialog is still open.
     */
    private fun close(value: Boolean) {
        listener.invoke(value)
        closeDialog()
    }
}
