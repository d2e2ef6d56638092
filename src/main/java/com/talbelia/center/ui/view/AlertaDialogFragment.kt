/*
 * Fragment counterpart of AlertaDialog: onViewCreated fills the inflated layout with the message
 * and the optional title and button text. It wires the button to run the callback and close, and
 * may schedule a timed close. All content is held in constructor properties rather than the
 * argument bundle, which is why a restored instance dismisses itself.
 */
package com.talbelia.center.ui.view

import android.os.Bundle
import android.view.View
import com.talbelia.center.databinding.DialogAlertaBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.ui.fragment.BaseBindingDialogFragment

class AlertaDialogFragment(
    private val msg: String = "",
    private val titulo: String? = null,
    private val tituloButton: String? = null,
    private val isCloseTimer:Boolean = false,
    private val delay:Long = 6000,
    private val onClickListener: () -> Unit = {},
) : BaseBindingDialogFragment<DialogAlertaBinding>(DialogAlertaBinding::inflate, false, true) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the fragment manager, it no longer has the message and listener its
        // creator passed, so it closes.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }

        // A null title or button text leaves the layout's default text in place; msg defaults to
        // an empty string here.
        binding.apply {
            titulo?.let { tituloTextView.text = it }
            tituloButton?.let{okButton.text = it}
            mensagemTextView.text = msg
            // The callback runs first, then closeDialog.
            okButton.setOnClickListener {
                onClickListener.invoke()
                closeDialog()
            }

            // When this branch is taken, GarteDor.timerTask calls closeDialog after delay, which
            // is 6000 unless the caller passes another value.
            if (!isCloseTimer.resultFalse()) {
                GarteDor.timerTask(delay){
                    closeDialog()
                }
            }
        }
    }
}
