/*
 * Lists LGPD acceptance records in a paginated list built on ListActivity. The base class calls
 * getRequest, and each loaded page flows through addItem into LGPDListAdapter. The floating button
 * is hidden and its click handler is empty.
 */
package com.talbelia.center.ui.activity.lgpd

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.databinding.ActivityListaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.model.Content
import com.talbelia.center.model.LGPDAceite
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.network.lgpd.LGPDManager
import com.talbelia.center.ui.activity.ListActivity
import com.talbelia.center.ui.adapter.LGPDListAdapter

class LGPDAceitesActivity : ListActivity<ActivityListaBinding>(ActivityListaBinding::inflate) {
    override fun adapter(): LGPDListAdapter = LGPDListAdapter()

    override fun swipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun fab(): FloatingActionButton = binding.includeFab.fab

    override fun tipoListaVazia(): TipoListaVazia = TipoListaVazia.LGPD

    override fun title(): String = TipoDocumentoAdmin.descLGPD()

    override fun getRequest(mostrarLoading: Boolean) {
        get(mostrarLoading)
    }

    private fun get(mostrarLoading: Boolean) {
        // Passes the show-loading, hide-loading, success and error callbacks to the manager in
        // that order. The request uses the base class's current page.
        LGPDManager()
            .getList(
                page, {
                    mostrarLoading(mostrarLoading)
                }, {
                    fecharLoading()
                }, {
                    addItem(it)
                }, {
                    mostrarErro(it)
                })
    }

    private fun addItem(content: Content) {
        // Converts the generic page content into LGPDAceite items
        val itens = content.content
        val lgpds = ArrayList<LGPDAceite>()
        // An empty page skips conversion and leaves lgpds empty.
        if (itens.isNotEmpty()) {
            val gson = Gson()
            // The items arrive untyped, so they are serialised to a JSON tree and each element is
            // read back as an LGPDAceite.
            val jsonArray = gson.toJsonTree(itens).asJsonArray
            for (element in jsonArray) {
                lgpds.add(gson.fromJson(element, LGPDAceite::class.java) as LGPDAceite)
            }
        }

        // isAddItem gets whether this page produced no items, along with the page content, and
        // decides whether the items are appended.
        if (isAddItem(lgpds.isEmpty(), content)) {
            (adapter as LGPDListAdapter).addItens(lgpds)
        }
    }

    override fun adapterRemoverItens() {
        (adapter as LGPDListAdapter).removerItens()
    }

    override fun fabOnClickListener() {}

    override fun isPaginado(): Boolean = true

    /**
     * The hidden button matches the empty click handler above.
     */
    override fun visibilityFab(): Int = View.GONE
}
