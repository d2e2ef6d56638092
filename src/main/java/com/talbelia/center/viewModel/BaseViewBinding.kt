package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * A view made of a layout: the binding's views are inflated into this view when it is created.
 */
abstract class BaseViewBinding<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : FrameLayout(context, attrs) {

    val binding: VB = bindingInflater(LayoutInflater.from(context), this, true)
}
