/*
 * Lists the residents in a paged, swipe-refreshable list, with a floating button that starts the
 * new-resident flow. getRequest fetches the current page through MoraComigoManger and passes the
 * response to addItem. addItem converts the untyped content into Pessoa objects and appends them
 * to the MoradorListAdapter when isAddItem allows it. The list, refresh and button wiring come
 * from ListActivity through the overridden accessors, and configuration is requested again on
 * every resume.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityListaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.RolesHelper
import com.talbelia.center.model.Content
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Pessoa
import com.talbelia.center.network.configuracoes.ConfiguracaoManger
import com.talbelia.center.network.moraComigo.MoraComigoManger
import com.talbelia.center.ui.activity.ListActivity
import com.talbelia.center.ui.adapter.MoradorListAdapter

class MoradoresActivity : ListActivity<ActivityListaBinding>(
    ActivityListaBinding::inflate
) {
    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every resume, not only after the first creation.
        verificaConfiguracoes()
    }

    private fun addItem(content: Content) {
        val itens = ArrayList<Pessoa>()
        val lista = content.content
        if (lista.isNotEmpty()) {
            val gson = Gson()
            // The content items are untyped, so each one is serialized to a JSON tree and parsed
            // back as Pessoa. An empty list skips this and leaves itens empty.
            gson.toJsonTree(lista).asJsonArray.forEach { element ->
                itens.add(gson.fromJson(element, Pessoa::class.java) as Pessoa)
            }
        }
        // isAddItem receives whether this page produced no residents, along with the page content.
        // The adapter is updated only when it returns true, and the empty-list view is assigned
        // before the items are added.
        if (isAddItem(itens.isEmpty(), content)) {
            // adapter() creates a MoradorListAdapter, which is the type this cast expects.
            val moradorAdapter = adapter as MoradorListAdapter
            moradorAdapter.listaVaziaView = listaVazia
            moradorAdapter.addItens(itens)
        }
    }

    override fun adapter() = MoradorListAdapter(this)

    override fun swipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun fab(): FloatingActionButton = binding.includeFab.fab

    override fun tipoListaVazia() = TipoListaVazia.MORADOR

    override fun visibilityFab(): Int {
        // The button shows only when the user may create their own data, may edit their own data
        // and resident management is enabled. Any of the three being false gives GONE.
        val acesso = RolesHelper.permissaoCriarMeusDados() &&
                MoradorValidacoes(this).verificaEditarMeusDados()
        val crudMorador = MoradorValidacoes(this).isCrudMorador()
        return if (acesso && crudMorador) View.VISIBLE else View.GONE
    }

    override fun title(): String = getString(R.string.moram_comigo)

    override fun getRequest(mostrarLoading: Boolean) {
        MoraComigoManger(context).getMoradores(
            page = page,
            preExecute = {
                mostrarLoading(mostrarLoading)
            },
            finished = {
                fecharLoading()
            },
            success = { response ->
                addItem(response)
            },
            failure = { erro ->
                Alertas.snackErro(binding.recyclerView, erro.ifEmpty {
                    // An empty error message from the request is replaced by the generic
                    // load-failure text before the snackbar is shown.
                    getString(R.string.unidade_carregar_falha)
                })
            }
        )
    }

    override fun adapterRemoverItens() {
        (adapter as MoradorListAdapter).removerItens()
    }

    override fun fabOnClickListener() {
        // Returns early when there is no connection; otherwise the flow opens the name and kinship
        // screen without any extra.
        if (naoPossuiConexao())
            return

        startActivity(Intent(this, NovaPessoaNomeParentescoActivity::class.java))
    }

    private fun verificaConfiguracoes() {
        ConfiguracaoManger.get()
    }

    override fun isPaginado(): Boolean = true
}
