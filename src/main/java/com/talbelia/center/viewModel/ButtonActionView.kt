/*
 * Custom view whose execute sets a click listener that constructs a new ActionsBottomSheetDialog
 * for the given action on every click. Calling execute again replaces the previous listener.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import com.talbelia.center.databinding.IncludeActionBinding
import com.talbelia.center.model.Actions

class ButtonActionView(context: Context,attrs: AttributeSet? = null) : BaseViewBinding<IncludeActionBinding>(context,attrs,IncludeActionBinding::inflate){

    fun execute(action : Actions){
        binding.constraintLayout.setOnClickListener { ActionsBottomSheetDialog(context,action) }
    }

}
