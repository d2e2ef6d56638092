/*
 * Gives Java callers static entry points, through JvmStatic, to the addError and removerError
 * extensions on TextInputLayout.
 */
package com.talbelia.center.helper

import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.extension.addError
import com.talbelia.center.extension.removerError

object TextInputLayoutHelper {

    @JvmStatic
    fun setError(textInputLayout: TextInputLayout, mensagem: String) {
        textInputLayout.addError(mensagem)
    }

    @JvmStatic
    fun removerError(textInputLayout: TextInputLayout) {
        textInputLayout.removerError()
    }
}
