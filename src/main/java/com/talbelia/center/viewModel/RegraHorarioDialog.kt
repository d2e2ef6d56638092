/*
 * Dialog whose only wired action is the back text view, which closes it. The listener is attached
 * when the object is constructed.
 */
package com.talbelia.center.viewModel

import android.content.Context
import com.talbelia.center.databinding.DialogDuvidaRegraHorarioBinding

class RegraHorarioDialog(
    private val context: Context,
) : BaseDialog<DialogDuvidaRegraHorarioBinding>(context, DialogDuvidaRegraHorarioBinding::inflate) {

    init {
        binding.voltarTextView.setOnClickListener {
            closeDialog()
        }
    }
}
