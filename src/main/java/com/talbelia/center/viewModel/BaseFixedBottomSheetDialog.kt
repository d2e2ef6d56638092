package com.talbelia.center.viewModel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talbelia.center.R
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager

abstract class BaseFixedBottomSheetDialog<VB : ViewBinding>(
    context: Context?, bindingInflater: (LayoutInflater) -> VB
) : BottomSheetDialogFragment() {

    /**
     * Inflated on first use, with the given context's inflater, so that context must be an
     * Activity or the cast throws. Without one, as when the fragment manager recreates the
     * dialog, the attached activity's inflater is used.
     */
    protected val binding: VB by lazy { bindingInflater(((context ?: requireActivity()) as Activity).layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog replaces the BottomSheetDialog the base class would build, so there is no
        // sheet drag behavior.
        val dialog = Dialog(requireActivity(), R.style.ChargeMapDialog)
        dialog.setContentView(binding.root)

        // Flags de tela
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        // setFlags with a mask only touches that flag, so the flags set above are kept. Outside
        // touches arrive as ACTION_OUTSIDE.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        // FLAG_SECURE blocks screenshots and recording. It is checked only when the dialog is
        // created.
        if (ScreenProtectionStatusManager.isScreenProtectionAtiva())
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Remover dim (fundo escuro atrás)
        dialog.window?.setDimAmount(0f)

        // Cancelamento não pode fechar o dialog
        dialog.setCancelable(false)
        // Neither back nor outside touches close it, so it must be dismissed from code.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Size and position are applied once the window exists at start, with full width and
        // pinned to the bottom.
        dialog?.window?.let { window ->
            // Força 100% da largura
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // Toques fora do dialog seguem para a tela de trás
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )

            // Posiciona ele na parte inferior da tela
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            window.setDimAmount(0f)
        }
    }

    fun show(manager: FragmentManager) {
        // The tag is this instance's toString, so it differs per instance and is not a fixed
        // lookup tag.
        show(manager, this.toString())
    }

}
