/*
 * Fills a photo dialog from its bound layout: the given bitmap goes into the image view, and taps
 * on back, download and change-photo call the matching lambdas. The download icon is hidden unless
 * showDownloadButton is true, and the change-photo button is hidden when esconderAlterarButton is
 * true; both default to false.
 */
package com.talbelia.center.ui.adapter

import android.graphics.Bitmap
import android.view.View

import com.talbelia.center.databinding.DialogFotoBinding
import com.talbelia.center.extension.getDp

class FotoDialogAdapter(
    var imagem: Bitmap,
    val voltarClick: () -> Unit,
    val downloadListener: () -> Unit,
    val alterarFotoClick: () -> Unit,
    private val showDownloadButton: Boolean = false,
    private val esconderAlterarButton: Boolean = false

) : BaseBindingDialogPlusAdapter<DialogFotoBinding>(DialogFotoBinding::inflate) {

    override fun onCreate() = binding.run {
        val margin = 120.getDp()
        fotoVoltarButton.setOnClickListener { voltarClick() }
        fotoDownloadImageView.setOnClickListener { downloadListener() }
        if (!showDownloadButton) {
            fotoDownloadImageView.visibility = View.GONE
        }
        alterarFotoButton.setOnClickListener { alterarFotoClick() }
        fotoImageView.setImageBitmap(imagem)
        if (esconderAlterarButton) {
            alterarFotoButton.visibility = View.GONE
        }
    }
}
