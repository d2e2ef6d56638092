/*
 * Custom view that inflates the add-button layout. It lets XML attributes, setText or
 * setOnClickListener configure the inner button.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeBtnAdicionarBinding

class AdicionarButtonLinearLayout(
    context: Context,
    private val attrs: AttributeSet? = null,
) : BaseViewBinding<IncludeBtnAdicionarBinding>(
    context,
    attrs,
    IncludeBtnAdicionarBinding::inflate
) {

    /**
     * Exposes the inflated button so callers can reach it directly.
     */
    val button = binding.addButton

    init {
        setPropertyType()
    }

    private fun setPropertyType() {
        // The attribute at index 1 only replaces the label when it is set. recycle runs on the
        // TypedArray that apply returns.
        context.obtainStyledAttributes(attrs, R.styleable.adicionarButton).apply {
            getString(1)?.let { binding.addButton.text = it }
        }.recycle()
    }

    fun setText(text: String) {
        binding.addButton.text = text
    }

    /**
     * This overload takes a Kotlin lambda and hands the listener the inner button, not this
     * layout.
     */
    fun setOnClickListener(listener: (View) -> Unit) {
        binding.addButton.setOnClickListener { listener(binding.addButton) }
    }

}
