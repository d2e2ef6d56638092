/*
 * Provides the shared behaviour of multi-step form screens. Each step builds its object, shows a
 * descriptive text and keeps avancarButton or salvarButton in step with validarButtonRegras as
 * required fields change. Advancing runs prepararObjeto, either by a button click or by Enter on
 * campoActionEnter when the fields are valid. Subclasses open the next step with avancarPagina. A
 * REQUEST_CLOSE_ACTIVITY result travels back through every open step, and fecharEtapas ends the
 * flow once its success snackbar is gone.
 */
package com.talbelia.center.helper

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.ui.activity.BaseUploudBindingActivity

abstract class BasePorEtapasBindingActivity<VB: ViewBinding>(bindingInflater: (LayoutInflater) -> VB): BaseUploudBindingActivity<VB>(bindingInflater) {
    /**
     * Passed as the second argument to every validarButton call here. It is false unless a
     * subclass sets it before onCreate reaches inicializaComponentes.
     */
    protected var isBtnSalvar = false

    private val avancarButton by lazy { findViewById<FloatingActionButton>(R.id.avancarButton) }
    private val salvarButton by lazy { findViewById<Button>(R.id.salvarButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(titleToolbar())
        inicializaComponentes()
    }

    /**
     * The object is set up first, then the button listener and the description, then the required
     * list. That list must be complete before changesCamposObrigatorios attaches its listeners.
     */
    protected open fun inicializaComponentes() {
        inicializaObjeto()
        configurarButtons()
        descritivo(descritivoSp = getDescritivo())
        setCamposObrigatorios()
        // A layout with neither button skips validation and all listener setup, including the
        // Enter handler.
        if (avancarButton == null && salvarButton == null) return

        validarButton(validarButtonRegras(), isBtnSalvar)
        changesCamposObrigatorios()
    }

    override fun abrirFile(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setImagemSelecionada(bitmap: Bitmap) {
        TODO("Not yet implemented")
    }

    abstract fun getDescritivo(): Spanned
    abstract fun inicializaObjeto()
    abstract fun setCamposObrigatorios()
    abstract fun titleToolbar(): String
    abstract fun prepararObjeto()
    abstract fun validarButtonRegras(): Boolean

    private fun configurarButtons() {
        // A step that has only salvarButton gets no click handler here.
        if(avancarButton == null) return
        avancarButton.setOnClickListener {

            if (naoPossuiConexao()) return@setOnClickListener
            prepararObjeto()
        }
    }

    protected fun changesCamposObrigatorios() {

        campoActionEnter()?.setOnKeyListener { _, keyCode, event ->
            // If the event is a key-down event on the "enter" button and the fields are valid
            if ((event.action == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER) &&
                validarButton(validarButtonRegras(), isBtnSalvar)
            ) {
                prepararObjeto()
                // Consuming Enter's key-down submits once. Returning false for every other event,
                // including Enter's key-up, leaves the normal key handling in place.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        for (editTextCampo in camposObrigatorios) {
            editTextCampo.afterTextChanged {
                validarButton(validarButtonRegras(), isBtnSalvar)
            }
        }
    }

    /**
     * This class never calls it. Subclasses pass extra fields whose edits must also refresh the
     * button.
     */
    protected fun changesCamposRegras(campos: Array<TextInputEditText>) {
        for (editTextCampo in campos) {
            editTextCampo.afterTextChanged {
                validarButton(validarButtonRegras(), isBtnSalvar)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each step opened through avancarPagina sets this result as its own and finishes, so one
        // step returning it closes every earlier step in the chain. The request code is not
        // checked.
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
        }
    }

    abstract fun campoActionEnter(): TextInputEditText?

    protected fun avancarPagina(intent: Intent) {
        // Starting for a result is what routes the next step's outcome into onActivityResult
        // above.
        startActivityForResult(intent, 2)
    }

    protected fun fecharEtapas(msg: String) {
        // fecharFluxoCadastro runs only after the success snackbar has been dismissed, so the
        // message is on screen before the flow closes.
        Alertas.snackSucessoReturn(salvarButton, msg).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                fecharFluxoCadastro()
            }
        })
    }
}
