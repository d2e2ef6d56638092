package com.talbelia.center.interfaces

/**
 * Called after each change that a text mask handles (MaskEditText.insert).
 */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}
