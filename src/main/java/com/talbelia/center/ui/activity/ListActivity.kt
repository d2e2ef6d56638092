/*
 * Runs a list screen built on a RecyclerView, with pull-to-refresh, a floating button and optional
 * page-by-page loading, leaving the views, adapter and request to subclasses through abstract
 * hooks. onCreate shows the binding and wires the refresh control, list and button. onResume and
 * onRefresh reset paging, clear the adapter and call getRequest. Subclasses pass each response to
 * isAddItem, which picks the empty-list view or the items and advances page, and call
 * fecharLoading when a request ends. page, isLastPage and isLoading are shared by these paths and
 * reset by limparCacheContador.
 */
package com.talbelia.center.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityListaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.model.Content
import com.talbelia.center.ui.view.ListaVaziaView

abstract class ListActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first access from the context's layout inflater, so getContext() must return an
     * Activity or the cast throws.
     */
    protected val binding: VB by lazy {
        bindingInflater((getContext() as Activity).layoutInflater)
    }

    /**
     * adapter() runs once; every later read returns that same instance.
     */
    protected val adapter: RecyclerView.Adapter<*>? by lazy {
        adapter()
    }

    /**
     * Recreated on each resume that has a connection, so it stays null until then and isAddItem
     * and mostrarErro skip it.
     */
    var listaVazia: ListaVaziaView? = null
    /**
     * Next page number to request, advanced by atualizarPaginaParaPaginacao and reset to 0.
     */
    protected  var page = 0
    private var isLastPage = false
    /**
     * True while a next-page request runs; the scroll listener asks for no more pages until it is
     * cleared.
     */
    private var isLoading = false
    private var scrollListener: RecyclerView.OnScrollListener? = null

    abstract fun swipeRefresh(): SwipeRefreshLayout
    abstract fun recyclerView(): RecyclerView
    abstract fun fab(): FloatingActionButton
    abstract fun visibilityFab(): Int
    abstract fun fabOnClickListener()
    abstract fun adapter(): RecyclerView.Adapter<*>?
    abstract fun isPaginado(): Boolean
    /**
     * onResume uses the default true; onRefresh and loadMoreItems pass false.
     */
    abstract fun getRequest(mostrarLoading: Boolean = true)
    abstract fun adapterRemoverItens()
    abstract fun tipoListaVazia(): TipoListaVazia
    abstract fun title(): String

    override fun onStop() {
        super.onStop()
        limparCacheContador()
    }

    override fun onResume() {
        super.onResume()

        // With no connection the indicators close and the list and paging state stay as they are.
        if (naoPossuiConexao()) {
            fecharLoading()
            return
        }

        listaVazia = ListaVaziaView(getContext(), window.decorView, tipoListaVazia())

        // Each resume reloads from page 0 on an emptied adapter.
        limparCacheContador()
        adapterRemoverItens()

        getRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Pads the root by the system bar heights so content sits clear of the status and
        // navigation bars; insets are returned so children still get them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }

        configuraRefresh()
        configurarRecyclerView()
        configuraBotaoAdd()
        initToolbar()
    }

    private fun initToolbar() {
        // Only an ActivityListaBinding layout gets this toolbar; other layouts keep the action bar
        // as it is.
        if (binding is ActivityListaBinding) {
            val toolbar = (binding as ActivityListaBinding).includeToolbar.toolbar
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            actionBar.let {
                actionBar?.setDisplayHomeAsUpEnabled(true)
                actionBar?.setHomeButtonEnabled(true)
                actionBar?.title = title()
            }
        }
    }

    protected fun mostrarLoading(mostrar: Boolean) {
        if (mostrar) {
            loading.show()
        }
    }

    protected fun fecharLoading() {
        // Clearing this lets the scroll listener request the next page again.
        isLoading = false

        if (loading.isShowing) {
            loading.dismiss()
        }

        if (swipeRefresh().isRefreshing) {
            swipeRefresh().isRefreshing = false
        }
    }

    protected fun mostrarErro(error: String) {
        listaVazia?.mostrar(error)
    }

    /**
     * Example: an empty first page shows the empty view and returns false; an empty later page
     * returns true and still updates the paging state.
     */
    protected fun isAddItem(isListEmpty: Boolean, content: Content? = null): Boolean {
        var mostrarVazia: Boolean = isListEmpty

        if (content != null) {
            // An empty later page leaves the rows already loaded instead of the empty view.
            mostrarVazia = isListEmpty && content.isFirst()
        }

        // Without an empty-list view the item is still treated as added
        if (mostrarVazia) {
            listaVazia?.let {
                it.mostrar()

                return false
            }
        }

        if (content != null) {
            atualizarPaginaParaPaginacao(content)
        }

        listaVazia?.esconder()

        return true
    }

    private fun atualizarPaginaParaPaginacao(content: Content) {
        isLastPage = content.isLast()
        // Example: a page numbered 2 that is not the last sets page to 3; after the last page,
        // page keeps its value.
        if (isLastPage.not()) page = content.getPageable().getPageNumber() + 1
    }

    private fun configuraRefresh() {
        swipeRefresh().setOnRefreshListener(this)
        swipeRefresh().setColorSchemeResources(
            R.color.colorPrimary, android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark, android.R.color.holo_blue_dark
        )
    }

    private fun configurarRecyclerView() {
        val layoutManager = LinearLayoutManager(getContext())
        recyclerView().layoutManager = layoutManager

        // Here the adapter is set only for paginated lists.
        if (!isPaginado()) {
            recyclerView().itemAnimator = DefaultItemAnimator()
            recyclerView().setHasFixedSize(true)
            return
        }

        recyclerView().itemAnimator = null
        recyclerView().adapter = adapter

        // Removes the earlier listener so repeated setup from onRefresh does not stack listeners.
        scrollListener?.let { recyclerView().removeOnScrollListener(it) }
        recyclerView().addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // Set before the request so further scroll events fire no duplicate request until
                // fecharLoading runs.
                isLoading = true

                getRequest(false)
            }
        }.also { scrollListener = it })
    }

    private fun configuraBotaoAdd() {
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
        // Detaching and rebuilding gives a new layout manager and scroll listener for the fresh
        // list.
        recyclerView().adapter = null

        configurarRecyclerView()

        getRequest(false)
    }

    /**
     * Runs on stop, resume and refresh, so each load starts at page 0.
     */
    protected fun limparCacheContador() {
        page = 0
        isLastPage = false
        isLoading = false
    }
}
