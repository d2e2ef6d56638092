/*
 * Shows a message dialog whose title and button text are replaced only when given, so the layout's
 * own text stays otherwise. Tapping the button runs the caller's callback and then closes the
 * dialog. Depending on isCloseTimer, GarteDor.timerTask may also close it after delay, which
 * defaults to 6000.
 */
package com.talbelia.center.ui.view

import android.content.Context
import com.talbelia.center.databinding.DialogAlertaBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.viewModel.BaseDialog

class AlertaDialog(
    context: Context,
    private val msg: String,
    private val titulo: String? = null,
    private val tituloButton: String? = null,
    private val isCloseTimer:Boolean = false,
    private val delay:Long = 6000,
    private val onClickListener: () -> Unit = {},
) : BaseDialog<DialogAlertaBinding>(context, DialogAlertaBinding::inflate, false, false, true) {

    init {
        binding.apply {
            titulo?.let { tituloTextView.text = it }
            tituloButton?.let{okButton.text = it}
            mensagemTextView.text = msg
            // The callback runs before closeDialog, so it executes while the dialog is still open.
            okButton.setOnClickListener {
                onClickListener.invoke()
                closeDialog()
            }

            // The check goes through resultFalse on isCloseTimer, and both this timer and the
            // button lead to closeDialog.
            if (!isCloseTimer.resultFalse()) {
                GarteDor.timerTask(delay){
                    closeDialog()
                }
            }
        }
    }
}
