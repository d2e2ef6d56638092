/*
 * Abstract base for the step-by-step poll creation screens. It registers itself as the delegate of
 * BaseBindingPorEtapa and gives it three callbacks: inicializaObjeto loads the shared enquete from
 * Enquete.get(), titleToolbar supplies the title, and prepararObjeto saves the poll. The enquete
 * field starts as an empty Enquete and is replaced only when inicializaObjeto runs.
 */
package com.talbelia.center.ui.activity.enquete

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.model.Enquete
import com.talbelia.center.ui.activity.BaseBindingPorEtapa
import com.talbelia.center.ui.activity.BaseBindingPorEtapa.BasePorEtapaDelegate

abstract class EnquetePorEtapa<VB : ViewBinding>(bindingInflater: (LayoutInflater) -> VB) :
    BaseBindingPorEtapa<VB>(bindingInflater), BasePorEtapaDelegate {

    protected var enquete = Enquete()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is assigned before super.onCreate so that it is already set when the base
        // class's onCreate runs.
        delegate = this
        super.onCreate(savedInstanceState)
        setupWindowInsets()
    }

    private fun setupWindowInsets() {
        // Configura os listeners de WindowInsets para ajustar o padding automaticamente
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the root by the system bar insets keeps the content out from under the
            // status and navigation bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned rather than consumed, so child views still receive them.
            insets
        }
    }

    override fun inicializaObjeto() {
        enquete = Enquete.get()
    }

    override val titleToolbar: String
        get() = getString(R.string.nova_enquete)

    override fun prepararObjeto() {
        enquete.salvar()
    }
}
