/*
 * Shows the paged list of chamados, optionally filtered into open or closed ones by a radio group.
 * Paging, loading indicators and the empty state come from ListFragment, which calls getRequest.
 * Each response is converted into Chamado objects and appended to the ChamadoListAdapter. Changing
 * the filter clears the counter cache and the list, then reloads with the loading indicator. After
 * a page is added, any pending CHAMADO push is consumed and opens that chamado's screen.
 */
package com.talbelia.center.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.FragmentListaChamadoBinding
import com.talbelia.center.enums.PushEnum
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.model.Chamado
import com.talbelia.center.model.Content
import com.talbelia.center.model.PushDTO
import com.talbelia.center.network.chamado.ChamadoManager
import com.talbelia.center.ui.activity.chamado.ChamadoActivity
import com.talbelia.center.ui.activity.chamado.ChamadoCategoriaActivity
import com.talbelia.center.ui.adapter.ChamadoListAdapter

class ChamadoFragment: ListFragment<FragmentListaChamadoBinding>(FragmentListaChamadoBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configurarRadioGroup()
    }

    private fun configurarRadioGroup() {
        // Each change starts a fresh query. Items from the other filter are removed first so the
        // two lists never mix, and radio_fechadas selects closed chamados.
        binding.filtroChamadoRadio.setOnCheckedChangeListener { _, i ->
            limparCacheContador()
            removeItens()
            get(true, isChamadosFechados = i == R.id.radio_fechadas)
        }
    }

    private fun get(isLoading: Boolean, isChamadosFechados: Boolean = false) {
        ChamadoManager().get(
            page,
            fechadas = isChamadosFechados,
            preExecute = { mostrarLoading(isLoading) },
            finished = { fecharLoading() },
            success = { addItem(it) },
            failure = { mostrarErro(it) }
        )
    }

    /**
     * response.content carries no Chamado type here, so each element goes through a Gson JSON tree
     * and back into Chamado. An empty page skips Gson and yields an empty list.
     */
    private fun addItem(response: Content) {
        val itens =
            if (response.content.isNotEmpty()){
                val gson = Gson()
                gson.toJsonTree(response.content).asJsonArray.map {
                    gson.fromJson(it, Chamado::class.java) as Chamado
                }
            } else
                emptyList()

        // isAddItem gets the page's emptiness along with the response and decides whether to
        // append. The push check runs only when it returns true.
        if (isAddItem(itens.isEmpty(), response)) {
            (adapter as ChamadoListAdapter).addItens(itens)
            validarPushEntrada()
        }

    }

    private fun validarPushEntrada() {
        val push = PushDTO.get(PushEnum.CHAMADO) ?: return
        // Removed before the activity starts, so the same push opens its chamado only once even if
        // later pages arrive.
        push.remove()

        Intent(context, ChamadoActivity::class.java).apply {
            putExtra("CHAMADO_ID", push.id)
        }.let { startActivity(it) }
    }

    override fun adapter(): ChamadoListAdapter = ChamadoListAdapter()

    override fun swipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun fab(): FloatingActionButton = binding.fab

    override fun visibilityFab() = View.VISIBLE

    override fun tipoListaVazia(): TipoListaVazia = TipoListaVazia.CHAMADO

    override fun resIdTitle(): Int = R.string.ocorrencias

    override fun getRequest(mostrarLoading: Boolean) {
        // Without permission 122_U the radios are hidden and only the default, non-closed query
        // runs.
        if (isVisualizarRadios())
            get(mostrarLoading, isChamadosFechados = binding.filtroChamadoRadio.checkedRadioButtonId == R.id.radio_fechadas)
        else
            get(mostrarLoading)
    }

    override fun adapterRemoverItens() {
        removeItens()
    }

    override fun fabOnClickListener() {
        // When there is no connection the category screen is not opened.
        if (naoPossuiConexao()) return
        Intent(requireContext(), ChamadoCategoriaActivity::class.java).let {
            startActivity(it)
        }
    }

    private fun removeItens() {
        (adapter as ChamadoListAdapter).removerItens()
    }

    /**
     * Has a side effect: when permission 122_U is missing it hides the radio group as well as
     * returning false.
     */
    private fun isVisualizarRadios() = if (Permission.hasPermission("122_U")) true else {
        binding.filtroChamadoRadio.visibility = View.GONE
        false
    }
}
