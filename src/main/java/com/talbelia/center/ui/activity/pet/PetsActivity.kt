/*
 * Lists the user's pets. getRequest calls PetManger().get with loading callbacks, and on success
 * addItem either installs a new PetListAdapter holding the results or shows the FAB explainer. The
 * list is not paginated. The FAB shows only for users allowed to create their own data, and when
 * online it opens PetNomeActivity to start the creation wizard.
 */
package com.talbelia.center.ui.activity.pet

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
import com.talbelia.center.model.Pet
import com.talbelia.center.network.pet.PetManger
import com.talbelia.center.ui.activity.ListActivity
import com.talbelia.center.ui.adapter.PetListAdapter

class PetsActivity : ListActivity<ActivityListaBinding>(ActivityListaBinding::inflate) {

    override fun isPaginado() = false

    override fun title(): String {
        return getString(R.string.pets)
    }

    override fun swipeRefresh(): SwipeRefreshLayout {
        return binding.swipeRefresh
    }

    override fun getRequest(mostrarLoading: Boolean) {
        get(mostrarLoading)
    }

    override fun recyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Null because the adapter is built per response in addItem instead of being supplied here.
     */
    override fun adapter(): RecyclerView.Adapter<*>? {
        return null
    }

    /**
     * Empty because each load replaces the whole adapter, so there are no old items to clear.
     */
    override fun adapterRemoverItens() {
    }

    override fun fab(): FloatingActionButton {
        return binding.includeFab.fab
    }

    override fun tipoListaVazia() = TipoListaVazia.PET

    override fun visibilityFab(): Int {
        return if (RolesHelper.permissaoCriarMeusDados()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun fabOnClickListener() {
        if (naoPossuiConexao()) {
            return
        }
        startActivity(
            Intent(
                this,
                PetNomeActivity::class.java
            )
        )
    }

    private fun get(loading: Boolean) {
        PetManger().get({
            mostrarLoading(loading)
        }, {
            fecharLoading()
        }, {
            addItem(it)
        }, {
            // The error text is shown in a snackbar anchored on the window's decor view.
            Alertas.snackErro(window.decorView, it)
        })
    }


    private fun addItem(itens: List<Pet>) {
        // isAddItem receives whether the result is empty. When it returns true, a new adapter with
        // these items replaces the previous one; otherwise the explainer path runs.
        if (isAddItem(itens.isEmpty())) {
            binding.recyclerView.adapter = PetListAdapter(this, itens as MutableList<Pet>, listaVazia!!)
        } else {
            mostraExplicativo()
        }
    }

    private fun mostraExplicativo() {
        // The explainer is shown only when the helper reports it should be.
        if (ExplicativoHelper.verificaExplicativoFab()) {
            ExplicativoHelper.mostraExplicativoFab(this, getString(R.string.pet))
        }
    }
}
