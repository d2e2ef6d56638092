package com.talbelia.center.interfaces

/**
 * Called after each change that a text mask handles (MaskEditText.insert).
 */
interface OnLoadMoreListener {
    fun onLoadMore()
}
