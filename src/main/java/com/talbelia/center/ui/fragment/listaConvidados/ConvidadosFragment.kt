/*
 * Shows one guest list on an editable screen. The list is either a scheduling list passed in or
 * one fetched by id, and its visitors go into one of two helper-driven list views depending on the
 * list's cadastroRapido flag. onViewCreated sets the order: buttons are wired, the list is loaded,
 * then the edit icon and concluded-state visibility are applied. listaConvidados is the shared
 * working copy: fetches, edits, helper callbacks and authorizations overwrite it, and salvar sends
 * it. The helpers are rebuilt whenever the list changes, isAutorizar switches between list
 * selection and an authorization bottom sheet, and a waiting panel animates between a fixed height
 * and the screen height.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentConvidadosBinding
import com.talbelia.center.extension.animationListener
import com.talbelia.center.extension.getDp
import com.talbelia.center.extension.incluirFormatoHora
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setLayoutHeightParamMatchParent
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.AddAutoCadastroHelper
import com.talbelia.center.helper.AddConvidadosHelper
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.ContatosHelper
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Actions
import com.talbelia.center.model.ConfigAutoCadastro
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.ItemActions
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.ui.fragment.BaseBindingFragment
import com.talbelia.center.viewModel.ActionsBottomSheetDialog
import com.talbelia.center.viewModel.AutorizarBottonSheetDialog
import com.talbelia.center.viewModel.ConfirmacaoDialog

/**
 * idListaConvidados is read only when listaAgendamento is null, listener is handed to the toolbar,
 * and isConcluida hides every add and edit control.
 */
class ConvidadosFragment(
    private val idListaConvidados : Int? = null,
    private var listaAgendamento: ListaConvidados? = null,
    private val isAgendamento: Boolean = false,
    private val isConcluida: Boolean = false,
    private val listener: () -> Unit = {},
) : BaseBindingFragment<FragmentConvidadosBinding>(FragmentConvidadosBinding::inflate) {

    // Starts empty and is replaced as a whole by the fetch, the scheduling list, the edit dialog,
    // helper callbacks and authorization results, so code must read it again after any of those
    // calls.
    private var listaConvidados = ListaConvidados()

    //Helpers
    private val contatosHelper = ContatosHelper(fragment = this)
    // All three helpers stay null until setupAddHelper builds them, and every call goes through
    // ?., so taps before loading finishes do nothing.
    private var addConvidadosHelper: AddConvidadosHelper? = null
    private var addAutoCadastroHelper: AddAutoCadastroHelper? = null
    private var addAutoCadastroAutorizadoHelper: AddAutoCadastroHelper? = null

    //AprovarItens
    private val config: ConfigAutoCadastro by lazy { Configuracoes.autoCadastro() ?: ConfigAutoCadastro() }
    private val isAprovarCadastro = config.prevVisitaRequerOkMorador
    // Flipped on every setupComponentsAprovar call and starts false, so each call enters or leaves
    // authorization mode.
    private var isAutorizar = false
    private var autorizarBottonSheetDialog: AutorizarBottonSheetDialog? = null
    // Set from the radio group and read by setupAddHelper and validarFab to decide whether the
    // confirmed guests are showing.
    private var isConfirmados = false

    override fun onDestroy() {
        super.onDestroy()
        // A sheet the screen's recreation already took away is left alone.
        autorizarBottonSheetDialog?.takeIf { it.isAdded }?.dismiss()
    }

    // habilitarEditarImageView runs before setupListaConvidadosConcluida, so a concluded list
    // hides the edit icon even when the earlier call showed it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFragmentToolbar()
        setupButtons()
        get()
        habilitarEditarImageView()
        setupListaConvidadosConcluida()
        setupClickConcluidos(binding)
    }

    // The toolbar title and listener are set again on every resume so they are restored when the
    // user comes back to this screen.
    override fun onResume() {
        super.onResume()
        applyFragmentToolbar()
    }

    private fun applyFragmentToolbar() {
        setupToolbarFragment(R.string.lista_convidados, listener)
    }

    //region SETUP
    private fun setupButtons() = binding.run {

        // All three floating buttons open the same action sheet, whichever panel is visible.
        fab.setOnClickListener { setupActions() }
        autorizarFab.setOnClickListener { setupActions() }
        aguardandoFab.setOnClickListener { setupActions() }
        autorizarTextView.setOnClickListener { setupAutorizar() }
        includeDadosListaConvidados.editarImageView.setOnClickListener { setupDialogEdicao() }
    }

    private fun setupActions() {

        // Both actions pick the helper the same way: AddConvidadosHelper when cadastroRapido gives
        // resultFalse, otherwise the auto-registration helper.
        val adicionarVisitantes = ItemActions(R.string.adicionar_visitantes, R.drawable.ic_add) {
            if (listaConvidados.cadastroRapido.resultFalse())
                addConvidadosHelper?.addVisitantesManualmente()
            else
                addAutoCadastroHelper?.addVisitantesManualmente()
        }

        val buscarAgenda = ItemActions(R.string.buscar_agenda, R.drawable.ic_contatos) {
            if (listaConvidados.cadastroRapido.resultFalse())
                addConvidadosHelper?.addVisitantesContato()
            else
                addAutoCadastroHelper?.addVisitantesContato()
        }

        val actions = Actions(items = arrayListOf(adicionarVisitantes, buscarAgenda))
        ActionsBottomSheetDialog(requireContext(), actions)
    }
    //endregion

    //region AutorizarItens
    private fun setupAutorizar() {

        // The mode is flipped first, so the check below reads the new value: entering the mode
        // shows the sheet, leaving it dismisses the sheet. The sheet's second callback flips the
        // mode back.
        setupComponentsAprovar()

        if (!isAutorizar.resultFalse()) {
            autorizarBottonSheetDialog = AutorizarBottonSheetDialog(
                requireContext(),
                { aprovarItens() },
                { setupComponentsAprovar() }
            )
            autorizarBottonSheetDialog?.show(requireActivity().supportFragmentManager)

        } else
            autorizarBottonSheetDialog?.dismiss()

    }

    private fun setupComponentsAprovar() {
        // Callbacks can arrive after the view is gone, and touching binding then would fail, so
        // they return early.
        if (!isAdded || view == null) return
        isAutorizar = !isAutorizar
        binding.run {
            // While authorizing, the waiting panel and radio group are hidden and the bottom sheet
            // area is shown.
            setVisibles(arrayOf(aguardandoFrameLayout,radioGroupView), !isAutorizar)
            autorizarTextView.text = string(if (isAutorizar) R.string.cancelar else R.string.autorizar)

            sheetBottonView.setVisible(isAutorizar)

            // When the fragment's flag gives resultFalse, the helper's selection and listAutorizar
            // are reset so earlier picks do not carry into the next round. The adapter flag is
            // then synced and the whole list redrawn.
            addAutoCadastroAutorizadoHelper?.adapter?.apply {
                if (this@ConvidadosFragment.isAutorizar.resultFalse()) {
                    addAutoCadastroAutorizadoHelper?.setSelection()
                    listAutorizar = arrayListOf()
                }

                this.isAutorizar = this@ConvidadosFragment.isAutorizar
                notifyDataSetChanged()
            }

            autorizarFab.setVisible(!isAutorizar)
        }
    }

    private fun aprovarItens() {
        // Whatever the result, the mode is flipped once more to leave authorization; only a
        // non-null list is applied.
        addAutoCadastroAutorizadoHelper?.autorizarVisitantes {
            it?.let { successAutorizar(it) }
            setupComponentsAprovar()
        }
    }

    private fun successAutorizar(lista: ListaConvidados) {
        if (!isAdded || view == null) return
        listaConvidados = lista
        // When the authorized helper reports an empty list, there is nothing left to authorize, so
        // the action text is hidden and the empty placeholder is shown.
        if (!addAutoCadastroAutorizadoHelper?.isListaVazia().resultFalse()) {
            binding.autorizarTextView.setGone()
            addAutoCadastroAutorizadoHelper?.getListaVazia()?.mostrar()
        }
    }
    //endregion

    //region EDICAO
    private fun setupDialogEdicao() {
        // The visitors-per-month option is enabled for a scheduling list, a schedulable common
        // area, or when isAgendamento is set.
        val habilitarVisitantesMes = isTrue(listaAgendamento.isTrue() || listaConvidados.areaComumAgendavel || isAgendamento)
        ListaConvidadosEdicaoDialogFragment(
            listaConvidados,
            habilitarVisitantesMes
        ).show<ListaConvidados>(requireActivity().supportFragmentManager) { onListaConvidadosEditada(it) }
    }

    // The edited list replaces the working copy, and the visitors-per-month limit is requested
    // again. When that answer arrives, it updates visitantesDisponiveis on the same object.
    private fun onListaConvidadosEditada(lista: ListaConvidados) {
        if (!isAdded || view == null) return
        listaConvidados = lista
        ListaConvidadosRequest(listaConvidados).setMaxVisitanteMes {
            listaConvidados.visitantesDisponiveis = it
            listaConvidados.setVisitantesDisponiveisEdicao()
        }
        // The header and helpers are rebuilt so they hold the new list object and not the one from
        // before the edit.
        setupListaConvidados()
        setupAddHelper()
        // The success snackbar is delayed 100 ms; mostrarSucessoEdicao checks the view again
        // because it may be gone by then.
        GarteDor.timerTask(100) { mostrarSucessoEdicao() }
    }

    private fun mostrarSucessoEdicao() {
        if (!isAdded || view == null) return
        Alertas.snackSucesso(binding.fab, string(R.string.lista_convidados_edicao_sucesso))
    }
    //endregion

    //region GET
    private fun get() {
        // A scheduling list passed in takes priority, and no fetch by id is made.
        listaAgendamento?.let {
            setupAgendamento(it)
            return
        }
        getListaConvidados()
    }

    private fun setupAgendamento(listaAgendamento: ListaConvidados) {
        listaConvidados = listaAgendamento

        setupListaConvidados()
        ListaConvidadosRequest(listaAgendamento).setMaxVisitanteMes {
            listaConvidados.visitantesDisponiveis = it
            listaConvidados.setVisitantesDisponiveisEdicao()
        }
        binding.run {
            // When isCadastroRapido() gives resultFalse, full registration starts right away;
            // otherwise two option cards let the user pick full or quick registration. Both paths
            // hide the radio group.
            if (VisitanteHelper().isCadastroRapido().resultFalse()) {
                radioGroupView.setGone()
                setDadosAgendamentoClick()
            } else {
                radioGroupView.setGone()
                convidadosLinearLayout.setGone()
                opcoesFrameLayout.setVisible()

                includeVisitanteOpcoes.completoCardView.setOnClickListener { setDadosAgendamentoClick() }
                includeVisitanteOpcoes.rapidoCardView.setOnClickListener { setDadosAgendamentoClick(true) }
            }
        }

    }

    private fun setDadosAgendamentoClick(cadastroRapido: Boolean = false) {
        binding.opcoesFrameLayout.setGone()
        // The flag must be set before setupAddHelper, which reads cadastroRapido to choose a
        // helper.
        listaConvidados.cadastroRapido = cadastroRapido
        setupLayoutAguardandoCadastro(true)
        setupAddHelper()
    }

    // With isRadioGroup true (a refetch from the radio group), only the guest area shows progress,
    // and the header, waiting layout and radio group are not rebuilt; only the helpers are.
    private fun getListaConvidados(isRadioGroup: Boolean = false) {
        // Without an id nothing is loaded and no progress is shown.
        idListaConvidados ?: return
        setupProgress(isRadioGroup = isRadioGroup)
        ListaConvidadosRequest(this).getLista(idListaConvidados) {
            if (!isAdded || view == null) return@getLista

            setupProgress(false, isRadioGroup)
            it?.also { lista ->

                listaConvidados = lista
                // The edit limits are set on the fetched list before any helper or dialog reads
                // it.
                listaConvidados.setVisitantesDisponiveisEdicao()

                if (isRadioGroup.resultFalse()) {
                    setupLayoutAguardandoCadastro()
                    setupListaConvidados()
                    setupRadioGroup()
                }
                setupAddHelper(isRadioGroup)
            }
        }
    }

    private fun setupAddHelper(isRadioGroup: Boolean = false) {
        // On the confirmed tab of a refetch, AddConvidadosHelper is used even for
        // quick-registration lists. Non-quick lists always use it, and other lists get the
        // auto-registration helper plus the authorized helper when approval is required.
        if ((isRadioGroup && isConfirmados) || listaConvidados.cadastroRapido.isFalse()) {
            setAddConvidadosHelper()
            setupVisibleLayouts()
        } else {
            setupVisibleLayouts(false)
            setAddAutoCadastroHelper()
            if (!isAprovarCadastro.resultFalse()) {
                binding.autorizarLinear.setVisible()
                setAddAutoCadastroAutorizadoHelper()
            }
        }
    }
    //endregion

    //region HELPERS
    private fun setupVisibleLayouts(isVisible: Boolean = true) {
        binding.run {
            // principalLinear and convidadosLinearLayout are always shown alternately, never both.
            principalLinear.setVisible(isVisible)
            convidadosLinearLayout.setVisible(!isVisible)
        }
    }

    private fun setupProgress(isLoading: Boolean = true, isRadioGroup: Boolean = false) {
        binding.run {
            progress.setVisible(isLoading)
            // A radio refetch shows the progress without text, because only the guest area is
            // reloading.
            progress.setText(if (isRadioGroup) "" else string(R.string.buscando_lista_convidados))

            if (isRadioGroup.resultFalse()) {
                setVisibles(
                    arrayOf(
                        dadosLinearLayout,
                        convidadosLinearLayout
                    ),
                    !isLoading
                )
            } else
                convidadosLinearLayout.setVisible(!isLoading)
        }
    }

    private fun setupListaConvidados() = binding.includeDadosListaConvidados.run {
        nomeTextView.text = listaConvidados.nome
        dataTextView.text = listaConvidados.data
        dataFimTextView.text = listaConvidados.data
        horaIniTextView.text = listaConvidados.horaInicio?.incluirFormatoHora()
        horaFimFimTextView.text = listaConvidados.horaFim?.incluirFormatoHora()

        applyFragmentToolbar()
    }

    // Guest changes replace the working copy and may trigger a save for an unsaved scheduling
    // list.
    private fun setAddConvidadosHelper() {
        addConvidadosHelper = AddConvidadosHelper(
            requireActivity() as AppCompatActivity,
            listaConvidados,
            contatosHelper,
            binding.listView,
            binding.includeListaVazia,
            isEdicao = true,
            isConfirmados = isConfirmados,
            isConcluida = isConcluida
        ) {
            listaConvidados = it
            salvarListaConvidadosAgendamento()
        }
    }

    private fun setAddAutoCadastroHelper() {
        addAutoCadastroHelper = AddAutoCadastroHelper(
            requireActivity() as AppCompatActivity,
            listaConvidados,
            contatosHelper,
            binding.aguardandoListView,
            binding.includeAguardandoListaVazia,
            isEdicao = true,
            isConcluida = isConcluida
        ) {
            listaConvidados = it
            salvarListaConvidadosAgendamento()
        }
    }

    // This helper lists completed registrations (cadRealizado). Its callback updates the list
    // without saving, and a long press enters authorization mode.
    private fun setAddAutoCadastroAutorizadoHelper() {
        addAutoCadastroAutorizadoHelper = AddAutoCadastroHelper(
            requireActivity() as AppCompatActivity,
            listaConvidados,
            contatosHelper,
            binding.autorizaListView,
            binding.includeAutorizarListaVazia,
            isEdicao = true,
            cadRealizado = true,
            isConcluida = isConcluida
        ) {
            listaConvidados = it
        }.apply {
            onLongClickListener = { setupAutorizar() }
        }
        // A single authorization applies its result the same way the batch path in aprovarItens
        // does.
        addAutoCadastroAutorizadoHelper?.onAutorizarClickListener = { successAutorizar(it) }
        // When isCadRealizados() gives resultFalse, the authorize action is hidden because there
        // is nothing to approve.
        if (listaConvidados.isCadRealizados().resultFalse()) {
            binding.autorizarTextView.setGone()
        }
    }
    //endregion

    //region SALVAR
    private fun salvarListaConvidadosAgendamento() {
        // Only a scheduling list that has not been saved yet is saved here
        val isAgendamentoOuCadRapido = listaAgendamento.isFalse() || listaConvidados.idListaConvidados.isTrue()
        if (!isAgendamentoOuCadRapido.resultFalse()) return

        // Quick-registration lists always send the virtual key; other lists ask the user first and
        // pass the answer on.
        if (!listaConvidados.cadastroRapido.resultFalse()) {
            listaConvidados.enviarChaveVirtual = true
            salvar()
        } else ConfirmacaoDialog(
            requireContext(),
            getString(R.string.chave_virtual),
            getString(R.string.lista_convidados_chave_virtual),
        ) {
            listaConvidados.enviarChaveVirtual = it
            salvar()
        }
    }

    private fun salvar() {
        ListaConvidadosRequest(
            listaConvidados,
            binding.fab,
            requireActivity() as BaseActivity
        ).salvar(false) {
            if (it != null) {
                listaConvidados.setListaConvidados(it)
                habilitarEditarImageView()
            } else {
                listaConvidados.convidados = arrayListOf()
                addConvidadosHelper?.setupLitView(false)
            }
        }
    }

    private fun habilitarEditarImageView() {

        // The edit icon shows when there is no scheduling list or the list already has an id.
        binding.includeDadosListaConvidados.editarImageView.setVisible(
            listaAgendamento.isFalse() || listaConvidados.idListaConvidados.isTrue()
        )
    }
    //endregion

    //region CONCLUIDO
    private fun setupListaConvidadosConcluida() {
        // Concluded lists keep their data visible but lose every add button and the edit icon.
        if (isConcluida.resultFalse()) return
        binding.run {
            setVisibles(
                arrayOf(
                    fab,
                    aguardandoFab,
                    autorizarFab,
                    includeDadosListaConvidados.editarImageView
                ),
                false
            )
        }
    }
    //endregion

    //region LAYOUT DE AGUARDANDO CADASTRO
    private fun setupLayoutAguardandoCadastro(isAgendamneto: Boolean = false) {
        binding.apply {
            // Scheduling lists always get the waiting layout; otherwise the approval setting and
            // cadastroRapido decide.
            if (!isAgendamneto.resultFalse())
                visiblesLayoutAguardandoCadastro(this)
            else if ((isAprovarCadastro.isTrue() || !listaConvidados.cadastroRapido).resultFalse())
                visiblesLayoutAguardandoCadastro(this)
        }

    }

    private fun visiblesLayoutAguardandoCadastro(binding: FragmentConvidadosBinding) {
        binding.run {
            // The panel fills the height and its collapsed content is replaced by the text, and
            // the add button appears only when isConcluida gives resultFalse.
            aguardandoFrameLayout.setLayoutHeightParamMatchParent()
            aguardandoConstraintLayout.setGone()
            aguardandoTextView.setVisible()

            if(isConcluida.resultFalse()) aguardandoFab.setVisible()
        }
    }

    private fun setupRadioGroup() {
        // The confirmed/pending radio group is only offered for quick-registration lists; each
        // choice stores isConfirmados, updates the main button and refetches with isRadioGroup
        // set.
        if (listaConvidados.cadastroRapido.resultFalse()) return
        binding.radioGroupView.setVisible()
        binding.radioGroupView.execute {
            isConfirmados = it
            validarFab()
            getListaConvidados(isRadioGroup = true)
        }
    }

    private fun validarFab() {
        // The main add button shows only on the pending tab of a list that is not concluded.
        binding.fab.setVisible(!isConfirmados && !isConcluida)
    }
    //endregion

    //region CONCLUDOS
    private fun setupClickConcluidos(binding: FragmentConvidadosBinding) {
        // The expanded state lives in the local captured by the click closure, so each tap flips
        // it and animates in the new direction.
        if (isAprovarCadastro.resultFalse()) return

        var concluidos = false
        binding.aguardandoFrameLayout.setOnClickListener {
            concluidos = !concluidos
            setupConcluidos(binding, concluidos)
        }
    }

    private fun setupConcluidos(binding: FragmentConvidadosBinding, isConcluidos: Boolean) {
        // The cast assumes the panel's parent is a LinearLayout.
        val params = binding.aguardandoFrameLayout.layoutParams as LinearLayout.LayoutParams

        // For example, if 57.getDp() gives 171 px on a 2400 px tall screen, the default values
        // animate from 171 to 2400 and end with ic_arrow_botton. When isConcluidos.resultFalse()
        // holds, the swapped values run from 2400 to 171 and end with ic_arrow_top.
        val smallValue = 57.getDp()
        val bigValue = binding.root.context.resources.displayMetrics.heightPixels
        val icon = R.drawable.ic_arrow_botton
        val iconTop = R.drawable.ic_arrow_top

        var (first, second, third) =
            Triple(bigValue, icon, smallValue) //small-to-big
        val triple = Triple(smallValue, iconTop, bigValue)


        if (isConcluidos.resultFalse()) {
            first = triple.first
            second = triple.second
            third = triple.third
        }

        val animator = ValueAnimator.ofInt(third, first)
        animator.addUpdateListener { valueAnimator ->
            params.height = valueAnimator.animatedValue as Int
            binding.aguardandoFrameLayout.layoutParams = params
        }

        // The empty-list placeholder is hidden while the panel resizes and shown again when the
        // animation ends.
        animator.animationListener(
            onAnimationStart = {
                if (!addAutoCadastroHelper?.isListaVazia().resultFalse())
                    addAutoCadastroHelper?.getListaVazia()?.esconder()

                if (!isConcluidos.resultFalse()) {
                    if (isConcluida.resultFalse())
                        binding.autorizarFab.setGone()
                } else {
                    if (isConcluida.resultFalse())
                        binding.aguardandoFab.setGone()
                    binding.autorizarLinear.setVisible()
                }

            },
            onAnimationEnd = {
                binding.arrowImageView.setImageResource(second)
                if (!addAutoCadastroHelper?.isListaVazia().resultFalse())
                    addAutoCadastroHelper?.getListaVazia()?.mostrar()

                if (!isConcluidos.resultFalse()) {
                    if (isConcluida.resultFalse())
                        binding.aguardandoFab.setVisible()
                    // After growing, the panel is set to MATCH_PARENT and not left at the fixed
                    // pixel height, so it follows the parent's real size.
                    binding.aguardandoFrameLayout.setLayoutHeightParamMatchParent()
                    binding.autorizarLinear.setGone()
                } else if (isConcluida.resultFalse())
                    binding.autorizarFab.setVisible()
            }
        )

        // Each expand or collapse takes 500 ms.
        animator.duration = 500
        animator.start()

    }
    //endregion
}
