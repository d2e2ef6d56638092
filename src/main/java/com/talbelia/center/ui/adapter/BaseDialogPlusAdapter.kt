/*
 * Inflates the layout only when no view is recycled, so setView runs once per inflated view. A
 * convertView passed in is returned untouched.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Single-item adapter for a DialogPlus: inflates getResId() once and hands the view to setView.
 */
abstract class BaseDialogPlusAdapter : BaseAdapter() {

    abstract fun getResId(): Int

    abstract fun setView(view: View)

    override fun getCount(): Int = 1

    /**
     * Null, since the only item is the inflated view itself.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (convertView != null) return convertView
        val view = LayoutInflater.from(parent.context).inflate(getResId(), parent, false)
        setView(view)
        return view
    }
}
