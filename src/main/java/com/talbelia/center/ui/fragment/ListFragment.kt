/*
 * Base class for paginated list screens. Subclasses supply the binding, SwipeRefreshLayout,
 * RecyclerView, adapter and request through abstract methods. onViewCreated wires up refresh, the
 * list and the add button. Every onResume and pull-to-refresh clears the paging state and the
 * items and calls getRequest from page zero, while scrolling to the end calls getRequest for the
 * next page. isAddItem updates page and isLastPage from each response and toggles the empty-state
 * view, and fecharLoading clears isLoading so scrolling can request again.
 */
package com.talbelia.center.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.model.Content
import com.talbelia.center.ui.view.ListaVaziaView

abstract class ListFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated lazily with the hosting activity's inflater, so the fragment must be attached to an
     * Activity; the same binding instance is returned for the fragment's lifetime.
     */
    protected val binding by lazy { bindingInflater((context as Activity).layoutInflater) }

    /**
     * Created once by the subclass's adapter() and reattached whenever onRefresh rebuilds the
     * list.
     */
    protected val adapter by lazy { adapter() }

    /**
     * A progress dialog built on first use, with an empty message.
     */
    private val loading by lazy { Alertas.carregando(requireContext(), "") }

    protected var listaVazia: ListaVaziaView? = null

    /**
     * The next page number to request; 0 is the first page.
     */
    protected var page = 0

    /**
     * Set when a scroll-triggered request starts and cleared by fecharLoading and
     * limparCacheContador, so only one next-page request runs at a time.
     */
    var isLoading = false

    /**
     * Taken from Content.isLast; while true, scrolling requests nothing more.
     */
    var isLastPage = false

    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onStop() {
        super.onStop()

        // Paging state is reset so the screen starts again from page 0 on its next onResume.
        limparCacheContador()
    }

    override fun onResume() {
        super.onResume()

        // With no connection nothing is reloaded, and any open dialog or refresh spinner is
        // closed.
        if (naoPossuiConexao()) {
            fecharLoading()

            return
        }

        // A new empty-state view is built on every resume, for the current view and the subclass's
        // list type.
        listaVazia = ListaVaziaView(requireContext(), requireView(), tipoListaVazia())

        if (view == null) {
            return
        }

        // Each resume reloads from page 0: the paging state and the items are cleared before the
        // request.
        limparCacheContador()

        adapterRemoverItens()

        getRequest()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configuraRefresh()

        configurarRecyclerView()

        configuraBotaoAdd()

        val string = requireContext().getString(resIdTitle())

        setTitle(string)
    }

    protected fun mostrarLoading(mostrar: Boolean) {
        // Only shows the dialog; hiding always goes through fecharLoading.
        if (mostrar) loading.show()
    }

    protected fun fecharLoading() {
        isLoading = false

        DialogSafety.safeDismiss(loading)

        swipeRefresh().isRefreshing

        // The swipe spinner is only touched while the view exists.
        if (this.view == null) return

        if (swipeRefresh().isRefreshing) {
            swipeRefresh().isRefreshing = false
        }
    }

    protected fun mostrarErro(error: String) {
        // Does nothing once the fragment is detached; otherwise the empty-state view shows the
        // empty-timeline string.
        if (!isAdded) return

        listaVazia?.mostrar(getString(R.string.empty_timeline))
    }

    protected fun isAddItem(isListEmpty: Boolean, content: Content): Boolean {
        // An empty first page while the list holds nothing shows the empty state and returns
        // false, so the caller adds nothing; otherwise paging advances, the empty state hides and
        // true is returned.
        if (content.isFirst && isListEmpty && listaVazia != null) {
            listaVazia?.mostrar()

            return false
        }

        atualizarPaginaParaPaginacao(content)

        listaVazia?.esconder()

        return true
    }


    private fun atualizarPaginaParaPaginacao(content: Content) {
        isLastPage = content.isLast

        if (!content.isLast) {
            // Example: a response for pageNumber 2 that is not the last one sets page to 3; on the
            // last page, page is left unchanged.
            page = content.pageable.pageNumber + 1
        }
    }

    private fun configuraRefresh() {
        swipeRefresh().setOnRefreshListener(this)

        val android1 = android.R.color.holo_green_dark

        val android2 = android.R.color.holo_orange_dark

        val android3 = android.R.color.holo_blue_dark

        swipeRefresh().setColorSchemeResources(
            R.color.colorPrimary,
            android1,
            android2,
            android3
        )
    }

    private fun configurarRecyclerView() {
        val layoutManager = LinearLayoutManager(context)

        recyclerView().layoutManager = layoutManager

        // With no item animator, items replaced on a reload are not animated.
        recyclerView().itemAnimator = null

        recyclerView().adapter = adapter

        scrollListener?.let { recyclerView().removeOnScrollListener(it) }

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Carrega a próxima página ao chegar no fim da lista
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Example: 10 visible children starting at position 40 with 50 items gives 50 >=
                // 50, so the next page loads; the last check skips the -1 returned when nothing is
                // visible.
                if (!isLoading && !isLastPage
                    && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                ) {
                    // Set before the call so that later scroll events during the request don't
                    // start another one.
                    isLoading = true

                    getRequest()
                }
            }
        }.also { recyclerView().addOnScrollListener(it) }
    }

    private fun configuraBotaoAdd() {
        // The subclass decides the FAB's visibility value and its click action.
        fab().visibility = visibilityFab()

        fab().setOnClickListener { fabOnClickListener() }
    }

    override fun onRefresh() {
        if (naoPossuiConexao()) {
            fecharLoading()

            return
        }

        limparCacheContador()

        adapterRemoverItens()

        // Detaching the adapter and running configurarRecyclerView again reattaches the same
        // adapter with a new layout manager.
        recyclerView().adapter = null

        configurarRecyclerView()

        // Passes false because pull-to-refresh already shows its own spinner, so the progress
        // dialog is not needed.
        getRequest(false)
    }

    protected fun limparCacheContador() {
        page = 0
        isLastPage = false
        isLoading = false
    }

    abstract fun adapter(): RecyclerView.Adapter<*>
    abstract fun fab(): FloatingActionButton
    abstract fun swipeRefresh(): SwipeRefreshLayout
    abstract fun recyclerView(): RecyclerView
    abstract fun resIdTitle(): Int
    /**
     * mostrarLoading defaults to true; onResume and scroll paging use that default.
     */
    abstract fun getRequest(mostrarLoading: Boolean = true)
    abstract fun visibilityFab(): Int
    abstract fun tipoListaVazia(): TipoListaVazia
    abstract fun fabOnClickListener()
    /**
     * Called right after the paging state is reset, before a request from page 0.
     */
    abstract fun adapterRemoverItens()
}
