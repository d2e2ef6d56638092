/*
 * A multi-line text input built on a view-binding base and configured from the inputLayout
 * styleable when it is created. Attributes set the hint, a required marker, the counter limit, the
 * length limit and the line count. Callers then read, write, watch or enable the text through thin
 * wrappers.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeTextAreaInputBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.limitLength
import com.talbelia.center.extension.resultFalse

class TextAreaInputLayoutView(
        context: Context,
        private val attrs: AttributeSet? = null
) : BaseViewBinding<IncludeTextAreaInputBinding>(context, attrs, IncludeTextAreaInputBinding::inflate) {

    val editText: TextInputEditText = binding.textInputEditText
    val inputLayout: TextInputLayout = binding.textInputLayout

    init {
        setPropertyType()
    }

    private fun setPropertyType() {
        val a = context.obtainStyledAttributes(attrs, R.styleable.inputLayout)
        // Indices: 5 hint, 3 required flag, 1 counter max, 4 length limit, 0 line count; an
        // integer of 0 keeps the default. The hint is set first so the required marker lands on
        // it.
        a.getString(5)?.let(inputLayout::setHint)
        if (!(a.getBoolean(3, false).resultFalse())) setObrigatorio()
        a.getInt(1, 0).takeIf { it != 0 }?.let(inputLayout::setCounterMaxLength)
        a.getInt(4, 0).takeIf { it != 0 }?.let(editText::limitLength)
        a.getInt(0, 0).takeIf { it != 0 }?.let(editText::setLines)
        a.recycle()
    }

    fun setObrigatorio() {
        // Appends to the current hint, so each call adds another " *".
        inputLayout.hint = "${inputLayout.hint} *"
    }

    fun getText(): String = editText.text.toString()

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun afterTextChanged(listener: ((text: String) -> Unit)) {
        editText.afterTextChanged { listener.invoke(it) }
    }

    fun isEnabled(enable: Boolean) {
        editText.isEnabled = enable
    }
}
