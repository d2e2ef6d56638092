package com.talbelia.center.ui.activity.documentos

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks DocumentosActivity for the next page when the list is scrolled down to its last item,
 * unless a page is already loading or the last page has arrived.
 */
class DocumentosScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: DocumentosActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || activity.isLoading || activity.isLastPage) return

        val ultimoVisivel = layoutManager.findLastVisibleItemPosition()
        if (ultimoVisivel >= layoutManager.itemCount - 1) {
            // Set before the request so further scrolling does not ask for the same page again;
            // fecharLoading clears it.
            activity.isLoading = true
            activity.getDocumentos(mostrarLoading = false, limparAdaper = false)
        }
    }
}
