/*
 * Keeps an editable copy of a guest list and shows it in a ListView, with an empty-state view when
 * it has no guests. Guests are added through a manual-entry dialog or a contacts dialog, and they
 * are removed or edited from the adapter's row actions. After each change the copy is saved
 * locally unless isEdicao is true, the list is redrawn, and listener receives the copy. The
 * caller's original object is never modified.
 */
package com.talbelia.center.helper

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.GsonBuilder
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeListaVaziaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.extension.msgSucesso
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.ui.adapter.ListaConvidadosVisitanteListViewAdapter
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadoDialogFragment
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadosContatosDialogFragment
import com.talbelia.center.ui.view.ListaVaziaView

class AddConvidadosHelper(
    private val context: AppCompatActivity,
    listaConvidados: ListaConvidados,
    private val contatosHelper: ContatosHelper,
    private val listView: ListView,
    private val includeListaVazia: IncludeListaVaziaBinding,
    private var isEdicao: Boolean = false,
    private val isConfirmados: Boolean = false,
    private val isConcluida: Boolean = false,
    private val addManualmenteButton: Button? = null,
    private val addContatoButton: Button? = null,
    private val listener: (ListaConvidados) -> Unit
) {
    /**
     * Filled in init and then replaced or mutated by every action, while the constructor's
     * listaConvidados stays untouched.
     */
    private lateinit var listaConvidadosClone: ListaConvidados
    private var listaVaziaView: ListaVaziaView? = null

    init {
        val gson = GsonBuilder().create()
        // A Gson round trip to JSON and back yields an independent deep copy, so edits reach the
        // caller only through listener.
        listaConvidadosClone = gson.fromJson(gson.toJson(listaConvidados), ListaConvidados::class.java)
        setupListaVazia()
        setupButton()
        // Passing false draws the first state without calling listener during construction.
        setupLitView(false)
    }

    private fun setupListaVazia() {
        listaVaziaView = ListaVaziaView(
            context,
            includeListaVazia.linearIncludeListaVazia,
            includeListaVazia.tituloListaVazia,
            includeListaVazia.imagemListaVazia,
            TipoListaVazia.LISTA_CONVIDADOS_VISITANTES
        )
    }

    private fun setupButton() {
        addManualmenteButton?.setOnClickListener { addVisitantesManualmente() }
        addContatoButton?.setOnClickListener { addVisitantesContato() }
    }

    fun addVisitantesManualmente(convidado: Convidado? = null) {
        // Only new guests (null argument) are checked against the monthly limit, and a failed
        // check stops before the dialog opens; editing an existing guest skips the check.
        if (convidado == null) {
            if (!validarMaxVisitanteMes()) {
                return
            }
        }
        // The dialog gets true when the list is confirmed or concluded. Its callback returns a
        // whole new list plus the message resource i, which replaces the copy.
        ConvidadoDialogFragment(listaConvidadosClone, convidado, isConfirmados || isConcluida) { lista, i ->
            GarteDor.timerTask(200L) { listView.msgSucesso(i) }
            listaConvidadosClone = lista
            setupLitView()
            salvarListaConvidadosSP()
        }.show(context.supportFragmentManager)
    }

    fun addVisitantesContato() {
        contatosHelper.execute {
            ConvidadosContatosDialogFragment(listaConvidadosClone, contatosHelper, isEdicao) { lista ->
                GarteDor.timerTask(100L) { listView.msgSucesso(R.string.convidados_atualizados_sucesso) }
                // Only the guests and the pre-registration fields are copied in, and the copy's
                // other fields are kept.
                listaConvidadosClone.convidados = lista.convidados
                listaConvidadosClone.visitantePreCadastroListaConvidados = lista.visitantePreCadastroListaConvidados
                salvarListaConvidadosSP()
                setupLitView()
            }.show(context.supportFragmentManager)
        }
    }

    private fun validarMaxVisitanteMes() =
        listaConvidadosClone.validarMaxVisitanteMes(listView, listaConvidadosClone.convidados.size)

    /**
     * A new adapter is built on every non-empty redraw, and an empty list hides the ListView
     * instead.
     */
    fun setupLitView(isListener: Boolean = true) {
        if (isListener) {
            listener(listaConvidadosClone)
        }
        if (listaConvidadosClone.convidados.isEmpty()) {
            listaVaziaView?.mostrar()
            listView.visibility = View.GONE
        } else {
            listaVaziaView?.esconder()
            listView.visibility = View.VISIBLE
            getAdapter()
        }
    }

    private fun getAdapter() {
        listView.adapter = ListaConvidadosVisitanteListViewAdapter(
            listaConvidadosClone.convidados,
            context,
            isConfirmados,
            isConcluida,
            listaConvidadosClone.enviarChaveVirtual,
            { acaoesRemover(it) },
            { acoesEditar(it) }
        )
    }

    private fun acaoesRemover(posicao: Int) {
        // posicao indexes the current guests list. A null visitanteListaConvidadosId means the
        // guest was never stored remotely, so it is removed at once. Otherwise setupDelete runs
        // only from the delete request's callback.
        val convidado = listaConvidadosClone.convidados[posicao]
        if (convidado.visitanteListaConvidadosId == null) {
            setupDelete(convidado)
        } else {
            val dialog = Alertas.carregando(context, "")
            ListaConvidadosRequest(listView).deleteConvidado(convidado, dialog) { setupDelete(convidado) }
        }
    }

    private fun setupDelete(convidado: Convidado) {
        listView.msgSucesso(R.string.delete_convidado_sucesso)
        // Removal is by equality, so with two equal entries the first one found goes.
        listaConvidadosClone.convidados.remove(convidado)
        salvarListaConvidadosSP()
        if (listaConvidadosClone.convidados.isEmpty()) {
            listaVaziaView?.mostrar()
            listView.visibility = View.GONE
        }
        listener(listaConvidadosClone)
        // Recria o adapter após um pequeno atraso
        Handler(Looper.getMainLooper()).postDelayed({ getAdapter() }, 500)
    }

    private fun acoesEditar(posicao: Int) {
        addVisitantesManualmente(listaConvidadosClone.convidados[posicao])
    }

    private fun salvarListaConvidadosSP() {
        // While editing, nothing is stored locally, and changes reach the caller only through
        // listener.
        if (isEdicao) {
            return
        }
        listaConvidadosClone.salvar()
    }
}
