/*
 * Shows the account's units in a list with swipe-to-refresh and an empty-list view. onCreate binds
 * the views and the refresh listener. Each onResume, and each swipe, asks PerfilManger for the
 * profile and takes its unidades. configureList then clears the refresh spinner, rebuilds the
 * adapter, and shows either the list or the empty view. The unidades field keeps the last loaded
 * list, so a failed or empty response leaves the previous units on screen.
 */
package com.talbelia.center.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityListaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.perfil.PerfilManger
import com.talbelia.center.ui.adapter.UnidadeListAdapter
import com.talbelia.center.ui.view.ListaVaziaView

class UnidadesActivity : BaseBindingActivity<ActivityListaBinding>(ActivityListaBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener {

    private var recyclerView: RecyclerView? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var unidades: List<Unidade> = ArrayList()
    private var listaVaziaView: ListaVaziaView? = null

    override fun onResume() {
        // Runs on every resume, so the data is reloaded and the adapter rebuilt each time the
        // screen comes back.
        super.onResume()
        configuraRecyclerView()
        getUnidades()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closes the screen from the toolbar's up button; the superclass still receives the event.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inicializaComponentes()
        initToolbar()
    }

    private fun initToolbar() {
        val toolbar = binding.includeToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = Unidade.rotuloUnidade(this)
    }

    private fun inicializaComponentes() {
        recyclerView = binding.recyclerView
        binding.includeFab.fab.visibility = View.GONE
        mSwipeRefreshLayout = binding.swipeRefresh
        // The empty-list view is built from the window's decor view.
        listaVaziaView = ListaVaziaView(this, window.decorView, TipoListaVazia.UNIDADE)
        configuraRefresh()
    }

    private fun getUnidades() {
        // Nothing loads until inicializaComponentes has set recyclerView.
        recyclerView?.let { view ->
            if (!NetworkUtils.verificaConexaoMostraAlerta(view)) {
                mSwipeRefreshLayout?.let { refresh ->
                    if (refresh.isRefreshing) refresh.isRefreshing = false
                }
                return
            }

            PerfilManger().get(object : RetornoServidor<Perfil> {
                override fun sucesso(response: Perfil) {
                    // A profile with null unidades leaves the previous list in place.
                    response.unidades?.let { unidades = it }
                    configureList()
                }

                override fun error(error: String) {
                    // An empty error message is replaced with the local default text.
                    Alertas.snackErro(view, error.ifEmpty { msgErro() })
                    // Runs after an error too, so the spinner stops and the previous units stay
                    // visible.
                    configureList()
                }
            })
        }
    }

    private fun msgErro(): String = this.getString(R.string.unidade_carregar_falha)

    private fun configureList() {
        mSwipeRefreshLayout?.let { refresh ->
            if (refresh.isRefreshing) refresh.isRefreshing = false
        }

        // A new adapter is created for each result, rather than updating the existing one.
        recyclerView?.adapter = UnidadeListAdapter(unidades)

        // Example: with zero units the list is hidden and the empty view is shown; with any units
        // the reverse happens.
        if (unidades.isEmpty()) {
            recyclerView?.visibility = View.GONE
            listaVaziaView?.mostrar()
        } else {
            listaVaziaView?.esconder()
            recyclerView?.visibility = View.VISIBLE
        }
    }

    private fun configuraRefresh() {
        mSwipeRefreshLayout?.setOnRefreshListener(this)
        mSwipeRefreshLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
    }

    private fun configuraRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = UnidadeListAdapter(unidades)
    }

    override fun onRefresh() {
        getUnidades()
    }
}
