/*
 * Wraps a list of values in a spinner adapter where, when desabilitar is true, position 0 acts as
 * a grey hint row that cannot be picked; setupSpinner installs that adapter and forwards each
 * selection to a callback.
 */
package com.talbelia.center.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

class SpinnerAdapter(private val context: Context, private val value:List<Any>, private val desabilitar:Boolean = true) {

    /**
     * Only onItemSelected reaches the listener, with the parent and position; the view and row id
     * are dropped and onNothingSelected does nothing.
     */
    fun setupSpinner(spinner: Spinner,listener: (AdapterView<*>, Int) -> Unit) {
        spinner.adapter = this.getAdapter()
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                listener(parent, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun getAdapter(): ArrayAdapter<Any> {
        val adapter = object : ArrayAdapter<Any>(context, android.R.layout.simple_spinner_item, value) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // The casts to TextView hold because both android.R spinner layouts used here have
                // a text view as their root.
                return super.getDropDownView(position, convertView, parent).apply {
                    (this as TextView).setTextColor(corHintSpnner(position))
                }
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return super.getView(position, convertView, parent).apply {
                    (this as TextView).setTextColor(corHintSpnner(position))
                }
            }

            // With desabilitar false every row can be picked; otherwise row 0 is disabled in the
            // drop-down and only shows as the initial hint.
            override fun isEnabled(position: Int)= if(!desabilitar) true else position != 0
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter

    }

    /**
     * The same colour applies to the closed spinner and the drop-down, e.g. position 0 with
     * desabilitar true is grey and position 1 is black.
     */
    private fun corHintSpnner(p:Int) = if (p == 0 && desabilitar) Color.GRAY else Color.BLACK
}
