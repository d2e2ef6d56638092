/*
 * Builds a spinner ArrayAdapter in which the first entry works as a hint: it cannot be selected
 * from the dropdown and is drawn grey. Every other entry is drawn black. The same colour rule
 * applies to both the closed spinner view and the dropdown rows, so a selected hint also appears
 * grey.
 */
package com.talbelia.center.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.talbelia.center.model.PessoaCorrespondencia

class PessoaCorrespondenciaAdapter(
    val context: Context,
    val list: List<PessoaCorrespondencia>
) {
    fun getAdapter(): ArrayAdapter<PessoaCorrespondencia> {
        val adapter: ArrayAdapter<PessoaCorrespondencia> = object : ArrayAdapter<PessoaCorrespondencia>(
            context,
            android.R.layout.simple_spinner_item,
            list
        ) {
            // Only index 0 is disabled, so the hint shows in the dropdown but cannot be picked
            // there. An empty list has no entry to disable.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                // The cast holds because the Android simple_spinner_item and
                // simple_spinner_dropdown_item layouts both have a TextView as their root.
                val tv = view as TextView
                tv.setTextColor(retornaCorHintSpnner(position))
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val tv = view as TextView
                tv.setTextColor(retornaCorHintSpnner(position))
                return view
            }
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    /**
     * For example, position 0 returns Color.GRAY, while positions 1 and 5 return Color.BLACK.
     */
    private fun retornaCorHintSpnner(position: Int): Int {
        if (position == 0) {
            return Color.GRAY
        } else {
            return Color.BLACK
        }
    }
}
