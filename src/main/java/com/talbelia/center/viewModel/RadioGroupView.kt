/*
 * Two-option radio group whose background is tinted with the main colour passed through
 * colorWithAlpha. The button labels come from the radioGroup XML attributes at construction and
 * can be overridden by execute(). execute() also registers a callback that receives true when the
 * right button is checked.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeRadioGroupBinding
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.extension.corPrincipal

class RadioGroupView(context: Context, private val attrs: AttributeSet? = null) :
    BaseViewBinding<IncludeRadioGroupBinding>(context, attrs, IncludeRadioGroupBinding::inflate) {

    init {
        setPropertyType()
    }

    /**
     * A null text keeps the label already set, for example from XML. Calling execute again
     * replaces the earlier callback.
     */
    fun execute(textRigth: String? = null, textLeft: String? = null, listener: ((isRigth: Boolean) -> Unit)) {
        setTextRigth(textRigth)
        setTextLeft(textLeft)
        // The listener fires on every change, including programmatic ones such as checkRigth(), so
        // the callback also runs when code checks a button.
        binding.radioGroup.setOnCheckedChangeListener() { _, _ ->
            listener(binding.rigthRadioButton.isChecked)
        }
    }

    private fun setPropertyType() {
        binding.radioGroup.backgroundTintList = ColorStateList.valueOf(context.corPrincipal().colorWithAlpha())

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.radioGroup)

        // Attribute indexes: 1 = right text, 0 = left text
        typedArray.getString(1)?.let {
            setTextRigth(it)
        }
        typedArray.getString(0)?.let {
            setTextLeft(it)
        }

        typedArray.recycle()
    }

    fun getRadioGroup(): RadioGroup {
        return binding.radioGroup
    }

    fun getRigthRadioButton(): RadioButton {
        return binding.rigthRadioButton
    }

    fun getLeftRadioButton(): RadioButton {
        return binding.leftRadioButton
    }

    fun checkRigth() {
        binding.rigthRadioButton.isChecked = true
    }

    /**
     * Null is ignored, so a missing attribute or argument does not blank the label.
     */
    private fun setTextRigth(text: String?) {
        if (text != null) {
            binding.rigthRadioButton.text = text
        }
    }

    private fun setTextLeft(text: String?) {
        if (text != null) {
            binding.leftRadioButton.text = text
        }
    }

    fun isRigth() = binding.rigthRadioButton.isChecked
}
