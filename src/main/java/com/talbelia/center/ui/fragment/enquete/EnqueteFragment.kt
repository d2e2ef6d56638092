/*
 * Lists enquetes page by page, with a radio group switching between active and closed ones.
 * Changing the filter clears the counter cache and the adapter, then fetches again; refreshes
 * coming from ListFragment through getRequest read the checked radio button to pick the same
 * filter. Each response arrives as a generic Content, is converted into Enquete objects through
 * Gson and is added to the EnqueteListAdapter only when isAddItem approves. The add button is
 * shown only when Enquete.iscriar() is true, and it opens the creation screen only when a
 * connection exists.
 */
package com.talbelia.center.ui.fragment.enquete

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentListaChamadoBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.model.Content
import com.talbelia.center.model.Enquete
import com.talbelia.center.network.enquete.EnqueteManager
import com.talbelia.center.ui.activity.enquete.EnqueteAssuntoActivity
import com.talbelia.center.ui.adapter.EnqueteListAdapter
import com.talbelia.center.ui.fragment.ListFragment

class EnqueteFragment : ListFragment<FragmentListaChamadoBinding>(
    FragmentListaChamadoBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configurarRadioGroup()
    }

    private fun configurarRadioGroup() = binding.apply {
        radioAbertas.text = getString(R.string.ativas)
        radioFechadas.text = getString(R.string.encerradas)
        // The old list and counter are dropped before loading, so pages of one filter never mix
        // with the other; the radio_fechadas id selects closed enquetes.
        filtroChamadoRadio.setOnCheckedChangeListener { _, id ->
            limparCacheContador()
            removeItens()
            get(
                true,
                id == R.id.radio_fechadas
            )
        }
    }

    /**
     * The four callbacks are, in order, loading start, loading end, success with a Content and
     * failure; page comes from ListFragment.
     */
    private fun get(
        mostrarLoading: Boolean,
        encerradas: Boolean
    ) = EnqueteManager().get(
        page, encerradas, {
            mostrarLoading(mostrarLoading)
        }, {
            fecharLoading()
        }, {
            addItem(it)
        }, {
            mostrarErro(it)
        }
    )

    private fun addItem(content: Content) {
        val lista = content.content
        val response = ArrayList<Enquete>()
        if (lista.isNotEmpty()) {
            // Converts the generic content items into Enquete objects
            val gson = Gson()
            // The items are untyped, so each is serialized to a JSON tree and read back as an
            // Enquete.
            val jsonArray = gson.toJsonTree(lista).asJsonArray
            for (element in jsonArray) {
                response.add(gson.fromJson(element, Enquete::class.java) as Enquete)
            }
        }
        // An empty result still reaches isAddItem, which decides from emptiness and the Content
        // whether the adapter is updated.
        if (isAddItem(response.isEmpty(), content)) {
            val _adapter = adapter as EnqueteListAdapter
            // The empty-list view is handed over before adding, so the adapter can show it when it
            // has nothing to display.
            _adapter.listaVaziaView = listaVazia
            _adapter.addItens(response)
        }
    }

    override fun adapter() = EnqueteListAdapter()

    override fun swipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun fab(): FloatingActionButton = binding.fab

    override fun tipoListaVazia() = TipoListaVazia.ENQUETE

    /**
     * Hides the button entirely, not just disables it, when creating is not allowed.
     */
    override fun visibilityFab() =
        if (Enquete.iscriar()) View.VISIBLE else View.GONE

    override fun getRequest(mostrarLoading: Boolean) {
        get(
            mostrarLoading,
            binding.filtroChamadoRadio.checkedRadioButtonId == R.id.radio_fechadas
        )
    }

    override fun adapterRemoverItens() {
        removeItens()
    }

    override fun fabOnClickListener() {
        // Without a connection the tap does nothing and naoPossuiConexao handles any feedback.
        if (naoPossuiConexao()) return
        startActivity(Intent(requireContext(), EnqueteAssuntoActivity::class.java))
    }

    private fun removeItens() {
        val _adapter = adapter as EnqueteListAdapter
        _adapter.removerItens()
    }

    override fun resIdTitle() = R.string.enquetes
}
