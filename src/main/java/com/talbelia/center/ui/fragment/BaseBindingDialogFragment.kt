/*
 * Base for full-screen dialogs whose layout comes from a view binding supplied by the subclass
 * constructor. The binding is inflated lazily on first use, and its root becomes the dialog
 * content. onCreateDialog picks the window animation, and onStart makes the window transparent and
 * full screen, and also secure when screen protection is on. Callers open the dialog through one
 * of the show overloads. Subclasses deliver a result with invokeListener, which closes the dialog
 * before handing the value to the stored listener.
 */
package com.talbelia.center.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager

abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB,
    private val animation: Boolean = true,
    private val animationFade: Boolean = false
) : DialogFragment() {

    /**
     * Inflated with the activity's inflater rather than the one passed to onCreateView, and kept
     * by lazy for the whole fragment instance, so a recreated view reuses the same root.
     */
    protected val binding: VB by lazy { bindingInflater(requireActivity().layoutInflater) }

    lateinit var onListener: (Any) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    fun <T> show(manager: FragmentManager, onListener: (T) -> Unit) {
        show(manager, this.toString())
        // The unchecked cast lets one Any-typed field hold a listener for any result type, so the
        // value later passed by invokeListener must match the T the caller declared.
        this.onListener = onListener as (Any) -> Unit
    }

    fun show(manager: FragmentManager) {
        show(manager, this.toString())
    }

    /**
     * Only valid after the listener overload of show has run, since onListener is lateinit and
     * reading it while unset throws.
     */
    protected fun <T : Any> T.invokeListener() {
        closeDialog()
        onListener.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (ScreenProtectionStatusManager.isScreenProtectionAtiva()) {
                addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If both conditions pass, the fade style is applied second and replaces the first one.
        if (!animation.resultFalse())
            dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        if (!animationFade.resultFalse())
            dialog.window?.setWindowAnimations(R.style.DialogAnimationFade)
        return dialog
    }

    protected open fun closeDialog() {
        dialog?.dismiss()
    }

    protected fun esconderTeclado() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }
}
