/*
 * Shows one slice of a guest list's self-registration entries in a ListView, either those with
 * cadRealizado set or those without, matching the helper's own flag, and swaps the list for an
 * empty-state view when that slice has nothing. The helper works on its own copy of the list: the
 * dialogs for manual entry and contact import replace that copy and redraw it, and row actions
 * either edit it locally or call VisitanteRequest or MetaManager first. Row positions from the
 * adapter are always resolved against the same filtered list that built it.
 */
package com.talbelia.center.helper

import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.GsonBuilder
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeListaVaziaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.msgAlerta
import com.talbelia.center.extension.msgSucesso
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.adapter.ListaConvidadosAutoCadastroListViewAdapter
import com.talbelia.center.ui.fragment.listaConvidados.AutoCadastroDialogFragment
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadosContatosDialogFragment
import com.talbelia.center.ui.view.ListaVaziaView

class AddAutoCadastroHelper(
    private var context: AppCompatActivity,
    listaConvidados: ListaConvidados,
    private var contatosHelper: ContatosHelper,
    private var listView: ListView,
    private var includeListaVazia: IncludeListaVaziaBinding,
    private var isEdicao: Boolean = false,
    private var cadRealizado: Boolean = false,
    private val isConcluida: Boolean = false,
    private var addManualmenteButton: Button? = null,
    private var addContatoButton: Button? = null,
    private var listener: (ListaConvidados) -> Unit
) {

    // Deep copy through a JSON round-trip so edits don't touch the caller's list
    private var listaConvidadosClone: ListaConvidados = GsonBuilder().create().run {
        fromJson(toJson(listaConvidados), ListaConvidados::class.java)
    }
    /**
     * Replaced on each setupAdapter call, so any selection held in the old adapter's listAutorizar
     * is dropped; it stays null if the first render finds the slice empty.
     */
    var adapter: ListaConvidadosAutoCadastroListViewAdapter? = null
    private var listaVaziaView: ListaVaziaView? = null

    /**
     * Invoked on a row long-press through setupOnLongClick; empty by default.
     */
    var onLongClickListener: () -> Unit = {}
    /**
     * Receives the updated copy after a single authorization, instead of listener.
     */
    var onAutorizarClickListener: (ListaConvidados) -> Unit = {}

    /**
     * The empty view must exist before the first render, since setupLitView only reaches it
     * through a null-safe call; passing false keeps listener silent during construction.
     */
    init {
        setupListaVazia()
        setupButton()
        setupLitView(false)
    }

    /**
     * Builds a fresh filtered list on each call, keeping the order of the full list, so positions
     * from the adapter line up only while the copy is unchanged since setupAdapter ran.
     */
    private fun getList(): List<AutoCadastroVisitante> {
        return listaConvidadosClone.visitantePreCadastroListaConvidados
            .filter { it.cadRealizado == cadRealizado }
    }

    private fun setupListaVazia() {
        listaVaziaView = with(includeListaVazia) {
            val vazia = TipoListaVazia.AUTO_CADASTRO_AUTORIZAR
            val naoVazia = TipoListaVazia.AUTO_CADASTRO_AGUARDANDO
            // The helper for entries with cadRealizado true gets the AUTO_CADASTRO_AUTORIZAR empty
            // state; the other gets AUTO_CADASTRO_AGUARDANDO.
            val tipo = if (cadRealizado) vazia else naoVazia
            ListaVaziaView(context, linearIncludeListaVazia, tituloListaVazia, imagemListaVazia, tipo)
        }
    }

    private fun setupButton() {
        addManualmenteButton?.setOnClickListener { addVisitantesManualmente() }
        addContatoButton?.setOnClickListener { addVisitantesContato() }
    }

    /**
     * A null convidado means a new entry, so the monthly limit is checked only then; editing an
     * existing entry skips it.
     */
    fun addVisitantesManualmente(convidado: AutoCadastroVisitante? = null) {
        if (convidado == null && !validarMaxVisitanteMes()) return

        val autoCadastroDialogFragment =
            AutoCadastroDialogFragment(listaConvidadosClone, convidado, isConcluida) { visitanteList, tipoFragment ->
                GarteDor.timerTask(200) { listView.msgSucesso(tipoFragment) }
                // The dialog hands back a whole list, which replaces the copy before the redraw
                // (with listener) and the save.
                listaConvidadosClone = visitanteList
                setupLitView(true)
                salvarListaConvidadosSP()
            }
        autoCadastroDialogFragment.show(context.supportFragmentManager)
    }

    /**
     * The dialog is built and shown only inside the callback that contatosHelper.execute runs;
     * here the save happens before the redraw.
     */
    fun addVisitantesContato() {
        contatosHelper.execute {
            val convidadosContatosDialogFragment = ConvidadosContatosDialogFragment(
                listaConvidados = listaConvidadosClone,
                contatosHelper = contatosHelper,
                isEdicao = isEdicao,
                isRapido = true
            ) {
                GarteDor.timerTask(100) {
                    listView.msgSucesso(R.string.convidados_atualizados_sucesso)
                }
                listaConvidadosClone = it
                salvarListaConvidadosSP()
                setupLitView()
            }
            convidadosContatosDialogFragment.show(context.supportFragmentManager)
        }
    }

    private fun validarMaxVisitanteMes(): Boolean {
        // Counts every entry in the copy, whatever its cadRealizado value, not only the shown
        // slice.
        val size = listaConvidadosClone.visitantePreCadastroListaConvidados.size
        return listaConvidadosClone.validarMaxVisitanteMes(listView, size)
    }

    fun setupLitView(isListener: Boolean = true) {
        // listener gets the copy before the visibility check, so it fires even when the slice is
        // empty.
        if (isListener) listener.invoke(listaConvidadosClone)

        if (getList().resultFalse()) {
            listaVaziaView?.mostrar()
            listView.visibility = View.GONE
            return
        }
        listaVaziaView?.esconder()
        listView.visibility = View.VISIBLE
        setupAdapter()
    }

    fun setupAdapter() {
        adapter = ListaConvidadosAutoCadastroListViewAdapter(
            list = getList(),
            cadRealizado = cadRealizado,
            edicao = isEdicao,
            isVisualizar = isConcluida,
            removidoSucesso = { acaoesRemover(it) },
            editar = { acoesEditar(it) },
            reenviar = { reenviarConvite(it) },
            autorizar = { autorizarVisitante(it) },
            copiar = { copiarConvite(it) },
            onLongClick = { setupOnLongClick() }
        )
        listView.adapter = adapter
    }

    private fun acaoesRemover(posicao: Int) {
        removerAutoCadastro(posicao)
    }

    private fun removerAutoCadastro(posicao: Int) {
        // The entry is read before any request, so the closure later removes that same object from
        // the full list, not whatever sits at the position by then.
        val autoCadastro = getList()[posicao]

        fun setupDeleteAutoCadastro() {
            listView.msgSucesso(R.string.delete_convidado_sucesso)
            listaConvidadosClone.visitantePreCadastroListaConvidados.remove(autoCadastro)
            salvarListaConvidadosSP()
            // Only the empty case changes visibility here; when rows remain, the list is already
            // visible.
            if (getList().resultFalse()) {
                listaVaziaView?.mostrar()
                listView.visibility = View.GONE
            }
            listener.invoke(listaConvidadosClone)
            // The adapter is rebuilt right away, so row positions always match the filtered list.
            setupAdapter()
        }

        // Entries not yet sent to the server are removed locally only
        if (autoCadastro.idAutoCadastro == null) {
            setupDeleteAutoCadastro()
            return
        }

        // The loading alert is handed to the request with an empty message.
        val loadingAlert = Alertas.carregando(context, "")
        VisitanteRequest(listView).deleteAutoCadastro(autoCadastro, loadingAlert) {
            setupDeleteAutoCadastro()
        }
    }

    private fun acoesEditar(posicao: Int) {
        // Editing goes ahead only when cadRealizado.resultFalse() holds, so only one of the two
        // slices allows it.
        if (!cadRealizado.resultFalse()) return
        addVisitantesManualmente(getList()[posicao])
    }

    /**
     * Persisting depends on isEdicao.resultFalse(); otherwise the changes live only in the copy.
     */
    private fun salvarListaConvidadosSP() {
        if (!isEdicao.resultFalse()) return
        listaConvidadosClone.salvar()
    }

    private fun reenviarConvite(posicao: Int) {
        val autoCadastro = getList()[posicao]
        // A null or blank phone ends the action with no message sent and no feedback.
        val numero = autoCadastro.telefone?.takeUnless { it.isBlank() } ?: return
        val id = autoCadastro.idAutoCadastro
        // The Meta path needs both the flag from resolveWhatsAppBusinessEnabled and a server id.
        // Otherwise the invite link is shared through WhatsApp, and with no link nothing happens.
        MetaManager().resolveWhatsAppBusinessEnabled { shouldUseMetaFlow ->
            if (shouldUseMetaFlow && id != null) {
                MetaManager().sendWhatsAppMessage(
                    previsaoCadastroId = id,
                    telefone = numero,
                    nome = autoCadastro.nome,
                    sobrenome = autoCadastro.sobrenome,
                    isCadastro = true,
                )
                return@resolveWhatsAppBusinessEnabled
            }
            autoCadastro.linkVisitante?.let {
                PrevisaoVisitaValidacoes.shareViaWhatsAppPhone(this.context, it, numero)
            }
        }
    }

    private fun copiarConvite(posicao: Int) {
        getList()[posicao].linkVisitante?.let {
            ImageHelper.copiarLink(it, context, R.string.convite_copiado)
        }
    }

    private fun autorizarVisitante(posicao: Int) {
        val autoCadastro = getList()[posicao]
        // The entry is removed only after the request's callback passes the resultFalse check, and
        // the redraw passes false so listener is not called.
        VisitanteRequest(listView, context as BaseActivity).autorizarAutoCadastro(autoCadastro) {
            if (it.resultFalse()) return@autorizarAutoCadastro
            listaConvidadosClone.visitantePreCadastroListaConvidados.remove(autoCadastro)
            setupLitView(false)
            onAutorizarClickListener.invoke(listaConvidadosClone)
        }
    }

    /**
     * The listener receives null when nothing is selected or the request fails, and the updated
     * copy on success.
     */
    fun autorizarVisitantes(listener: (ListaConvidados?) -> Unit) {
        if (adapter?.listAutorizar.resultFalse()) {
            listView.msgAlerta(R.string.convidados_nao_selecionados)
            listener.invoke(null)
            return
        }

        VisitanteRequest(listView, context as BaseActivity)
            .autorizarAutoCadastros(adapter?.listAutorizar!!) {
                if (it.resultFalse()) {
                    listener.invoke(null)
                    return@autorizarAutoCadastros
                }
                // Each selected entry is removed by equality from the full list, then the
                // selection is cleared before the adapter is rebuilt from the smaller slice.
                adapter?.listAutorizar?.forEach {
                    listaConvidadosClone.visitantePreCadastroListaConvidados.remove(it)
                }
                adapter?.listAutorizar = arrayListOf()
                setupAdapter()
                listener.invoke(listaConvidadosClone)
            }
    }

    private fun setupOnLongClick() {
        onLongClickListener.invoke()
    }

    fun setSelection() {
        // Scrolls smoothly to the first row, aligned with the top.
        listView.smoothScrollToPositionFromTop(0, 0)
    }

    fun isListaVazia(): Boolean {
        // Reads the adapter's row count rather than the filtered list, so a never-built adapter
        // passes null to isFalse.
        return adapter?.count.isFalse()
    }

    fun getListaVazia(): ListaVaziaView? {
        return listaVaziaView
    }
}
