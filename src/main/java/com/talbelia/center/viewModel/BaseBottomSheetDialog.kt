package com.talbelia.center.viewModel

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talbelia.center.R

/**
 * Bottom sheet that shows itself as soon as it is built, with the binding's root as content.
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding>(
    context: Context,
    bindingInflater: (LayoutInflater) -> VB
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    protected val binding: VB = bindingInflater(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        show()
    }
}
