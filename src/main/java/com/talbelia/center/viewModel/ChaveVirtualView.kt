/*
 * A two-card yes/no picker: execute stores the callback and wires both cards. Each tap reports the
 * choice, then recolors the cards so the tapped card turns grey and the other turns white.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeChaveVirtualNovaBinding

class ChaveVirtualView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseViewBinding<IncludeChaveVirtualNovaBinding>(
    context, attrs, IncludeChaveVirtualNovaBinding::inflate
) {

    private lateinit var listener: (Boolean) -> Unit

    fun execute(listener: (Boolean) -> Unit) {
        this.listener = listener

        val binding = binding
        binding.simCardView.setOnClickListener { setChaveVirtual(binding, true) }
        binding.naoCardView.setOnClickListener { setChaveVirtual(binding, false) }
    }

    private fun setChaveVirtual(
        binding: IncludeChaveVirtualNovaBinding, isChaveVirtual: Boolean
    ) {
        // The listener fires before the colors change, on every tap, including repeats of the same
        // choice.
        listener.invoke(isChaveVirtual)

        val grey = ContextCompat.getColor(context, R.color.md_grey_200)
        val white = ContextCompat.getColor(context, R.color.white)

        binding.naoCardView.setCardBackgroundColor(if (isChaveVirtual) white else grey)
        binding.simCardView.setCardBackgroundColor(if (isChaveVirtual) grey else white)

        // Converts 14 dp to pixels using the display density, for example 28 px at density 2. It
        // is applied only to the sim card, on every tap.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics)
        binding.simCardView.setRadius(radius)
    }
}
