/*
 * Builds a list dialog on the shared list layout. It can wire the back button to close the dialog,
 * and it can reveal a search bar plus an add button whose events forward to listener properties
 * that subclasses assign. Subclasses also get a lazily created loading dialog and a toggle for the
 * no-results panel.
 */
package com.talbelia.center.viewModel

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import com.talbelia.center.databinding.DialogListViewBinding
import com.talbelia.center.helper.Alertas

abstract class BaseListViewDialog(context: Context,isSetupButton:Boolean = true,isBuscar:Boolean = false)
    : BaseDialog<DialogListViewBinding>(context,DialogListViewBinding::inflate,true){

    /**
     * This block runs before the loading and listener properties below are initialized. That order
     * works because the wired lambdas read those properties only when an event fires, not when
     * they are wired.
     */
    init {
        if(isSetupButton) {
            setupButtons()
        }
        if(isBuscar){
            setupButtonBuscar()
        }
    }
    protected val loading: ProgressDialog by lazy { Alertas.carregando(context, "") }

    protected var listenerBuscar : (String)->Unit = {}
    protected var listenerLimpar : ()->Unit = {}
    protected var listenerBtnAdicionar : ()->Unit = {}

    private fun setupButtonBuscar(){
        binding.buscarLinear.visibility = View.VISIBLE
        // The wrapper lambdas look up this.listenerBuscar and this.listenerLimpar on each call, so
        // a subclass can reassign them at any time after construction.
        binding.buscarButtonLinearLayout.listenerBuscar = { this.listenerBuscar(it)}
        binding.buscarButtonLinearLayout.listenerLimpar = { this.listenerLimpar()}
        binding.adicionarLinearLayout.visibility = View.VISIBLE
        binding.adicionarButton.setOnClickListener { listenerBtnAdicionar() }
    }

    private fun setupButtons() {
        binding.voltarDialogButton.setOnClickListener {
            closeDialog()
        }
    }

    protected fun habilitarSemResultado(isHabilitar:Boolean = true){
        binding.includeSemResultado.semResultadoFramelayout.visibility = if (isHabilitar) View.VISIBLE else View.GONE
    }
}
