/*
 * Shows a dialog whose content is a ViewBinding built by the subclass's inflater function. The
 * isFade flag picks between a locally built fade dialog and the Alertas helpers. Unless the isInit
 * check blocks it, construction opens the dialog at once; otherwise the subclass calls init()
 * itself. closeDialog dismisses whichever dialog init stored.
 */
package com.talbelia.center.viewModel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.Alertas
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager

abstract class BaseDialog<VB : ViewBinding>(
    private val context: Context,
    private val bindingInflater: (LayoutInflater) -> VB,
    private val isWindow: Boolean = false,
    private val isTransparent: Boolean = false,
    private val isFade: Boolean = false,
    isInit: Boolean = true
) {

    private var alertDialog: Dialog? = null
    /**
     * The context must be an Activity, because its layoutInflater is used and the cast fails
     * otherwise.
     */
    protected val binding by lazy {
        bindingInflater.invoke((context as Activity).layoutInflater)
    }

    init {
        if (!isInit.resultFalse()) {
            init()
        }
    }

    protected open fun closeDialog() {
        alertDialog?.dismiss()
    }

    fun init() {
        if (!isFade.resultFalse()) {
            val view = binding.root
            alertDialog = showAlerta(view)
        } else {
            // isWindow picks the Alertas variant, and isTransparent is passed through to it.
            alertDialog = when (isWindow) {
                true -> Alertas.alertaWindow(context, binding.root, isTransparent)
                else -> Alertas.alerta(context, binding.root, isTransparent)
            }
        }
    }

    /**
     * The dialog is not cancelable, fades in and out, and has a transparent background;
     * FLAG_SECURE is added when screen protection is active.
     */
    private fun showAlerta(view: View): Dialog {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.setCancelable(false)
        dialog.window?.apply {
            setWindowAnimations(R.style.DialogAnimationFade)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            if (ScreenProtectionStatusManager.isScreenProtectionAtiva())
                addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        }

        // Android requires window features to be requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

}
