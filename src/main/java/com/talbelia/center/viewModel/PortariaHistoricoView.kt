/*
 * Compound card view that takes its title and image from the portariaMenu XML attributes when it
 * is constructed. It forwards taps on the card to a lambda supplied by the caller.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeHistoricoPortariaBinding
import com.talbelia.center.extension.setDrawable

class PortariaHistoricoView(context: Context, private val attrs: AttributeSet? = null) :
    BaseViewBinding<IncludeHistoricoPortariaBinding>(context, attrs, IncludeHistoricoPortariaBinding::inflate) {

    init {
        setPropertyType()
    }

    private fun setPropertyType() {
        val typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.portariaMenu)

        // Attribute indexes: 2 = title, 0 = image
        binding.tituloTextView.text = typedArray.getString(2)
        binding.imageView.setDrawable(typedArray.getDrawable(0))

        // Recycling returns the TypedArray to the system, so it must not be read after this point.
        typedArray.recycle()
    }

    fun setOnclickListener(listener: (View) -> Unit) {
        // This replaces any earlier listener on the card and passes the clicked view on unchanged.
        binding.cardView.setOnClickListener { v -> listener(v) }
    }
}
