/*
 * Fills the rows of the more menu with each entry's title and icon, tints the icon with the main
 * colour, and opens the entry's screen on tap.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.databinding.RowMenuMaisBinding
import com.talbelia.center.extension.corPrincipal
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Menus
import com.talbelia.center.model.TipoDocumentoAdmin

class MenuMaisListViewAdapter(private val list: MutableList<Menus>) :
    BaseAdapterListView<RowMenuMaisBinding>(RowMenuMaisBinding::inflate) {

    override fun getList(): List<Menus> = list

    override fun setView(position: Int) {
        list[position].let { item ->
            binding?.apply {
                // The LGPD menu shows the document description when one is available
                nomeTextView.text = item.enum.takeIf { it.name == "LGPD" }?.let { TipoDocumentoAdmin.descLGPD() }
                    ?: item.enum.titulo
                menuImageView.apply {
                    setImageResource(item.enum.resIdIcon)
                    setColorFilter(root.context.corPrincipal())
                }

                cardView.setOnClickListener {
                    // The screen opens only when the connection check on the row's root view
                    // returns true; otherwise the tap does nothing more here.
                    if (NetworkUtils.verificaConexaoMostraAlerta(root)) {
                        item.onOpenUI()
                    }
                }
            }
        }
    }

}
