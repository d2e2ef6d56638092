/*
 * Shows guest lists in two paged views, open ones first and concluded ones second, plus a button
 * to start adding a visitor. setupContentView gives each view a delegate for its empty-list type,
 * adapter, item removal and request. get asks ListaConvidadosManager for that view's page, and
 * addItem converts the result and appends it to that view's adapter. Tapping a list opens its
 * guests and may then switch to the concluded view.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentListaDuplaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.string
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Content
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosManager
import com.talbelia.center.network.meta.PendingWhatsAppMessage
import com.talbelia.center.ui.adapter.ListaConvidadosListAdapter
import com.talbelia.center.ui.fragment.BaseBindingFragment
import com.talbelia.center.viewModel.ActionsBottomSheetDialog
import com.talbelia.center.viewModel.ListContentView

class ListaConvidadosFragment : BaseBindingFragment<FragmentListaDuplaBinding>(FragmentListaDuplaBinding::inflate) {

    /**
     * Read from binding on each access, so the binding must exist then. The first view shows open
     * lists, the second concluded ones.
     */
    private val listaAgendados get() = binding.firstContentView
    private val listaConcluidos get() = binding.secondContentView

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so this shared PendingWhatsAppMessage flag is false while this
        // screen is shown.
        PendingWhatsAppMessage.openListaConvidadosAfterSend = false
        showActivityToolbar()
        setTitle(string(R.string.lista_convidados))
        listaAgendados.onResume()
        listaConcluidos.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(string(R.string.lista_convidados))
        setupContentView(listaAgendados)
        setupContentView(listaConcluidos, true)
        setupFab(listaAgendados.fab)
        ListContentView.setupClickConcluidos(binding)
    }

    private fun setupFab(fab: FloatingActionButton) {
        fab.setVisible()
        fab.setOnClickListener {
            val helper = VisitanteHelper()
            val isCadastroRapido = helper.isCadastroRapido()
            val isCompleto = helper.isCadastroCompleto()
            // When both modes apply, a bottom sheet lets the user choose and its choice is passed
            // on. Otherwise the quick flag decides alone, so quick true and complete false opens
            // with true.
            if (isCadastroRapido && isCompleto) {
                ActionsBottomSheetDialog.addVisitante(requireContext()) {
                    openActivityAddVisitante(TipoPrevisaoVisita.CONVIDADOS, it)
                }
            } else {
                openActivityAddVisitante(TipoPrevisaoVisita.CONVIDADOS, isCadastroRapido)
            }
        }
    }

    // region Requests
    private fun setupContentView(contentView: ListContentView, isConcluidas: Boolean = false) {
        // The delegate captures contentView and isConcluidas, so each of the two views requests,
        // fills and clears only its own list.
        contentView.execute(object : ListContentView.ListaContentDelegate {
            override fun tipoListaVazia(): TipoListaVazia {
                return TipoListaVazia.LISTA_CONVIDADOS
            }

            override fun adapter(): RecyclerView.Adapter<*> {
                return getAdapter(isConcluidas)
            }

            override fun adapterRemoverItens() {
                getAdapterRemoverItens(contentView)
            }

            override fun getRequest(mostrarLoading: Boolean) {
                get(contentView, isConcluidas, mostrarLoading)
            }
        })
    }

    /**
     * A new manager is made for each call and gets the view's current page. The four callbacks, as
     * passed, show loading as mostrarLoading asks, close it, pass the page to addItem and show the
     * error.
     */
    private fun get(contentView: ListContentView, isConcluidas: Boolean, mostrarLoading: Boolean) {
        val manager = ListaConvidadosManager()
        manager.get(isConcluidas, contentView.page, {
            contentView.mostrarLoading(mostrarLoading)
        }, {
            contentView.fecharLoading()
        }, { content ->
            addItem(contentView, content)
        }, {
            contentView.mostrarErro(it)
        })
    }

    /**
     * Each call builds a new adapter. A tapped list opens ConvidadosFragment with its id and the
     * same concluded flag.
     */
    private fun getAdapter(isConcluidas: Boolean): RecyclerView.Adapter<*> {
        return ListaConvidadosListAdapter(isConcluidas) {
            openFragment(ConvidadosFragment(it.idListaConvidados, isConcluida = isConcluidas))

            if (!isConcluidas.resultFalse()) {
                // Switch to the concluded tab shortly after opening the list
                GarteDor.postDelay(500L) {
                    // The callback runs half a second later, when the fragment may be gone; this
                    // check keeps binding from being read then.
                    if (!isFragmentActive()) return@postDelay
                    ListContentView.setupConcluidos(binding)
                }
            }
        }
    }

    private fun addItem(contentView: ListContentView, content: Content) {
        // Converts the generic page content into ListaConvidados items
        val items = content.content
        val list = ArrayList<ListaConvidados>()
        if (items.isNotEmpty()) {
            val gson = Gson()
            // Each item is written to a JSON tree and read back as ListaConvidados, so fields map
            // by their JSON names. An empty page skips Gson and leaves list empty.
            val jsonArray = gson.toJsonTree(items).asJsonArray
            for (element in jsonArray) {
                list.add(gson.fromJson(element, ListaConvidados::class.java) as ListaConvidados)
            }
        }
        // Items are appended only when isAddItem accepts them, given whether this page was empty.
        // The cast holds because getAdapter built this view's adapter.
        if (contentView.isAddItem(list.isEmpty(), content)) {
            val adapter = contentView.adapter as ListaConvidadosListAdapter
            adapter.listaVaziaView = contentView.listaVazia
            adapter.addItens(list)
        }
    }

    fun getAdapterRemoverItens(contentView: ListContentView) {
        // Reached through the delegate's adapterRemoverItens; the same adapter cast as in addItem
        // applies.
        val adapter = contentView.adapter as ListaConvidadosListAdapter
        adapter.removerItens()
    }
    // endregion Requests
}
