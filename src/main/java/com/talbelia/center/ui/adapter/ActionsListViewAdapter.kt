/*
 * Binds each ItemActions to a row with its title string and icon. A tap first calls the adapter's
 * shared listener and then the item's own listener, in that order.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.databinding.RowActionsBinding
import com.talbelia.center.extension.string
import com.talbelia.center.model.ItemActions

class ActionsListViewAdapter(
    private val list: List<ItemActions>,
    private val listener: () -> Unit
) : BaseAdapterListView<RowActionsBinding>(RowActionsBinding::inflate) {

    override fun getList(): List<ItemActions> = list


    override fun setView(i: Int) {
        val actions = list[i]
        getBinding()?.run {
            textView.text = string(actions.resIdTitulo)
            imageView.setImageResource(actions.resIdIcon)
            constraintLayout.setOnClickListener {
                listener()
                actions.listener()
            }
        }
    }
}
