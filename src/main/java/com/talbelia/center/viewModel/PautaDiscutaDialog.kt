/*
 * Copies one AssembleiaPautaDiscuta into the dialog's views at construction; nothing updates them
 * later, so showing another comment needs a new dialog.
 */
package com.talbelia.center.viewModel

import android.content.Context
import com.talbelia.center.databinding.DialogPautaDiscutaBinding
import com.talbelia.center.model.AssembleiaPautaDiscuta

/**
 * Shows one discussion comment in full, with its author and date.
 */
class PautaDiscutaDialog(context: Context, discuta: AssembleiaPautaDiscuta) :
    BaseDialog<DialogPautaDiscutaBinding>(context, DialogPautaDiscutaBinding::inflate, true) {
    init {
        binding.pessoaUnidadeTextView.text = discuta.descricaoPessoaEUnidade
        binding.dataTextView.text = discuta.data
        binding.discutaTextView.text = discuta.descricao
        // The back button only closes the dialog; no result goes back to the caller.
        binding.voltarDialogButton.setOnClickListener { closeDialog() }
    }
}
