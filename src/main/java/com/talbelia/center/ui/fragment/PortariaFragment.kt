/*
 * Runs a screen with two ListContentView lists, a first (scheduled) and a second (completed),
 * whose shared delegate setup reads the isPendentes toggle to decide whether to fetch and show
 * visit forecasts or self-registration entries. The radio group flips isPendentes and rebuilds
 * titles, adapters and data. Pages come back through PrevisaoVisitaManger callbacks, are turned
 * into DTOs with Gson and appended to whichever adapter the list holds. Row actions on
 * self-registrations go through setupListenerAdapter to VisitanteRequest, MetaManager or an edit
 * activity. A batch-authorize mode, toggled by setupComponentsAprovar, shows a bottom sheet, hides
 * the other controls and gathers selections in the first list's adapter.
 */
package com.talbelia.center.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentListaBinding
import com.talbelia.center.databinding.FragmentListaDuplaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.extension.msgAlerta
import com.talbelia.center.extension.msgSucesso
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ConfigAutoCadastro
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.Content
import com.talbelia.center.model.PrevisaoVisitaDTO
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.meta.PendingWhatsAppMessage
import com.talbelia.center.network.previsaoVisita.PrevisaoVisitaManger
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.activity.visitante.AutoCadastroVisitanteEdicaoActivity
import com.talbelia.center.ui.adapter.AutoCadastroVisitanteListAdapter
import com.talbelia.center.ui.adapter.AutoCadastroVisitanteListAdapter.AutoCadastroLineterEnum
import com.talbelia.center.ui.adapter.PrevisaoVisitaListAdapter
import com.talbelia.center.viewModel.ActionsBottomSheetDialog
import com.talbelia.center.viewModel.AutorizarBottonSheetDialog
import com.talbelia.center.viewModel.ListContentView

class PortariaFragment : BaseBindingFragment<FragmentListaDuplaBinding>(FragmentListaDuplaBinding::inflate) {

    /**
     * Assigned in onViewCreated; delete, autorizar and aprovarItens use it, so they must only run
     * after the view has been created.
     */
    private lateinit var request: VisitanteRequest

    /**
     * True while batch-authorize mode is on; only setupComponentsAprovar flips it, and
     * setupAutorizar reads the flipped value.
     */
    private var isAutorizar: Boolean = false
    /**
     * Holds the sheet that setupAutorizar last showed, so leaving the mode or destroying the
     * fragment can dismiss it.
     */
    private var autorizarBottonSheetDialog: AutorizarBottonSheetDialog? = null
    /**
     * Flipped on each radio group change; getRequest, adapter, adapterRemoverItens and
     * getTipoListaVazia all read it at call time.
     */
    private var isPendentes: Boolean = false
    /**
     * Read from binding on each access, so access must come after the view is inflated.
     */
    private val listaAgendados: ListContentView get() = binding.firstContentView
    private val listaConcluidos: ListContentView get() = binding.secondContentView
    /**
     * Falls back to a default ConfigAutoCadastro when Configuracoes.autoCadastro() gives null.
     */
    private val config: ConfigAutoCadastro by lazy { Configuracoes.autoCadastro() ?: ConfigAutoCadastro() }
    private val helper: VisitanteHelper by lazy { VisitanteHelper() }
    /**
     * Initialized when the fragment is constructed, which forces the lazy config at that moment;
     * this instance does not see later config changes.
     */
    private val isAprovarCadastro: Boolean = config.prevVisitaRequerOkMorador

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the bottom sheet does not outlive the fragment; a sheet the screen's
        // recreation already took away is left alone.
        autorizarBottonSheetDialog?.takeIf { it.isAdded }?.dismiss()
    }

    /**
     * When a WhatsApp message is pending, the virtual-key link check is handed to
     * processPendingWhatsApp as its callback; otherwise the check runs at once. In both cases both
     * lists are reloaded afterwards.
     */
    override fun onResume() {
        super.onResume()
        MetaManager.prefetchWhatsAppBusinessStatus()
        if (PendingWhatsAppMessage.hasPending()) {
            MetaManager.processPendingWhatsApp {
                PrevisaoVisitaValidacoes(requireContext()).validarLinkChaveVirtual(requireActivity() as AppCompatActivity)
            }
        } else {
            PrevisaoVisitaValidacoes(requireContext()).validarLinkChaveVirtual(requireActivity() as AppCompatActivity)
        }
        getOnResume()
    }

    /**
     * request and both content views are set up before the radio group and FAB; only the second
     * list gets isConcluidas true, which marks it as the completed list in every delegate call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(string(R.string.previsao_visita))
        request = VisitanteRequest(view, requireActivity() as BaseActivity)
        setupContentView(listaAgendados)
        setupContentView(listaConcluidos, true)
        setupRadioGroup()
        ListContentView.setupClickConcluidos(binding)
        setupFab(listaAgendados.fab)

        binding.autorizarTextView.setOnClickListener { setupAutorizar() }
    }

    /**
     * Depending on helper.isCadastroRapidoVisitantePrestador(), this returns before the radio
     * group is shown or given a listener.
     */
    private fun setupRadioGroup() = binding.run {
        if (helper.isCadastroRapidoVisitantePrestador().resultFalse()) return@run
        radioGroupView.setVisible()
        radioGroupView.execute(listener = {
            isPendentes = !isPendentes
            setupComponents(this)
        })
    }

    /**
     * Rebuilds the screen after a toggle. For example, with isPendentes true the headings become
     * autorizar_entrada and aguardando_cadastro. The recyclers are then reconfigured so each
     * delegate builds the adapter for the new mode, and getOnResume reloads both lists.
     */
    private fun setupComponents(binding: FragmentListaDuplaBinding) {
        isVsibleSecondLinear(binding, true)
        val title = when {
            isPendentes -> R.string.autorizar_entrada to R.string.aguardando_cadastro
            else -> R.string.agendadas to R.string.concluidas
        }
        binding.firstTextView.text = string(title.first)
        binding.secondTextView.text = string(title.second)
        isVisibleTextAutorizar(isPendentes)
        if (!isPendentes.resultFalse()) setupAprovacaoCadastro(binding)
        listaAgendados.configuraRecyclerView()
        listaConcluidos.configuraRecyclerView()
        getOnResume()
    }

    /**
     * Unless the early return on isAprovarCadastro is taken, the pending view collapses to one
     * list titled aguardando_cadastro: the completed section is closed, the second frame is hidden
     * and so is the authorize text.
     */
    private fun setupAprovacaoCadastro(binding: FragmentListaDuplaBinding) {
        if (!isAprovarCadastro.resultFalse()) return
        binding.firstTextView.text = string(R.string.aguardando_cadastro)
        // isConcluidos is read through the ListContentView class, not an instance, so this flip
        // affects every list that reads it; setupConcluidos then applies it to this screen's
        // binding.
        if (!ListContentView.isConcluidos.resultFalse()) {
            ListContentView.isConcluidos = !ListContentView.isConcluidos
            ListContentView.setupConcluidos(this.binding)
        }
        isVsibleSecondLinear(binding, false)
        isVisibleTextAutorizar(false)
    }

    private fun isVsibleSecondLinear(binding: FragmentListaDuplaBinding, isVisible: Boolean = true) {
        binding.secondFrameLayout.setVisible(isVisible)
    }

    private fun getOnResume() {
        listaAgendados.onResume()
        listaConcluidos.onResume()
    }

    /**
     * Each list gets its own delegate. Because the overrides read isPendentes when they are
     * called, the same delegate fetches and adapts the other kind of data after a toggle without
     * being registered again.
     */
    private fun setupContentView(
        contentView: ListContentView,
        isConcluidas: Boolean = false
    ) = contentView.execute(object : ListContentView.ListaContentDelegate {
        override fun getRequest(mostrarLoading: Boolean) =
            when {
                isPendentes.resultFalse() -> get(contentView, isConcluidas, mostrarLoading)
                else -> getAutoCadastro(contentView, isConcluidas, mostrarLoading)
            }

        override fun tipoListaVazia() = getTipoListaVazia(isConcluidas)

        // Pending mode passes !isConcluidas, so the first list builds its adapter with true and
        // the second with false; cadRealizado is then true only for the first list and only when
        // isAprovarCadastro holds.
        override fun adapter() = when {
            isPendentes -> getAdapterAutoCdastro(contentView, !isConcluidas)
            else -> PrevisaoVisitaListAdapter(requireActivity(), isConcluidas)
        }

        // The cast follows the current mode, so it expects the adapter to have been rebuilt after
        // the last toggle.
        override fun adapterRemoverItens() {
            (if (isPendentes) contentView.adapter as AutoCadastroVisitanteListAdapter
            else contentView.adapter as PrevisaoVisitaListAdapter).removerItens()
        }

    })

    /**
     * When the first branch does not apply, the first list (isConcluidas false) gets
     * AUTO_CADASTRO_AUTORIZAR if approval is required; the second list always falls through to
     * AUTO_CADASTRO_AGUARDANDO.
     */
    private fun getTipoListaVazia(isConcluidas: Boolean) = when {
        isPendentes.resultFalse() -> TipoListaVazia.PREVISAO
        !isConcluidas && isAprovarCadastro ->
            TipoListaVazia.AUTO_CADASTRO_AUTORIZAR
        else -> TipoListaVazia.AUTO_CADASTRO_AGUARDANDO
    }

    /**
     * Depending on the same helper check as the radio group, the FAB either opens the add-visitor
     * screen at once or first shows an action sheet and passes along the chosen value.
     */
    private fun setupFab(fab: FloatingActionButton) {
        fab.setVisible()
        fab.setOnClickListener {
            if (helper.isCadastroRapidoVisitantePrestador().resultFalse()) {
                openActivityAddVisitante(TipoPrevisaoVisita.VISITANTE)
                return@setOnClickListener
            }
            ActionsBottomSheetDialog.addVisitante(requireContext()) {
                openActivityAddVisitante(TipoPrevisaoVisita.VISITANTE, it)
            }
        }
    }

    /**
     * The list's current page is requested. Loading is shown only when mostrarLoading is set, but
     * finished closes it either way.
     */
    private fun get(listView: ListContentView, isConcluidas: Boolean, mostrarLoading: Boolean) {
        PrevisaoVisitaManger().get(isConcluidas, listView.page,
            preExecute = { listView.mostrarLoading(mostrarLoading) },
            finished = { listView.fecharLoading() },
            success = { addItem(listView, it) },
            failure = { listView.mostrarErro(it) }
        )
    }

    private fun getAutoCadastro(listView: ListContentView, isConcluidas: Boolean = false,
                                mostrarLoading: Boolean = false){
        // The first argument is true only for the first list with isAprovarCadastro set. For
        // example, first list with approval required gives true, and the second list always gives
        // false.
        PrevisaoVisitaManger().getAutoCadastro(!isConcluidas && isAprovarCadastro,
            listView.page,
            preExecute = { listView.mostrarLoading(mostrarLoading) },
            finished = { listView.fecharLoading() },
            success = { addItemAutoCadastro(listView, it) },
            failure = { listView.mostrarErro(it) }
        )
    }

    /**
     * content.content is serialized to a Gson JSON tree and read as an array, and each element is
     * deserialized as a PrevisaoVisitaDTO; an empty page gives an empty list.
     */
    private fun addItem(listView: ListContentView, content: Content) {
        val list = ArrayList<PrevisaoVisitaDTO>()
        if (content.content.isNotEmpty()) {
            val gson = Gson()
            val asJsonArray = gson.toJsonTree(content.content).asJsonArray
            for (element in asJsonArray) {
                list.add(gson.fromJson(element, PrevisaoVisitaDTO::class.java) as PrevisaoVisitaDTO)
            }
        }
        // isAddItem decides from the emptiness flag and the page whether to append; when it says
        // no, the adapter is left untouched.
        if (!listView.isAddItem(list.isEmpty(), content)) return
        try {
            (listView.adapter as PrevisaoVisitaListAdapter).also {
                it.listaVaziaView = listView.listaVazia
                it.addItens(list)
            }
        } catch (_: Exception) {
            // The list currently holds the auto-cadastro adapter
            addItemAutoCadastro(listView, content)
        }
    }

    /**
     * Mirrors addItem for self-registration entries; when nothing is appended, the authorize text
     * is also hidden.
     */
    private fun addItemAutoCadastro(listView: ListContentView, content: Content) {
        val list = ArrayList<AutoCadastroVisitante>()
        if (content.content.isNotEmpty()) {
            val gson = Gson()
            val asJsonArray = gson.toJsonTree(content.content).asJsonArray
            for (element in asJsonArray) {
                list.add(gson.fromJson(element, AutoCadastroVisitante::class.java) as AutoCadastroVisitante)
            }
        }
        if (!listView.isAddItem(list.isEmpty(), content)) {
            isVisibleTextAutorizar(false)
            isVisibleTextAutorizar(false)
            return
        }
        try {
            (listView.adapter as AutoCadastroVisitanteListAdapter).also {
                it.listaVaziaView = listView.listaVazia
                it.addItens(list)
            }
        } catch (_: Exception) {
            // The list currently holds the previsao adapter
            addItem(listView, content)
        }
    }

    private fun isVisibleTextAutorizar(isVisible: Boolean) {
        binding.autorizarTextView.setVisible(isVisible)
    }

    /**
     * Example: first list in pending mode with approval required gives cadRealizado true; the
     * second list gives false. A long press on a row enters or leaves batch-authorize mode.
     */
    private fun getAdapterAutoCdastro(
        listView: ListContentView, isConcluidas: Boolean = false
    ) = AutoCadastroVisitanteListAdapter(
        cadRealizado = isConcluidas && isAprovarCadastro,
        listener = { item, acle -> setupListenerAdapter(listView, acle, item) },
        onLongClick = { setupOnLongClickListener() }
    )

    /**
     * Sends each row action from the adapter to its handler, one branch per
     * AutoCadastroLineterEnum value.
     */
    private fun setupListenerAdapter(
        listView: ListContentView, acle: AutoCadastroLineterEnum, item: AutoCadastroVisitante
    ) = when (acle) {
        AutoCadastroLineterEnum.EDITAR -> editar(item)
        AutoCadastroLineterEnum.DELETAR -> delete(listView, item)
        AutoCadastroLineterEnum.AUTORIZAR -> autorizar(listView, item)
        AutoCadastroLineterEnum.REENVIAR -> reenviar(item)
        AutoCadastroLineterEnum.COPIAR_CONVITE -> copiar(item)
    }

    private fun setupOnLongClickListener() { setupAutorizar() }

    /**
     * The photo is cleared on the item before launch; the edit screen receives only the id under
     * AUTO_CADASTRO_ID.
     */
    private fun editar(item: AutoCadastroVisitante) {
        item.foto = null
        Intent(requireContext(), AutoCadastroVisitanteEdicaoActivity::class.java).also {
            it.putExtra("AUTO_CADASTRO_ID", item.idAutoCadastro)
            startActivity(it)
        }
    }

    /**
     * The loading dialog is handed to the request. On success, the list's binding is cast to
     * FragmentListaBinding so its FAB can show the message, then the row is removed and the empty
     * state is checked.
     */
    private fun delete(listView: ListContentView, item: AutoCadastroVisitante) {
        val dialog = Alertas.carregando(listView.context, "")
        request.deleteAutoCadastro(item, dialog) {
            (listView.binding as FragmentListaBinding).fab
                .msgSucesso(R.string.delete_convidado_sucesso)
            (listView.adapter as AutoCadastroVisitanteListAdapter).removeItem(item)
            validarListaVazia()
        }
    }

    /**
     * A blank or missing phone ends here. When automatic WhatsApp Business sending is allowed and
     * the id is present, MetaManager sends the message. Otherwise the visitor link is shared via
     * WhatsApp to that phone, or nothing happens if there is no link.
     */
    private fun reenviar(item: AutoCadastroVisitante) {
        val telefone = item.telefone?.takeIf { it.isNotBlank() } ?: return
        val idAutoCadastro = item.idAutoCadastro
        MetaManager().resolveWhatsAppBusinessEnabled { canSendAutomatically ->
            if (canSendAutomatically && idAutoCadastro != null) {
                MetaManager().sendWhatsAppMessage(
                    previsaoCadastroId = idAutoCadastro,
                    telefone = telefone,
                    nome = item.nome,
                    sobrenome = item.sobrenome,
                    isCadastro = true
                )
                return@resolveWhatsAppBusinessEnabled
            }
            val linkVisitante = item.linkVisitante ?: return@resolveWhatsAppBusinessEnabled
            PrevisaoVisitaValidacoes.shareViaWhatsAppPhone(
                requireActivity(), linkVisitante, telefone
            )
        }
    }

    /**
     * Returns null without copying when the item has no link.
     */
    private fun copiar(item: AutoCadastroVisitante) = item.linkVisitante?.run {
        ImageHelper.copiarLink(this, requireActivity())
    }

    /**
     * setupComponentsAprovar flips isAutorizar before the check, so the check sees the new state.
     * Leaving the mode dismisses the sheet; entering it creates and shows a new one whose cancel
     * button flips the mode back.
     */
    private fun setupAutorizar() {
        setupComponentsAprovar()

        if (isAutorizar.resultFalse()) {
            autorizarBottonSheetDialog?.dismiss()
            return
        }
        autorizarBottonSheetDialog =
            AutorizarBottonSheetDialog(
                requireContext(),
                aprovarOnClick = { aprovarItens() },
                cancelarOnClick = { setupComponentsAprovar() }
            )
            .also { it.show(requireActivity().supportFragmentManager) }
    }

    /**
     * In authorize mode, secondLinear and the radio group are hidden, the text reads cancelar, the
     * sheet view shows and swipe is off; leaving the mode reverses each step. The cast expects the
     * first list to hold the self-registration adapter.
     */
    private fun setupComponentsAprovar() {
        isAutorizar = !isAutorizar
        binding.run {
            setVisibles(secondLinear, radioGroupView, isVisible = !isAutorizar)
            autorizarTextView.text = string(
                if (isAutorizar) R.string.cancelar
                else R.string.autorizar
            )
        }
        binding.firstContentView.sheetBottonView.setVisible(isAutorizar)
        listaAgendados.swipeEnable(!isAutorizar)
        val adapter = (listaAgendados.adapter as AutoCadastroVisitanteListAdapter)
        // On this branch, the list scrolls and the selection is replaced by an empty list, so a
        // later entry starts with nothing selected.
        if (isAutorizar.resultFalse()) {
            listaAgendados.scrollToPositionRecyclerView()
            adapter.listAutorizar = arrayListOf()
        }
        adapter.isAutorizar = isAutorizar
        // Redraws every row so each row picks up the adapter's new isAutorizar value.
        adapter.notifyDataSetChanged()
    }

    /**
     * Handles one row; the row is removed and the empty state checked only when the callback's
     * result passes the check.
     */
    private fun autorizar(listView: ListContentView, item: AutoCadastroVisitante) {
        request.autorizarAutoCadastro(item) {
            if (it.resultFalse()) return@autorizarAutoCadastro

            (listView.adapter as AutoCadastroVisitanteListAdapter).removeItem(item)
            validarListaVazia()
        }
    }

    /**
     * With nothing selected, an alert is shown and the mode is exited. Otherwise all selected
     * items are sent in one request, and the mode is exited after the reply whatever its outcome.
     * Rows are removed only when the check on estaAutorizado passes.
     */
    private fun aprovarItens() {
        val adapter = (listaAgendados.adapter as AutoCadastroVisitanteListAdapter)

        if (adapter.listAutorizar.resultFalse()) {
            listaConcluidos.fab.msgAlerta(R.string.convidados_nao_selecionados)
            setupComponentsAprovar()
            return
        }
        request.autorizarAutoCadastros(adapter.listAutorizar) { estaAutorizado ->
            if (!estaAutorizado.resultFalse()) {
                adapter.listAutorizar.onEach { adapter.removeItem(it) }
                validarListaVazia()
            }
            setupComponentsAprovar()
        }
    }

    /**
     * Each list is checked on its own; either one being empty hides the authorize text and shows
     * that list's empty view.
     */
    private fun validarListaVazia() {
        if (!listaAgendados.isListaVazia().resultFalse()) {
            isVisibleTextAutorizar(false)
            listaAgendados.listaVazia?.mostrar()
        }
        if (!listaConcluidos.isListaVazia().resultFalse()) {
            isVisibleTextAutorizar(false)
            listaConcluidos.listaVazia?.mostrar()
        }
    }

    /**
     * Inflates the search menu and turns off the action bar's up arrow while this fragment is
     * shown.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        super.onCreateOptionsMenu(menu, inflater)
    }

}
