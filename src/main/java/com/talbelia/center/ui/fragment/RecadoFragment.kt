/*
 * Shows the message board as a paged list, supplying the views, title, empty-list type and loading
 * hooks that ListFragment calls. Each page comes from RecadoManger for the current page. Its raw
 * items are turned into Recado objects through Gson and appended to the RecadoListAdapter. After a
 * page is added, a stored RECADO push is consumed and opens that message's edit screen. Creating
 * messages through the FAB needs the 121_C permission and a connection.
 */
package com.talbelia.center.ui.fragment

import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.FragmentListaBinding
import com.talbelia.center.enums.PushEnum
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.model.Content
import com.talbelia.center.model.PushDTO
import com.talbelia.center.model.Recado
import com.talbelia.center.network.recado.RecadoManger
import com.talbelia.center.ui.activity.recado.RecadoDestinatarioActivity
import com.talbelia.center.ui.activity.recado.RecadoEdicaoActivity
import com.talbelia.center.ui.adapter.RecadoListAdapter

class RecadoFragment : ListFragment<FragmentListaBinding>(FragmentListaBinding::inflate) {

    override fun adapter() = RecadoListAdapter()

    override fun swipeRefresh() = binding.swipeRefresh

    override fun recyclerView() = binding.recyclerView

    override fun fab() = binding.fab

    override fun resIdTitle() = R.string.mural_recados

    override fun tipoListaVazia() = TipoListaVazia.RECADO

    /**
     * Users without the 121_C permission get no FAB, so they cannot reach the recipient screen.
     */
    override fun visibilityFab() = if (!Permission.hasPermission("121_C")) GONE else VISIBLE

    override fun getRequest(mostrarLoading: Boolean) {
        get(mostrarLoading)
    }

    override fun adapterRemoverItens() {
        removeItens()
    }

    override fun fabOnClickListener() {
        // Nothing happens when there is no connection.
        if (naoPossuiConexao()) return
        val intent = Intent(requireContext(), RecadoDestinatarioActivity::class.java)
        startActivity(intent)
    }

    private fun get(mostrarLoading: Boolean) {
        // page comes from ListFragment. preExecute shows the loader only when mostrarLoading is
        // true, finished closes it, and failures go to mostrarErro.
        RecadoManger().get(
            page = page,
            preExecute = { mostrarLoading(mostrarLoading) },
            finished = { fecharLoading() },
            success = { addItem(it) },
            failure = { mostrarErro(it) })
    }

    private fun addItem(content: Content) {
        val items = content.content
        val list = ArrayList<Recado>()
        if (items.isNotEmpty()) {
            // Converts each raw map entry into a Recado through its JSON form
            val gson = Gson()
            val jsonArray = gson.toJsonTree(items).asJsonArray
            for (element in jsonArray) {
                list.add(gson.fromJson(element, Recado::class.java) as Recado)
            }
        }
        // isAddItem receives whether the page came back empty plus the raw content. Items are
        // appended, and the push is checked, only when it returns true.
        if (isAddItem(list.isEmpty(), content)) {
            (adapter as RecadoListAdapter).addItens(list)
            validarPushEntrada()
        }
    }

    //notificação
    private fun validarPushEntrada() {
        // Returns when no RECADO push is stored. The push is removed before the activity starts,
        // so a later page load does not open it a second time.
        val dto = PushDTO.get(PushEnum.RECADO) ?: return
        dto.remove()
        val intent = Intent(context, RecadoEdicaoActivity::class.java)
        // The edit screen reads the message id from the RECADO_ID extra.
        intent.putExtra("RECADO_ID", dto.id)
        startActivity(intent)
    }

    private fun removeItens() {
        (adapter as RecadoListAdapter).removerItens()
    }
}
