package com.talbelia.center.viewModel

import android.content.Context
import com.talbelia.center.databinding.DialogMotivoCancelamentoBinding

/**
 * Asks for the reason a booking is refused. The listener gets true with the typed text on confirm,
 * or false with an empty text on cancel.
 */
class MotivoCancelamentoDialog(
    context: Context,
    private val listener: (Boolean, String) -> Unit
) : BaseDialog<DialogMotivoCancelamentoBinding>(context, DialogMotivoCancelamentoBinding::inflate) {

    init {
        binding.confirmarButton.setOnClickListener {
            close(true, binding.motivoEditText.text.toString())
        }
        binding.cancelarButton.setOnClickListener { close(false, "") }
    }

    private fun close(isCancelar: Boolean, motivo: String) {
        listener.invoke(isCancelar, motivo)
        closeDialog()
    }
}
