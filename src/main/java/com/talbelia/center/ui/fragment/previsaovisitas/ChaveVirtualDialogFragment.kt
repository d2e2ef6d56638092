/*
 * Shows a dialog that lets the user share, copy or dismiss a single link. newInstance stores the
 * link in the fragment arguments. onViewCreated reads it back through the link property and closes
 * the dialog if it is missing. Only after that check does setupComponents wire the three buttons
 * to that same non-null link.
 */
package com.talbelia.center.ui.fragment.previsaovisitas

import android.os.Bundle
import android.util.Log
import android.view.View
import com.talbelia.center.databinding.DialogFragmentChaveVirtualCompartilharBinding
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.ui.fragment.BaseBindingDialogFragment

class ChaveVirtualDialogFragment : BaseBindingDialogFragment<DialogFragmentChaveVirtualCompartilharBinding>(
    DialogFragmentChaveVirtualCompartilharBinding::inflate
) {

    companion object {
        private const val TAG = "ChaveVirtualDialog"
        private const val ARG_LINK = "arg_link"

        fun newInstance(
            link: String
        ): ChaveVirtualDialogFragment {
            val fragment = ChaveVirtualDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_LINK, link)
            }
            return fragment
        }
    }

    /**
     * This is read from the arguments on every access, so the value lasts as long as the arguments
     * do. It is null when the fragment was built without newInstance.
     */
    private val link get() = arguments?.getString(ARG_LINK)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val link = link
        if (link == null) {
            Log.e(TAG, "ARG_LINK ausente. Instancie via newInstance(link). Fechando o dialog.")
            // Allowing state loss lets the dialog close even if its state has already been saved,
            // and returning skips the button setup.
            dismissAllowingStateLoss()
            return
        }

        setupComponents(binding,link)
    }

    private fun setupComponents(
        binding: DialogFragmentChaveVirtualCompartilharBinding,
        link: String
    ) {

        // Each listener captures the link that was checked in onViewCreated, and requireActivity
        // is only called when the button is clicked.
        binding.chaveVirtualCompartilhar.setOnClickListener {
            PrevisaoVisitaValidacoes.shareViaWhatsApp(link, requireActivity())
        }

        binding.chaveVirtualCopiar.setOnClickListener {
            ImageHelper.copiarLink(link, requireActivity())
        }

        binding.voltarTextView.setOnClickListener {
            closeDialog()
        }
    }
}
