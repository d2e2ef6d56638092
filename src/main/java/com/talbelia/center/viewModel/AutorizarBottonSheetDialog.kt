package com.talbelia.center.viewModel

import android.content.Context
import android.os.Bundle
import com.talbelia.center.databinding.DialogSheetBottonAutorizarBinding

class AutorizarBottonSheetDialog(
    context: Context,
    private var aprovarOnClick: () -> Unit,
    private var cancelarOnClick: () -> Unit = {}
) : BaseFixedBottomSheetDialog<DialogSheetBottonAutorizarBinding>(context, DialogSheetBottonAutorizarBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet closes before the callback runs. With the default empty cancelarOnClick,
        // cancel only closes it.
        binding.cancelarTextView.setOnClickListener {
            dismiss()
            cancelarOnClick()
        }
        binding.aprovarTextView.setOnClickListener {
            dismiss()
            aprovarOnClick()
        }
    }

}
