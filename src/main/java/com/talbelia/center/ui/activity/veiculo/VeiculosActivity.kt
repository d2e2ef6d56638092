/*
 * Shows the vehicles returned by VeiculoManger in a non-paged list. getRequest passes four
 * callbacks: start loading, close loading, success with the list, and failure with a message. On
 * success, a new VeiculoListAdapter is set on the recycler when isAddItem allows it; otherwise the
 * FAB explanation may appear. The FAB opens the vehicle type step and is visible only when the
 * role and resident checks allow editing vehicles.
 */
package com.talbelia.center.ui.activity.veiculo

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityListaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ExplicativoHelper
import com.talbelia.center.helper.RolesHelper
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Veiculo
import com.talbelia.center.network.veiculo.VeiculoManger
import com.talbelia.center.ui.activity.ListActivity
import com.talbelia.center.ui.adapter.VeiculoListAdapter

class VeiculosActivity : ListActivity<ActivityListaBinding>(ActivityListaBinding::inflate) {

    override fun swipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun fab(): FloatingActionButton = binding.includeFab.fab

    override fun isPaginado() = false

    override fun tipoListaVazia() = TipoListaVazia.VEICULO

    override fun visibilityFab(): Int {
        // All three checks must pass: the role permission, the editing rights, and resident CRUD
        // enabled for "veiculo". If any one fails, the FAB is GONE.
        val podeEditar = RolesHelper.permissaoCriarMeusDados() && MoradorValidacoes(this).verificaEditarMeusDados()
        val crudMorador = MoradorValidacoes(this).isCrudMorador("veiculo")
        return if (podeEditar && crudMorador) {
            View.VISIBLE
        } else View.GONE
    }

    override fun title()= getString(R.string.veiculos)

    override fun getRequest(mostrarLoading: Boolean) {
        get(mostrarLoading)
    }

    override fun fabOnClickListener() {
        if (naoPossuiConexao()) return
        val intent = Intent(this, VeiculoTipoActivity::class.java)
        // CLEAR_TOP removes activities above an existing instance of the type step, and request
        // code 2 tags the result coming back from this flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 2)
    }

    private fun get(mostrarLoading: Boolean) {
        VeiculoManger().getVeiculos({
            mostrarLoading(mostrarLoading)
        }, {
            fecharLoading()
        }, { lista ->
            addItem(lista)
        }, { msg ->
            Alertas.snackErro(binding.recyclerView, msg.ifEmpty { getString(R.string.unidade_carregar_falha) })
        })
    }

    private fun addItem(itens: List<Veiculo>) {
        // isAddItem receives whether the list is empty. Its true branch builds a fresh adapter,
        // which needs listaVazia to be non-null and the list to be a MutableList at runtime.
        if (isAddItem(itens.isEmpty()))
            binding.recyclerView.adapter = VeiculoListAdapter(this, itens as MutableList<Veiculo>, listaVazia!!)
        else mostraExplicativo()
    }

    private fun mostraExplicativo() {
        if (ExplicativoHelper.verificaExplicativoFab(MoradorValidacoes(context).isCrudMorador("veiculo")))
            ExplicativoHelper.mostraExplicativoFab(this, getString(R.string.veiculo))
    }

    /**
     * Returns null because each successful load creates its own adapter in addItem.
     */
    override fun adapter(): RecyclerView.Adapter<*>? = null

    override fun adapterRemoverItens() {}

}
