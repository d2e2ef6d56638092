/*
 * Base bottom sheet that inflates a view binding lazily and opens at full screen height. It can
 * refuse to be dragged and blocks screen capture while screen protection is active. Calling show
 * with a listener stores a callback that a subclass fires through invokeListener, which dismisses
 * the sheet first. The listener is lateinit, so invokeListener after the plain show overload
 * throws UninitializedPropertyAccessException.
 */
package com.talbelia.center.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talbelia.center.R
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager

abstract class BaseBindingSheetDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB,
    private val isDraggable: Boolean = true
) :
    BottomSheetDialogFragment() {

    /**
     * Uses the activity's inflater, so the first read throws if the fragment is not attached.
     */
    val binding: VB by lazy { bindingInflater.invoke(requireActivity().layoutInflater) }
    lateinit var onListener: (Any?) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The tag is the instance's toString. The listener cast is unchecked, so a value whose type
     * differs from T fails only when the listener uses it.
     */
    fun <T> show(manager: FragmentManager, onListener: (T) -> Unit) {
        show(manager, this@BaseBindingSheetDialogFragment.toString())
        this.onListener = onListener as (Any?) -> Unit
    }

    @Suppress("unused")
    fun show(manager: FragmentManager) {
        show(manager, this@BaseBindingSheetDialogFragment.toString())
    }

    /**
     * Called on the result value from a subclass; the sheet is dismissed before the listener is
     * notified.
     */
    protected fun <T : Any> T.invokeListener() {
        closeDialog()
        onListener.invoke(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.DialogAnimation)

            // FLAG_SECURE blocks screenshots and recording of this window, based on the protection
            // state when the dialog is created.
            if (ScreenProtectionStatusManager.isScreenProtectionAtiva()) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }

            // The sheet view is looked up once the dialog is shown, so the behavior is configured
            // in this listener.
            setOnShowListener { dialogInterface ->
                val dialog = dialogInterface as BottomSheetDialog
                val view =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(view!!)

                // Peek height equals the full display height in pixels, so even the collapsed
                // state shows the whole sheet.
                bottomSheetBehavior.peekHeight = getPeekHeight()
                if (!isDraggable) {
                    // Forces the sheet back to expanded whenever the user tries to drag it
                    bottomSheetBehavior.setBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        }
                    )
                }
            }
        }

    private fun getPeekHeight(): Int {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.heightPixels
    }

    /**
     * Does nothing if no dialog exists.
     */
    protected fun closeDialog() {
        dialog?.dismiss()
    }

    protected fun esconderTeclado() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }
}
