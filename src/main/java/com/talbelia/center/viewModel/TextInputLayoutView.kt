/*
 * Inflates a layout holding a `TextInputLayout` and its edit text, then configures them from
 * `inputLayout` XML attributes: hint, required marker, input type and maximum length. Everything
 * else forwards to the inner edit text. The text listeners pass only the current string on to
 * callers.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeTextInputBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.limitLength
import com.talbelia.center.extension.onTextChanged
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.Mask.MaskEditText

class TextInputLayoutView(context: Context, private val attrs: AttributeSet? = null) :
    BaseViewBinding<IncludeTextInputBinding>(context, attrs, IncludeTextInputBinding::inflate) {

    val editText: TextInputEditText = binding.textInputEditText
    val inputLayout: TextInputLayout = binding.textInputLayout

    init {
        setPropertyType()
    }

    private fun setPropertyType() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.inputLayout)
        // The hint is set only when the attribute is present, so the layout's own hint is kept
        // otherwise.
        array.getString(5)?.let {
            inputLayout.hint = it
        }
        // The required marker is appended after the hint above has been set, so it lands on the
        // XML hint.
        if (!array.getBoolean(3, false).resultFalse()) {
            setObrigatorio()
        }
        // Zero means the attribute was not given, and the inflated inputType stays.
        array.getInt(2, 0).let {
            if (it != 0) editText.inputType = it
        }
        // Zero skips `limitLength`, so no length limit is added.
        array.getInt(4, 0).let {
            if (it != 0) editText.limitLength(it)
        }
        array.recycle()
    }

    fun setObrigatorio() {
        // This appends to the current hint, so each call adds another " *".
        inputLayout.hint = "${inputLayout.hint} *"
    }

    fun getText() = editText.text.toString()

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun afterTextChanged(listener: (String) -> Unit) {
        editText.afterTextChanged { valor ->
            listener(valor)
        }
    }

    fun onTextChanged(listener: (String) -> Unit) {
        // The second value the extension supplies is dropped.
        editText.onTextChanged { valor, _ ->
            listener(valor)
        }
    }

    fun isEnabled(enable: Boolean) {
        editText.isEnabled = enable
    }

    /**
     * This adds a seven-position pattern listener. Calling it again stacks another listener on the
     * same field.
     */
    fun maskPlaca() {
        editText.addTextChangedListener(MaskEditText.insert(editText, "AAAAAAA"))
    }

}
