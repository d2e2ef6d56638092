/*
 * Shows the common-area booking screen, with one tab listing bookable areas and one listing
 * reservations. Setup starts only after AgendaAreaComumManager reports whether bookings need
 * approval, because that flag decides the layout. With approval on, reservations are split into an
 * authorized list and a pending list. Without it, a single list shows every reservation. The list
 * delegates, the radio group and the "my reservations" toggle all rebuild the lists and reload
 * them through getOnResume. Approve, reject, cancel and edit actions from the adapter update the
 * lists in place.
 */
package com.talbelia.center.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentListaDuplaBinding
import com.talbelia.center.enums.AgendaAdapterEnum
import com.talbelia.center.enums.PushEnum
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.msgSucesso
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.AgendaAreaComumValidacoes
import com.talbelia.center.model.AreaComum
import com.talbelia.center.model.Content
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PushDTO
import com.talbelia.center.model.RegraAgendamento
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.network.areaComum.AreaComumManager
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumEdicaoActivity
import com.talbelia.center.ui.adapter.AreaComumListAdapter
import com.talbelia.center.ui.adapter.ReservasListAdapter
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadosFragment
import com.talbelia.center.ui.view.AlertaDialog
import com.talbelia.center.ui.view.ListaVaziaView
import com.talbelia.center.ui.view.LoadingDialog
import com.talbelia.center.viewModel.ConfirmacaoDialog
import com.talbelia.center.viewModel.ListContentView
import com.talbelia.center.viewModel.MotivoCancelamentoDialog
import androidx.recyclerview.widget.RecyclerView

class AreaComumReservasFragment : BaseBindingFragment<FragmentListaDuplaBinding>(
    FragmentListaDuplaBinding::inflate
) {

    /**
     * Getters read binding on every access, so they always point at the current view's lists,
     * never one from a destroyed view.
     */
    private val listaFirst get() = binding.firstContentView
    private val listaSecond get() = binding.secondContentView
    private var isReservas = false
    private var isAprovar = false
    /**
     * Only ever true or null, never false; it is passed straight to getReservas as the filter.
     */
    private var isMinhasReservas: Boolean? = null
    /**
     * Stays false until the approval flag has arrived and the lists are configured; onResume must
     * not reload lists before then.
     */
    private var isInitialized = false
    var isMostrarLoading = false

    /**
     * A pending booking from ListaConvidados takes priority. It opens the guest list and is then
     * removed, so it is handled only once. In that case the lists are not reloaded on this resume.
     */
    override fun onResume() {
        super.onResume()

        val agendamento = ListaConvidados.getAgendamento()
        if (agendamento != null) {
            openFragment(
                ConvidadosFragment(
                    listaAgendamento = agendamento
                )
            )
            ListaConvidados.removeAgendamento()
        } else if (isInitialized)
            getOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs again for every new view.
        isInitialized = false
        // The loading dialog and the hidden relative layout keep the screen blank until
        // getRequerAprovar builds it.
        listaFirst.mostrarLoadingDialog(true, getString(R.string.buscando_areas))
        binding.relative.setVisible(false)
        setTitle(string(R.string.agendamentos))
        setupTextApresentacao(binding)
        getRequerAprovar()
    }

    private fun getRequerAprovar() {
        // setupComponents reads isAprovar, so it relies on success having stored the flag before
        // finished runs.
        AgendaAreaComumManager().requerAprovar(finished = {
            if (isAdded && view != null) {
                // If the view was destroyed when the reply arrived, isInitialized stays false and
                // the screen is not built. A new view starts setup again.
                isInitialized = true
                binding.relative.setVisible()
                setupComponents(binding)
                // If the reply arrives while the fragment is paused, the reload is left to the
                // next onResume, which sees isInitialized true.
                if (isResumed) getOnResume()
            }
        }, success = {
            isAprovar = it
        })
    }

    private fun setupComponents(binding: FragmentListaDuplaBinding) {
        setupListContentView(binding)
        setupRadioGroup(binding)
        setupMinhasReservas(binding)

        // The radio group's current side picks which screen is built first.
        if (binding.radioGroupView.isRigth().resultFalse())
            setupAreas(binding)
        else
            setupReservas(binding)
    }

    private fun setupListContentView(binding: FragmentListaDuplaBinding) {
        // With approval on, both tab titles are set and the second list's fab is hidden; the first
        // list's fab is hidden in every case.
        if (!isAprovar.resultFalse()) {
            ListContentView.setupClickConcluidos(binding, false)
            binding.firstTextView.text = string(R.string.autorizadas)
            binding.secondTextView.text = string(R.string.pendentes)
            listaSecond.fab.setGone()
        }

        listaFirst.fab.setGone()
    }

    private fun setupTextApresentacao(binding: FragmentListaDuplaBinding) {
        binding.descritivoTextView.text = getString(R.string.area_comum_descricao)
    }

    private fun setupRadioGroup(binding: FragmentListaDuplaBinding) {
        binding.radioGroupView.setVisible()
        binding.radioGroupView.execute(
            getString(R.string.reservas),
            getString(R.string.areas)
        ) {
            // isReservas starts false and flips on each callback, so it tracks which side was
            // chosen last.
            isReservas = !isReservas

            if (!isReservas.resultFalse()) {
                setupReservas(binding)
                getOnResume()
            } else {
                if (!isAprovar.resultFalse()) {
                    // Leaving reservations resets the shared static isConcluidos flag, so the
                    // approval tabs start again from their first state.
                    ListContentView.isConcluidos = false
                    ListContentView.setupConcluidos(binding, false, false)
                }

                setupAreas(binding)
                getOnResume()
            }
        }
    }

    private fun setupMinhasReservas(binding: FragmentListaDuplaBinding) {
        binding.includeMinhasReservas.radioButton.setOnClickListener {
            // Toggles between true and null; when null, the button shows unchecked.
            isMinhasReservas = if (isMinhasReservas == null) true else null
            binding.includeMinhasReservas.radioButton.isChecked = isMinhasReservas ?: false
            setupReservas(binding)
            getOnResume()
        }
    }

    private fun setupAreas(binding: FragmentListaDuplaBinding) {
        setupAreaContentView(listaFirst)

        binding.firstTituloLinear.setGone()
        // Areas use only the first list, so the second frame, the first title and the "my
        // reservations" toggle are hidden.
        isVsibleSecondLinear(binding, false)
        binding.descritivoTextView.setVisible()
        binding.includeMinhasReservas.linearLayout.setGone()
    }

    private fun setupAreaContentView(listContent: ListContentView) {
        listContent.execute(object : ListContentView.ListaContentDelegate {
            override fun tipoListaVazia() = TipoListaVazia.AREA_COMUM

            override fun adapter() = AreaComumListAdapter()

            override fun adapterRemoverItens() {
                (listContent.adapter as AreaComumListAdapter).removerItens()
            }

            override fun getRequest(mostrarLoading: Boolean) {

                // Stops before any network call when the user may not see areas; the empty view
                // has already been shown.
                if (!validarUnidadeAssociada(listContent)) return

                AreaComumManager().getAreasComumAgendavel({
                    if (!isMostrarLoading.resultFalse())
                        listContent.mostrarLoadingDialog(
                            mostrarLoading,
                            listContent.context.getString(R.string.buscando_areas)
                        )
                    // Set after the first preExecute, so the check above sees a different value on
                    // later requests. The field is public, so other code can also change it.
                    isMostrarLoading = true
                }, { GarteDor.postDelay(200) { listContent.fecharLoadingDialog() } },
                    { addItemArea(listContent, it) },
                    { listContent.mostrarErro(it) })
            }
        }, false)
    }

    /**
     * Non-admins without an associated unit are blocked. It returns false even when the fragment
     * is detached; in that case it only skips showing the empty view.
     */
    fun validarUnidadeAssociada(listContent: ListContentView): Boolean {
        if (!AgendaAreaComum.isAdm() && !Pessoa.isUnidadeAssociada()) {
            if (isAdded && listContent.context != null) {
                listContent.listaVazia =
                    ListaVaziaView(requireContext(), requireView(), TipoListaVazia.AREA_COMUM_PESSOA_UNIDADE)
                listContent.listaVazia?.mostrar()
                listContent.fecharLoadingDialog()
            }

            return false
        }

        return true
    }

    /**
     * Areas arrive in a single response, so the list is marked as its last page whether or not it
     * is empty.
     */
    fun addItemArea(listContent: ListContentView, lista: List<AreaComum>) {
        if (lista.isEmpty()) {
            listContent.listaVazia?.mostrar()
            listContent.isLastPage = true
            return
        }

        // A non-area adapter makes the cast throw; the error is only printed and no items are
        // shown.
        try {
            (listContent.adapter as AreaComumListAdapter).addItens(lista)
            listContent.listaVazia?.esconder()
            listContent.isLastPage = true
            // A pending push is checked only after areas have loaded successfully.
            validarPushEntrada()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun validarPushEntrada() {
        // The push is removed before the request, so it is consumed even if the lookup fails or
        // returns early.
        val dto = PushDTO.get(PushEnum.AGENDA_AREA_COMUM) ?: return
        dto.remove()
        AgendaAreaComumManager().getAgendamento(dto.id!!, success = {
            if (AgendaAreaComum.visiblePermission(it.solicitante) == 8 || !isAdded)
                return@getAgendamento

            val comum = AgendaAreaComum(it.idAgendaAreaCommum, areaComum = it.areaComum, data = it.data)
            val intent = Intent(context, AgendaAreaComumEdicaoActivity::class.java)
            intent.putExtra("AGENDA_AREA_COMUM", comum as Parcelable)
            startActivity(intent)
        })
    }

    private fun setupReservas(binding: FragmentListaDuplaBinding) {
        // The "my reservations" toggle is shown depending on AgendaAreaComum.isAdmMorador() and is
        // never hidden here; setupAreas hides it.
        if (!AgendaAreaComum.isAdmMorador().resultFalse())
            binding.includeMinhasReservas.linearLayout.setVisible()
        binding.descritivoTextView.setGone()

        // In this branch a single list is used and null is passed as isAutorizadas, so
        // reservations are requested unfiltered by authorization.
        if (isAprovar.resultFalse()) {
            binding.firstTituloLinear.setGone()
            isVsibleSecondLinear(binding, false)
            return setupReservasContentView(listaFirst, null)
        }

        // The second list gets the default false (pending) and the first gets true (authorized).
        setupReservasContentView(listaSecond)
        setupReservasContentView(listaFirst, true)

        binding.firstTituloLinear.setVisible()
        isVsibleSecondLinear(binding)
    }

    private fun isVsibleSecondLinear(
        binding: FragmentListaDuplaBinding,
        isVisible: Boolean = true
    ) = binding.secondFrameLayout.setVisible(isVisible)

    private fun setupReservasContentView(
        listContent: ListContentView,
        isAutorizadas: Boolean? = false
    ) {
        listContent.execute(object : ListContentView.ListaContentDelegate {
            // The adapter flag is true only for the pending list (false); both null and true give
            // false.
            override fun adapter() = ReservasListAdapter(isAutorizadas == false) { aae, item ->
                onEnumAdapter(aae, item)
            }

            override fun tipoListaVazia(): TipoListaVazia = getTipoListaVazia(isAutorizadas)

            override fun adapterRemoverItens() {
                (listContent.adapter as ReservasListAdapter).removerItens()
            }

            override fun getRequest(mostrarLoading: Boolean) {
                AgendaAreaComumManager().getReservas(
                    listContent.page, isAutorizadas, isMinhasReservas,
                    preExecute = {
                        listContent.mostrarLoadingDialog(
                            mostrarLoading,
                            listContent.context.getString(R.string.buscando_reservas)
                        )
                    },
                    success = {
                        addItemAgenda(listContent, it)
                    },
                    finished = {
                        GarteDor.postDelay(200) {
                            listContent.fecharLoadingDialog()
                        }
                    },
                    failure = { listContent.mostrarErro(it) })
            }
        })
    }

    /**
     * Single-list mode always uses AGENDAMENTO. Otherwise true gives the authorized empty state,
     * and false gives the pending one.
     */
    private fun getTipoListaVazia(isAutorizadas: Boolean?) = if (isAprovar.resultFalse())
        TipoListaVazia.AGENDAMENTO
    else if (isAutorizadas == true) TipoListaVazia.AGENDAMENTO_AUTORIZADO
    else TipoListaVazia.AGENDAMENTO_PENDENTE

    /**
     * Returns null without adding anything if the list's adapter is not a ReservasListAdapter.
     */
    private fun addItemAgenda(
        listContent: ListContentView,
        content: Content,
    ) = reservasAdapter(listContent.adapter)?.let {
        val lista = ArrayList<AgendaAreaComum>()
        if (content.content.isNotEmpty()) {
            val gson = Gson()
            // The page items are untyped, so each one is turned into a JSON tree and read back as
            // an AgendaAreaComum.
            val jsonArray = gson.toJsonTree(content.content).asJsonArray
            for (element in jsonArray)
                lista.add(gson.fromJson(element, AgendaAreaComum::class.java) as AgendaAreaComum)
        }

        // isAddItem receives whether the page is empty together with the page itself, and decides
        // whether the items are appended.
        if (listContent.isAddItem(lista.isEmpty(), content)) {
            it.listaVaziaView = listContent.listaVazia
            it.addItens(lista)
        }
    }

    private fun onEnumAdapter(aae: AgendaAdapterEnum, item: AgendaAreaComum) {
        // Covers all four adapter actions.
        when (aae) {
            AgendaAdapterEnum.EDITAR -> editarReserva(item)
            AgendaAdapterEnum.CANCELAR -> cancelarReserva(item)
            AgendaAdapterEnum.APROVAR -> aprovarReserva(item)
            AgendaAdapterEnum.LISTA_CONVIDADOS -> abrirListaConvidados(item)
        }
    }

    private fun editarReserva(item: AgendaAreaComum) {
        if (naoPossuiConexao()) {
            return
        }

        item.areaComum.nome = item.areaComum.nome
        // Edit opens with a new object carrying only the id, area and date, not the full item.
        openActivity(
            AgendaAreaComumEdicaoActivity::class.java,
            mutableListOf(
                "AGENDA_AREA_COMUM" to AgendaAreaComum(item.idAgendaAreaCommum, areaComum = item.areaComum, data = item.data)
            )
        )
    }

    private fun cancelarReserva(item: AgendaAreaComum) {
        if (!isAdded) {
            return
        }

        // A missing scheduling rule is replaced with a default RegraAgendamento. On success, the
        // item is removed from the first list only.
        AgendaAreaComumValidacoes.cancelarAgendamento(
            requireActivity() as BaseActivity,
            item,
            item.regraAgendamento ?: RegraAgendamento()
        ) {
            clearAdapter(listaFirst, item)
            Alertas.snackSucesso(binding.root, getString(R.string.agendamento_cancelado_sucesso))
        }
    }

    private fun aprovarReserva(item: AgendaAreaComum) {
        if (!isAdded) {
            return
        }

        ConfirmacaoDialog(
            requireContext(),
            string(R.string.aprovar_agendamento),
            string(R.string.aprovar_agendamento_conteudo)
        ) {
            // The answer picks between asking for a rejection reason and approving directly.
            if (it.resultFalse())
                motivoCancelamento(item)
            else
                aprovarApi(item)
        }
    }

    private fun motivoCancelamento(item: AgendaAreaComum) {
        if (!isAdded) {
            return
        }

        // Only a confirmed dialog sends the rejection with the typed reason; otherwise nothing is
        // sent.
        MotivoCancelamentoDialog(requireContext()) { isCancelar, text ->
            if (!isCancelar.resultFalse())
                aprovarApi(item, text)
        }
    }

    private fun aprovarApi(item: AgendaAreaComum, obsCancelamento: String? = null) {
        if (!isAdded) {
            return
        }

        // A null reason means approval; any reason, even an empty string, means rejection. The
        // pair holds the progress and success messages for the chosen case.
        val pair = if (obsCancelamento == null) Pair(
            R.string.aprovando_agendamento,
            R.string.sucesso_aprovar_agendamento
        ) else Pair(R.string.reprovando_agendamento, R.string.sucesso_reprovado_agendamento)
        val dialog = LoadingDialog(requireContext(), string(pair.first))

        AgendaAreaComumManager().aprovar(
            AgendaAreaComum(
                item.idAgendaAreaCommum!!,
                isAprovado = obsCancelamento == null,
                obsCancelamento = obsCancelamento
            ),
            preExecute = { dialog.show() },
            finished = { dialog.dismiss() },
            { if (isAdded) { binding.root.msgSucesso(pair.second); clearAdapter(listaSecond, item); listaFirst.onResume() } },
            failure = {
                if (isAdded)
                    AlertaDialog(requireContext(), it, isCloseTimer = true, delay = 4000L)
                dialog.dismiss()
            })
    }

    /**
     * Assumes a ReservasListAdapter; any other adapter throws on the cast.
     */
    private fun clearAdapter(listContent: ListContentView, item: AgendaAreaComum) {
        (listContent.adapter as ReservasListAdapter).removeItem(item)

        // After the removal, the empty view is shown if isListaVazia reports the list as empty.
        if (!listContent.isListaVazia().resultFalse())
            listContent.listaVazia?.mostrar()
    }

    private fun abrirListaConvidados(item: AgendaAreaComum) {
        AgendaAreaComumValidacoes.abrirListaConvidados(item) { openFragment(it) }
    }

    private fun getOnResume() {
        // The first list always reloads. The second reloads only according to isReservas and
        // isAprovar together, since it is used only for pending reservations.
        listaFirst.onResume()
        if (!(isTrue(isReservas) and isTrue(isAprovar)).resultFalse())
            listaSecond.onResume()
    }

    companion object {

        /**
         * Used for a checked cast: it returns the adapter as ReservasListAdapter, or null for any
         * other type.
         */
        fun reservasAdapter(adapter: RecyclerView.Adapter<*>) =
            if (adapter is ReservasListAdapter) adapter else null
    }
}
