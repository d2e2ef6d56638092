/*
 * Base for step-by-step form screens driven by a BasePorEtapaDelegate that a subclass supplies.
 * onCreate sets up the toolbar and the advance/save button, lets the delegate register its fields,
 * and re-checks the button on every edit. The button counts as valid only when every required
 * field is non-blank and delegate.isRegras is true. isEsconderButton switches the button from
 * enabled/disabled to shown/hidden. onResume calls inicializaObjeto each time the screen returns.
 */
package com.talbelia.center.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.animationLeft
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.setVisible
import org.apache.commons.lang3.StringUtils

abstract class BaseBindingPorEtapa<out VB: ViewBinding>(bindingInflater: (LayoutInflater) -> VB)
    : BaseBindingActivity<VB>(bindingInflater) {

    /**
     * Must be assigned before this class's onCreate runs setupComponents, or the first access
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var delegate: BasePorEtapaDelegate

    protected var onClickButtonSalvar: (() -> Unit)? = null

    protected var onEditText: ((EditText) -> Unit)? = null

    /**
     * Text listeners attach only when changesCamposObrigatorios runs. A list assigned later is
     * still checked by validarCampos, but its fields won't trigger re-validation.
     */
    protected var editTexts : List<EditText> = ArrayList()

    protected var editTextsRegras : List<EditText> = ArrayList()


    override fun onResume() {
        super.onResume()
        delegate.inicializaObjeto()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponents()
    }

    private fun setupComponents() {
        initToolbar(delegate.titleToolbar)
        setupButtonAvancar()
        // The delegate registers its fields before validarButtons and the listener setup read
        // editTexts and editTextsRegras.
        delegate.setCamposObrigatorios()
        delegate.setCamposRegras()
        validarButtons()
        changesCamposObrigatorios()
        changesCamposRegras()
        getAnimationTextViews()
    }

    private fun setupButtonAvancar() {
        // In save mode a click prepares the object and calls onClickButtonSalvar. Otherwise it
        // moves on to the next page.
        if (delegate.isBtnSalvar) {
            delegate.button?.setOnClickListener {
                delegate.prepararObjeto()
                onClickButtonSalvar?.invoke()
            }
        } else delegate.button?.setOnClickListener {
            proximaPagina()
        }
    }

    protected open fun proximaPagina() {
        if (!naoPossuiConexao()) {
            // proximaClasse and proximaIntent are checked independently, each calling
            // prepararObjeto before starting, both with request code 2.
            delegate.proximaClasse?.let {
                val intent = Intent(activity, it)
                    delegate.prepararObjeto()
                    startActivityForResult(intent, 2)
            }
            delegate.proximaIntent?.let {
                delegate.prepararObjeto()
                startActivityForResult(it, 2)
            }
        }
    }

    private fun changesCamposRegras() {
        editTextsRegras.forEach {
            it.afterTextChanged {
                validarButtons()
            }
        }
    }

    fun changesCamposObrigatorios() {
        editTexts.forEach { editText ->
            editText.afterTextChanged {
                validarButtons()
                onEditText?.invoke(editText)
            }
        }
    }

    private fun getAnimationTextViews() {
        delegate.animationTextViews?.forEach { it.animationLeft() }
    }

    protected fun validarButtons() {
        val validarCampos = validarCampos()
        val regras = delegate.isRegras
        if (validarCampos && regras) {
            ativarButton()
        } else {
            desativarButton()
        }
    }

    private fun validarCampos(): Boolean {
        // An empty list passes. A field holding only spaces counts as blank and fails.
        if (editTexts.isEmpty()) {
            return true
        }
        editTexts.forEach {
            if (StringUtils.isBlank(it.text.toString())) {
                return false
            }
        }
        return true
    }

    protected fun ativarButton() {
        // A FloatingActionButton is not a Button subclass, so at most one of the two when blocks
        // acts. In hide mode the early return skips ativar.
        delegate.button.let {
            when (it) {
                is FloatingActionButton -> {
                    if (esconderButton()) {
                        return
                    }
                    it.ativar()
                }
                else -> {}
            }

            when (it) {
                is Button -> {
                    if (esconderButton()) {
                        return
                    }
                    // isBtnSalvar is passed so the ativar extension can style a save button
                    // differently from an advance button.
                    it.ativar(delegate.isBtnSalvar)
                }
                else -> {}
            }
        }
    }

    protected fun desativarButton() {
        delegate.button.let {
            when (it) {
                is FloatingActionButton -> {
                    if (esconderButton(false)) {
                        return
                    }
                    it.desativar()
                }
                else -> {}
            }

            when (it) {
                is Button -> {
                    if (esconderButton(false)) {
                        return
                    }
                    it.desativar(delegate.isBtnSalvar)
                }
                else -> {}
            }
        }
    }

    /**
     * In hide mode, enabling shows the button and disabling (isVisible = false) hides it.
     * Returning true tells the caller to skip ativar/desativar.
     */
    private fun esconderButton(isVisible : Boolean = true) : Boolean {
        if(delegate.isEsconderButton) {
            delegate.button?.setVisible(isVisible)
            return true
        }
        return false
    }

    /**
     * Every member except titleToolbar has a default. With the defaults there is no button, rules
     * always pass, and no next screen is set.
     */
    interface BasePorEtapaDelegate {
        val titleToolbar: String

        val animationTextViews: Array<TextView>? get() = null

        val button: View? get() = null

        val isRegras: Boolean get() = true

        val isBtnSalvar: Boolean get() = false

        val isEsconderButton: Boolean get() = false

        fun prepararObjeto() {}

        fun inicializaObjeto() {}

        fun setCamposObrigatorios() {}

        fun setCamposRegras() {}

        val proximaClasse: Class<*>? get() = null

        val proximaIntent: Intent? get() = null

    }

}
