/*
 * Shows the call records as a paged list, supplying the views, title and empty-list type that
 * ListFragment asks for. Each page is fetched from RegistroChamadaManager with the current page
 * number. Its raw items are converted to RegistroChamada through Gson and appended to the
 * RegistroChamadaListAdapter. The FAB is always hidden and its click does nothing, so the list is
 * read-only.
 */
package com.talbelia.center.ui.fragment

import android.view.View.GONE
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentListaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.model.Content
import com.talbelia.center.model.RegistroChamada
import com.talbelia.center.network.registroChamada.RegistroChamadaManager
import com.talbelia.center.ui.adapter.RegistroChamadaListAdapter

class RegistroChamadaFragment : ListFragment<FragmentListaBinding>(FragmentListaBinding::inflate) {

    override fun adapter() = RegistroChamadaListAdapter()

    override fun swipeRefresh() = binding.swipeRefresh

    override fun recyclerView() = binding.recyclerView

    override fun fab() = binding.fab

    override fun resIdTitle() = R.string.registro_chamada

    override fun tipoListaVazia() = TipoListaVazia.CHAMADA

    /**
     * Always GONE, regardless of permission.
     */
    override fun visibilityFab() = GONE

    override fun getRequest(mostrarLoading: Boolean) {
        get(mostrarLoading)
    }

    override fun adapterRemoverItens() {
        removeItens()
    }

    /**
     * Does nothing, since the FAB is never shown.
     */
    override fun fabOnClickListener() = Unit

    private fun get(mostrarLoading: Boolean) {
        // preExecute shows the loader only when mostrarLoading is true, finished closes it, and
        // errors go to mostrarErro.
        RegistroChamadaManager().get(
            page = page,
            preExecute = { mostrarLoading(mostrarLoading) },
            finished = { fecharLoading() },
            success = { addItem(it) },
            failure = { mostrarErro(it) })
    }

    private fun addItem(content: Content) {
        val items = content.content
        val list = ArrayList<RegistroChamada>()
        if (items.isNotEmpty()) {
            // Converts each raw map entry into a RegistroChamada through its JSON form
            val gson = Gson()
            val jsonArray = gson.toJsonTree(items).asJsonArray
            for (element in jsonArray) {
                list.add(gson.fromJson(element, RegistroChamada::class.java) as RegistroChamada)
            }
        }
        // Items are appended only when isAddItem, given the emptiness of the converted page and
        // the raw content, returns true.
        if (isAddItem(list.isEmpty(), content)) {
            (adapter as RegistroChamadaListAdapter).addItens(list)
        }
    }

    private fun removeItens() {
        (adapter as RegistroChamadaListAdapter).removerItens()
    }
}
