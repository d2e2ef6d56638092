package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding

/**
 * Single-item adapter for a DialogPlus holder: the item is the binding's root, set up in onCreate
 * each time it is inflated.
 */
abstract class BaseBindingDialogPlusAdapter<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseAdapter() {

    protected lateinit var binding: VB

    abstract fun onCreate()

    override fun getCount(): Int = 1

    override fun getItem(position: Int): Any = binding

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        binding = bindingInflater(LayoutInflater.from(parent.context), parent, false)
        onCreate()
        return binding.root
    }
}
