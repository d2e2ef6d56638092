/*
 * Search field with a leading search icon and a clear icon that appears only while text is
 * present. Typed text reaches listenerBuscar after a pause. Emptying the field instead calls
 * listenerLimpar and then listenerBuscar with the empty string at once. Callers assign both
 * listeners and can use habilitarSemResultado to show a no-results view.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludePesquisarButtonBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.onRightDrawableClicked

open class BuscarButtonLinearLayout(context: Context,attrs: AttributeSet? = null) : BaseViewBinding<IncludePesquisarButtonBinding>(context,attrs,IncludePesquisarButtonBinding::inflate){

    /**
     * Holds the pending delayed search, so the next keystroke can cancel it before scheduling a
     * new one.
     */
    private var buscaRunnable: Runnable? = null
    val editText: TextInputEditText get() = binding.buscarEditText

    var listenerBuscar : (String)->Unit = {}
    var listenerLimpar :  ()->Unit = {}

    private val handler = Handler(Looper.getMainLooper())

    init {
        setupButtonBuscar()
    }

    private fun setupButtonBuscar(){
        val searchIcon = context.resources.getDrawable(R.drawable.ic_search, context.theme)
        val clearIcon = context.resources.getDrawable(R.drawable.ic_close, context.theme)
        DrawableCompat.setTint(searchIcon, Color.GRAY)
        DrawableCompat.setTint(clearIcon, Color.GRAY)
        binding.buscarEditText.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null)
        binding.buscarEditText.afterTextChanged {
            if (it.isNotEmpty()) {
                binding.buscarEditText.setCompoundDrawablesWithIntrinsicBounds(
                    searchIcon,
                    null,
                    clearIcon,
                    null
                )
            } else {
                binding.buscarEditText.setCompoundDrawablesWithIntrinsicBounds(
                    searchIcon,
                    null,
                    null,
                    null
                )
            }
            // Debounce: only search once typing has paused for 500 ms
            buscaRunnable?.let { handler.removeCallbacks(it) }
            // Each keystroke replaces the pending runnable. For example, typing "abc" quickly
            // posts three runnables, but only the last one, carrying "abc", survives to run.
            if(it.isNotEmpty()){
                buscaRunnable = Runnable { listenerBuscar(it) }
                buscaRunnable?.let { handler.postDelayed(it, 500) }
            }else {
                listenerLimpar()
                listenerBuscar(it)
            }
        }
        binding.buscarEditText.onRightDrawableClicked {
            if(binding.buscarEditText.text.toString().isNotEmpty()){
                binding.buscarEditText.setText("")
                listenerLimpar()
            }
        }
    }

    fun habilitarSemResultado(list: List<*>, view: View){
        // Shows the view only for an empty result under a non-empty query. An empty list with an
        // empty query stays hidden.
        val semResultado = list.isEmpty() && binding.buscarEditText.text.toString().isNotEmpty()
        view.visibility = if (semResultado) View.VISIBLE else View.GONE
    }

}
