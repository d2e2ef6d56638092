/*
 * Helpers for text input: TextWatcher wrappers that forward a single callback, a touch handler for
 * the right-hand compound drawable, validators and a length cap. Each validator sets or clears the
 * TextInputLayout error and returns whether the input passed. All three treat null or empty input
 * as valid and clear the error.
 */
package com.talbelia.center.extension

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.helper.Utils

import org.apache.commons.lang3.StringUtils

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable becomes the string "null" through Kotlin's nullable toString.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.onTextChanged(onTextChanged: (String, Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Passes the number of characters replaced (before), not the number inserted.
            onTextChanged.invoke(s.toString(), before)
        }
    })
}

fun TextView.addAnimateWithText(value: String) {
    // The value is parsed as HTML, so markup is rendered rather than shown as text.
    text = Html.fromHtml(value)
    animation = AnimacaoTexto.animarComecandoPelaEsquerda(context)
}

fun TextInputLayout.addError(msg: String) {
    // Skips the assignment when the same message is already shown.
    if (error != msg) error = msg
}

fun TextInputLayout.removerError() {
    error = null
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
    this.setOnTouchListener { v, event ->
        var hasConsumed = false
        if (v is EditText) {
            // totalPaddingRight covers the right padding plus the drawable, so a touch anywhere in
            // that strip counts as a hit.
            if (event.x >= v.width - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                }
                // Every event in the strip is consumed, but the callback runs only on ACTION_UP.
                // Touches elsewhere return false, so normal editing is unaffected.
                hasConsumed = true
            }
        }
        hasConsumed
    }
}

fun TextInputLayout.validarTelefone(text: String?, length: Int = 10, isBrazilianNumber: Boolean = false): Boolean {
    if (text.isNullOrEmpty()) {
        removerError()
        return true
    }
    // Keeps only the digits, so "(11) 98765-4321" becomes 11 digits.
    val phoneNumber = text?.replace("[^0-9]*".toRegex(), "")
    val digitsLength = if (isBrazilianNumber) 11 else length
    // Brazilian numbers need exactly 11 digits; other numbers need at least length digits, so 7
    // digits fail the default of 10.
    return if (if (isBrazilianNumber) phoneNumber!!.length == digitsLength else phoneNumber!!.length >= digitsLength) {
        removerError()
        true
    } else {
        val errorMsg = context.getString(R.string.error_telefone_invalido)
        addError(errorMsg)
        false
    }
}

fun TextInputLayout.validarEmail(text: String?, isMostrarError: Boolean = true): Boolean {
    val isValido = StringUtils.isNotBlank(text)
    // Blank text skips isEmailValido and passes. Whether the error is shown or cleared depends on
    // isMostrarError.resultFalse().
    return if (isValido && text != null && !text.isEmailValido()) {
        if (!isMostrarError.resultFalse()) {
            val errorMsg = context.getString(R.string.error_email_invalido)
            addError(errorMsg)
        }
        false
    } else {
        if (!isMostrarError.resultFalse()) removerError()
        true
    }
}

fun TextInputLayout.validarPlaca(text: String?): Boolean {
    // Utils.validarPlaca decides the format; blank text passes without being checked.
    return if (StringUtils.isNotBlank(text) && !Utils.validarPlaca(text)) {
        val errorMsg = context.getString(R.string.erro_placa_invalida)
        addError(errorMsg)
        false
    } else {
        removerError()
        true
    }
}

fun EditText.limitLength(maxLength: Int) {
    // Replaces the whole filters array, so any filters set earlier on this field are removed.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}
