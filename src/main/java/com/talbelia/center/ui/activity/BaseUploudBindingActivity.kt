package com.talbelia.center.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.talbelia.center.helper.UploudPermissionsActivity

/**
 * UploudPermissionsActivity whose content view is inflated from a view binding in onCreate.
 */
abstract class BaseUploudBindingActivity<out VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : UploudPermissionsActivity() {

    private var _binding: VB? = null

    /**
     * Valid from onCreate on; any earlier access throws.
     */
    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("Binding accessed before onCreate")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
