/*
 * Base for fragments whose view comes from a binding inflater, with the binding held only between
 * onCreateView and onDestroyView.
 */
package com.talbelia.center.ui.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talbelia.center.helper.Alertas

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater:(LayoutInflater) -> VB
): BaseFragment() {

    private var _binding: VB? = null
    /**
     * Throws instead of returning null, so code that runs after onDestroyView fails at once. Check
     * isFragmentActive first when the timing is uncertain.
     */
    protected val binding get() = _binding ?: throw IllegalStateException("Binding accessed outside of the Fragment view lifecycle")

    protected fun isFragmentActive(): Boolean {
        return this.isAdded &&
                !this.isRemoving &&
                this.view != null &&
                activity?.isFinishing != true &&
                activity?.isDestroyed != true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater.invoke(inflater)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the super call so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    /**
     * Built on first access with requireContext, so that first access must happen while the
     * fragment is attached.
     */
    protected val loading: ProgressDialog by lazy { Alertas.carregando(requireContext(), "") }
}
