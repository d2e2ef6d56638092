/*
 * Lists AgendaAreaComum bookings, each row showing the area name given to the adapter, the
 * booking's observation, a fixed icon and a side bar coloured by who requested it. Tapping a row
 * builds an Actions set from the requester's permissions. When an Actions set is built, the tap
 * can pass it to a new ActionsBottomSheetDialog. Each action reports back through onEnum with an
 * AgendaAdapterEnum value and the tapped booking.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowAgendamentoBinding
import com.talbelia.center.enums.AgendaAdapterEnum
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setDrawable
import com.talbelia.center.extension.setGone
import com.talbelia.center.model.Actions
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.ItemActions
import com.talbelia.center.model.Pessoa
import com.talbelia.center.viewModel.ActionsBottomSheetDialog

class AgendamentoListAdapter(
    private val nomeArera: String,
    private val itens: List<AgendaAreaComum>,
    private val onEnum: (AgendaAdapterEnum, AgendaAreaComum) -> Unit
) : RecyclerView.Adapter<AgendamentoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowAgendamentoBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // Every holder gets the same nomeArera, so all rows show one area name rather than a
        // per-booking value.
        return ViewHolder(binding, nomeArera)
    }

    override fun getItemCount(): Int {
        return itens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(itens[position], onEnum)
    }

    class ViewHolder(private val binding: RowAgendamentoBinding, private val nomeArea: String) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(
            item: AgendaAreaComum,
            onEnum: (AgendaAdapterEnum, AgendaAreaComum) -> Unit
        ) {
            with(binding) {
                rowNomeArea.text = nomeArea
                rowAgendamentoObservacao.text = item.observacao

                rowAgendamentoComumCardView.setOnClickListener {
                    // getAction runs on each tap, so permissions are read at click time, not bind
                    // time. A null result, or a failing resultFalse check on the Actions, leaves
                    // the tap without a dialog.
                    getAction(item, onEnum)?.apply { if (!resultFalse()) ActionsBottomSheetDialog(it.context, this) }
                }

                // isGoneActions uses the same expression as getAction's condition, so actionView
                // is hidden exactly when a tap would get null. The else branch is needed because a
                // recycled holder may still carry the gone state from an earlier row.
                if (!isGoneActions(item).resultFalse()) {
                    actionView.setGone()
                } else {
                    actionView.visibility = View.VISIBLE
                }

                rowAgendamentoComumIcon
                    .setDrawable(root.context.getDrawable(R.drawable.ic_area_comum_ag_1))

                setIcon(item)
            }
        }

        // Returns null when there is no action available for the schedule
        private fun getAction(
            item: AgendaAreaComum,
            onEnum: (AgendaAdapterEnum, AgendaAreaComum) -> Unit
        ): Actions? {
            // Both flags come from visiblePermission on the requester, once with its default
            // second argument and once with false. Each counts only when the result equals
            // View.VISIBLE.
            val editar = AgendaAreaComum.visiblePermission(item.solicitante) == View.VISIBLE
            val cancelar = AgendaAreaComum.visiblePermission(item.solicitante, false) == View.VISIBLE
            return if ((editar.isFalse() or cancelar.isFalse()).resultFalse()) {
                // Both callbacks close over this item, so whatever the dialog triggers reports the
                // booking that was tapped.
                Actions(
                    editarVisible = editar,
                    cancelarVisible = cancelar,
                    textCancelar = R.string.cancelar_agendamento,
                    clickCancelar = { onEnum(AgendaAdapterEnum.EDITAR, item) },
                    clickExcluir = { onEnum(AgendaAdapterEnum.CANCELAR, item) },
                    str = R.string.cancelar
                ).apply {
                    // The guest-list entry is attached only when podeAddConvidados passes the
                    // resultFalse check; otherwise itemActions is not set here.
                    if (!item.podeAddConvidados().resultFalse()) {
                        this.itemActions = ItemActions(
                            R.string.lista_convidados,
                            R.drawable.ic_lista_convidados,
                            99
                        ) {
                            onEnum(AgendaAdapterEnum.LISTA_CONVIDADOS, item)
                        }
                    }
                }
            } else null
        }

        /**
         * Mirrors the condition in getAction so the action indicator and the tap behaviour stay in
         * step; a change to one must be made to the other.
         */
        private fun isGoneActions(item: AgendaAreaComum): Boolean {
            val editar = AgendaAreaComum.visiblePermission(item.solicitante) == View.VISIBLE
            val cancelar = AgendaAreaComum.visiblePermission(item.solicitante, false) == View.VISIBLE
            return editar.isFalse() or cancelar.isFalse()
        }

        private fun setIcon(item: AgendaAreaComum) {
            with(binding) {
                barraLateral.setBackgroundColor(root.context.getColor(getColor(item)))
            }
        }

        /**
         * Example: a booking requested by the logged-in person gives green, and one requested by
         * someone else gives orange. With no requester, a holiday gives yellow and anything else
         * red. If no one is logged in and the requester's idPessoa is null, both sides of the
         * comparison are null and the bar is green.
         */
        private fun getColor(item: AgendaAreaComum): Int {
            return if (item.solicitante != null) {
                if (item.solicitante?.idPessoa == Pessoa.getPessoaLogada()?.idPessoa) R.color.agendamento_verde
                else R.color.agendamento_laranja
            } else if (item.isFeriado) R.color.agendamento_amarelo
            else R.color.agendamento_vermelho
        }
    }
}
