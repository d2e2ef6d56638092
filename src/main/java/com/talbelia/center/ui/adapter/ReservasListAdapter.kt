/*
 * Binds common-area reservations (AgendaAreaComum) into rows of a BasePageListAdapter and routes
 * every user action to onEnum as an AgendaAdapterEnum plus the item. The base class supplies
 * binding and context and calls setBindView per row, while the item list is kept here behind
 * getItens, addAll, remove and removerAll. setBindView first stores the item's edit and delete
 * permissions in fields that the later steps read, so that order must stay. The pendente flag
 * picks between an edit/cancel action set and a single approve action, and the card click follows
 * the same choice.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.R
import com.talbelia.center.databinding.RowAgendamentoBinding
import com.talbelia.center.enums.AgendaAdapterEnum
import com.talbelia.center.extension.extractDayAndMonth
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setDrawable
import com.talbelia.center.extension.setGone
import com.talbelia.center.model.Actions
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.ItemActions
import com.talbelia.center.model.Pessoa

class ReservasListAdapter(
    private val pendente: Boolean,
    private val onEnum: (AgendaAdapterEnum, AgendaAreaComum) -> Unit
) : BasePageListAdapter<RowAgendamentoBinding>(RowAgendamentoBinding::inflate) {
    /**
     * Permission flags of the item bound last. They are overwritten on each setBindView and read
     * by isGoneActions and setupAction.
     */
    private var isDeletar: Boolean = false
    private var isEditar: Boolean = false
    private var itens: MutableList<AgendaAreaComum> = ArrayList()

    override fun getItens(): List<*> = itens

    override fun addAll(itens: List<Any>) {
        this.itens.addAll(itens as MutableList<AgendaAreaComum>)
    }

    override fun removerAll() {
        // A new list is assigned rather than clearing the old one, so a list returned by an
        // earlier getItens keeps its items.
        itens = ArrayList()
    }

    override fun remove(any: Any) {
        itens.remove(any as AgendaAreaComum)
    }

    override fun setBindView(item: Any) {
        val itemAgenda: AgendaAreaComum = item as AgendaAreaComum
        isEditar = isEditar(itemAgenda)
        isDeletar = isDeletar(itemAgenda)
        binding.apply {
            // Shows the reservation's day and month (empty when data is null), a bullet and the
            // area name.
            rowNomeArea.text = "${itemAgenda.data?.extractDayAndMonth() ?: ""} \u2022 ${itemAgenda.areaComum.nome}"
            rowAgendamentoObservacao.text = itemAgenda.getDados()

            rowAgendamentoComumCardView.setOnClickListener {
                clickCard(itemAgenda)
            }

            // This is the same test as the early return in setupAction, so the action view is
            // hidden exactly when setupAction configures nothing.
            if (!isGoneActions().resultFalse()) {
                actionView.setGone()
            }

            setupAction(itemAgenda)
            setViewLateral(itemAgenda)
            setIcon(itemAgenda)
        }
    }

    /**
     * Both permissions come from visiblePermission on the requester, with 0 read as allowed. The
     * flag selects the edit check (true) or the delete check (false).
     */
    private fun isEditar(item: AgendaAreaComum, isEditar: Boolean = true): Boolean =
        AgendaAreaComum.visiblePermission(item.solicitante, isEditar) == 0

    private fun isDeletar(item: AgendaAreaComum): Boolean = isEditar(item, false)

    /**
     * Uses the same pendente test as setupAction, so a card tap sends EDITAR where the row offers
     * edit/cancel and APROVAR where it offers approve.
     */
    private fun clickCard(item: AgendaAreaComum) = if (pendente.resultFalse()) {
        onEnum(AgendaAdapterEnum.EDITAR, item)
    } else {
        onEnum(AgendaAdapterEnum.APROVAR, item)
    }

    private fun setupAction(item: AgendaAreaComum) {
        if (!isGoneActions().resultFalse()) return
        if (pendente.resultFalse()) {
            val actions = Actions(
                isEditar,
                isDeletar,
                null,
                R.string.cancelar_agendamento,
                null,
                null,
                {
                    onEnum(AgendaAdapterEnum.EDITAR, item)
                },
                {
                    onEnum(AgendaAdapterEnum.CANCELAR, item)
                },
                null, null, null,
                R.string.cancelar
            )
            // The guest-list action is added only on the edit/cancel branch and only when
            // podeAddConvidados passes this test.
            if (!item.podeAddConvidados().resultFalse()) {
                actions.itemActions = ItemActions(
                    R.string.lista_convidados,
                    R.drawable.ic_lista_convidados,
                    99
                ) {
                    onEnum(AgendaAdapterEnum.LISTA_CONVIDADOS, item)
                }
            }
            binding.actionView.execute(actions)
        } else {
            val actions = ItemActions(
                R.string.aprovar,
                R.drawable.ic_autorizar,
                1
            ) {
                onEnum(AgendaAdapterEnum.APROVAR, item)
            }
            binding.actionView.execute(
                Actions(null, null, null, null, null, null, null, null, null, actions)
            )
        }
    }

    private fun isGoneActions(): Boolean = isEditar.isFalse() and isDeletar.isFalse()

    private fun setViewLateral(item: AgendaAreaComum) {
        binding.apply {
            barraLateral.setBackgroundColor(root.context.getColor(getColor(item)))
        }
    }

    private fun setIcon(item: AgendaAreaComum) {
        val idDrawable = "ic_area_comum_ag_"
        // The drawable name is the prefix plus iconeId as an Int, so an iconeId of 3 looks up
        // ic_area_comum_ag_3. A null iconeId, or a lookup result that fails the resultFalse test,
        // falls back to ic_area_comum_ag_1.
        val id: Int? = item.areaComum.iconeId?.toInt()
        val drawableResId = item.areaComum.iconeId?.let {
            val resId =
                context.resources.getIdentifier(idDrawable + id, "drawable", context.packageName)
            if (resId.resultFalse()) {
                context.getDrawable(R.drawable.ic_area_comum_ag_1)
            } else context.getDrawable(resId)
        } ?: context.getDrawable(R.drawable.ic_area_comum_ag_1)
        binding.rowAgendamentoComumIcon.setDrawable(drawableResId)
    }

    /**
     * Picks the side bar color. With a requester, it is green when the requester is the logged-in
     * person and orange otherwise. Without a requester, it is yellow when isFeriado and red
     * otherwise.
     */
    private fun getColor(item: AgendaAreaComum): Int {
        item.solicitante?.let { solicitante ->
            return if (solicitante.idPessoa == Pessoa.getPessoaLogada()?.idPessoa) R.color.agendamento_verde
            else R.color.agendamento_laranja
        } ?: run {
            return if (item.isFeriado()) R.color.agendamento_amarelo
            else R.color.agendamento_vermelho
        }
    }
}
