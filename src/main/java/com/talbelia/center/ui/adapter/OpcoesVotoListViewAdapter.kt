/*
 * Feeds voting options into a ListView through BaseAdapterListView, filling each row with its
 * description and sending taps to the listener: the download icon, visible only when an attachment
 * exists, passes false, and the image passes true.
 */
package com.talbelia.center.ui.adapter

import android.view.View
import com.talbelia.center.databinding.RowAnexoBinding
import com.talbelia.center.model.EnqueteOpcaoVoto

class OpcoesVotoListViewAdapter(
    private val list: List<EnqueteOpcaoVoto>,
    private val listener: ((EnqueteOpcaoVoto, Boolean) -> Unit) = { _, _ -> }
) : BaseAdapterListView<RowAnexoBinding>(RowAnexoBinding::inflate) {

    override fun getList(): List<EnqueteOpcaoVoto> = list

    override fun setView(i: Int) {
        val voto = list[i]
        // Nothing is filled while binding is null.
        binding?.let { b ->
            b.anexoTextView.text = voto.descricao
            b.anexoDownloadImageView.visibility = if (!voto.anexo.isNullOrEmpty()) View.VISIBLE else View.GONE
            b.anexoDownloadImageView.setOnClickListener { listener(voto, false) }
            b.anexoImageView.setOnClickListener { listener(voto, true) }
        }
    }

}
