/*
 * Shows a paged list of assemblies filtered by two radio options, upcoming and closed. The
 * ListFragment base drives paging through getRequest. This class reads the checked radio to pick
 * the filter, fetches the current page from AssembleiaManager, converts the page's generic content
 * into Assembleia objects and appends them to the adapter. Changing the filter clears the counter
 * cache and the adapter before reloading with loading shown. After a page is appended, a pending
 * ASSEMBLEIA push is consumed, and the matching assembly is opened if that page contains it.
 */
package com.talbelia.center.ui.fragment.assembleia

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentListaChamadoBinding
import com.talbelia.center.enums.PushEnum
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.Content
import com.talbelia.center.model.PushDTO
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.ui.activity.assembleia.AssembleiaPautasActivity
import com.talbelia.center.ui.adapter.AssembleiaListAdapter
import com.talbelia.center.ui.fragment.ListFragment

class AssembleiaFragment : ListFragment<FragmentListaChamadoBinding>(FragmentListaChamadoBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configurarRadioGroup()
    }

    private fun configurarRadioGroup() {
        binding.radioAbertas.text = getString(R.string.proximas)
        binding.radioFechadas.text = getString(R.string.encerradas)

        // Clearing before the request keeps results for the new filter from being appended to the
        // old list.
        binding.filtroChamadoRadio.setOnCheckedChangeListener { _, checkedId ->
            limparCacheContador()
            removeItens()
            get(true, checkedId == R.id.radio_fechadas)
        }
    }

    /**
     * The callbacks run in order: the flag goes to mostrarLoading, then fecharLoading, then each
     * page goes to addItem and any error to mostrarErro.
     */
    private fun get(mostrarLoading: Boolean, encerradas: Boolean) {
        AssembleiaManager().get(page, encerradas, {
            mostrarLoading(mostrarLoading)
        }, {
            fecharLoading()
        }, {
            addItem(it)
        }, {
            mostrarErro(it)
        })
    }

    override fun getRequest(mostrarLoading: Boolean) {
        // The filter is read at request time, so later pages keep the current choice; any other
        // checked id, including none, means upcoming.
        val encerradas = binding.filtroChamadoRadio.checkedRadioButtonId == R.id.radio_fechadas
        get(mostrarLoading, encerradas)
    }

    override fun resIdTitle() = R.string.assembleias

    override fun adapter() = AssembleiaListAdapter()

    override fun swipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun fab(): FloatingActionButton = binding.fab

    /**
     * The FAB is hidden, and its click handler does nothing.
     */
    override fun visibilityFab() = View.GONE

    override fun fabOnClickListener() {
    }

    private fun addItem(content: Content) {
        val assembleias = ArrayList<Assembleia>()

        // Converts the generic page content into Assembleia items
        val lista = content.content
        if (lista.isNotEmpty()) {
            val gson = Gson()
            // Each element is serialized to a JSON tree and parsed back as Assembleia; an empty
            // page skips this and yields an empty list.
            val jsonArray = gson.toJsonTree(lista).asJsonArray
            for (json in jsonArray) {
                val assembleia = gson.fromJson(json, Assembleia::class.java) as Assembleia
                assembleias.add(assembleia)
            }
        }

        // isAddItem decides whether to append, given whether this page parsed empty and the page
        // content.
        if (isAddItem(assembleias.isEmpty(), content)) {
            val adapter = adapter as AssembleiaListAdapter
            // The empty-list view is handed to the adapter before items are added.
            adapter.listaVaziaView = listaVazia
            adapter.addItens(assembleias)

            // The push is matched only against the items of this page.
            validarPushEntrada(assembleias)
        }
    }

    private fun validarPushEntrada(items: ArrayList<Assembleia>) {
        PushDTO.get(PushEnum.ASSEMBLEIA)?.apply {
            // The push is removed before the lookup, so if its id is not on this page it is
            // dropped and nothing opens.
            remove()

            val intent = Intent(context, AssembleiaPautasActivity::class.java)
            val assembleia = Assembleia.findById(items, id!!)

            if (assembleia != null) {
                // The assembly is passed as a Parcelable under the key "ASSEMBLEIA".
                intent.putExtra("ASSEMBLEIA", assembleia as Parcelable)
                startActivity(intent)
            }
        }
    }

    override fun tipoListaVazia() = TipoListaVazia.ASSEMBLEIA

    /**
     * The base-class hook delegates to the adapter's removerItens.
     */
    override fun adapterRemoverItens() {
        removeItens()
    }

    private fun removeItens() {
        (adapter as AssembleiaListAdapter).removerItens()
    }
}
