/*
 * Bottom sheet with approve and cancel choices. Each choice closes the sheet and then runs the
 * callback given at construction.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.os.Bundle
import com.talbelia.center.databinding.DialogSheetBottonAutorizarBinding

class AutorizarBottonSheetDialog(
    context: Context? = null,
    private var aprovarOnClick: () -> Unit = {},
    private var cancelarOnClick: () -> Unit = {}
) : BaseFixedBottomSheetDialog<DialogSheetBottonAutorizarBinding>(context, DialogSheetBottonAutorizarBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager, it no longer has the callbacks its creator passed,
        // so it closes.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }
        binding.cancelarTextView.setOnClickListener {
            // The sheet is dismissed before the callback runs, so any dialog the callback opens is
            // not shown behind this one.
            dismiss()
            cancelarOnClick()
        }
        binding.aprovarTextView.setOnClickListener {
            dismiss()
            aprovarOnClick()
        }
    }

}
