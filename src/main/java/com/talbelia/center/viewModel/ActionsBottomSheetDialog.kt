/*
 * Bottom sheet listing the actions for an item: built-in view, edit and delete entries chosen by
 * flags on Actions, then extra entries merged through Actions.addItemActions.
 * BaseBottomSheetDialog inflates the binding and the list is filled in init. Tapping any entry
 * dismisses the sheet. Delete goes through a ConfirmacaoDialog and calls onDelete only when the
 * user confirms.
 */
package com.talbelia.center.viewModel

import android.content.Context

import com.talbelia.center.R
import com.talbelia.center.databinding.DialogSheetBottonActionsBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.string
import com.talbelia.center.model.Actions
import com.talbelia.center.model.ItemActions
import com.talbelia.center.ui.adapter.ActionsListViewAdapter

class ActionsBottomSheetDialog(
    private val context: Context,
    private val actions: Actions
) : BaseBottomSheetDialog<DialogSheetBottonActionsBinding>(context, DialogSheetBottonActionsBinding::inflate) {

    companion object {

        /**
         * Builds the sheet with two registration options; the listener receives false for the full
         * form and true for the quick one.
         */
        fun addVisitante(context: Context, listener: (rapido: Boolean) -> Unit) {
            ActionsBottomSheetDialog(
                context = context,
                Actions(
                    itensActions = arrayListOf(
                        ItemActions(
                            titleRes = R.string.cadastro_completo,
                            iconRes = R.drawable.ic_cadastro_completo,
                            onClick = {
                                listener(false)
                            }
                        ),
                        ItemActions(
                            titleRes = R.string.cadastro_rapido,
                            iconRes = R.drawable.ic_cadastro_rapido,
                            onClick = {
                                listener(true)
                            }
                        )
                    )
                )
            )
        }

    }

    /**
     * Runs after the base constructor, so binding is already inflated.
     */
    init {
        setupList(binding)
    }

    private fun setupList(binding: DialogSheetBottonActionsBinding) {
        // The adapter's listener only dismisses the sheet; the action itself comes from each
        // item's own onClick.
        binding.listView.adapter = ActionsListViewAdapter(
            list = getItensActions(),
            listener = {
                dismiss()
            }
        )
    }

    /**
     * Order: the default entries first, then each entry of itensActions, then the single
     * itemActions, all merged through addItemActions.
     */
    private fun getItensActions(): List<ItemActions> {
        val itensActions = getItensDefault()
        actions.itensActions.forEach {
            Actions.addItemActions(it, itensActions)
        }
        actions.itemActions?.let {
            Actions.addItemActions(it, itensActions)
        }
        return itensActions
    }

    private fun getItensDefault(): MutableList<ItemActions> {
        val itensActions = arrayListOf<ItemActions>()
        // Each default entry is added only when resultFalse() on its flag returns false; the same
        // rule applies to edit and delete.
        if (false == actions.isRead.resultFalse()) itensActions.add(
            ItemActions(
                titleRes = R.string.visualizar,
                iconRes = R.drawable.ic_eye,
                onClick = {
                    visualizar()
                }
            )
        )
        if (false == actions.isEdit.resultFalse()) itensActions.add(
            ItemActions(
                titleRes = R.string.editar,
                iconRes = R.drawable.ic_editar,
                onClick = {
                    editar()
                }
            )
        )
        if (false == actions.isDelete.resultFalse()) itensActions.add(
            ItemActions(
                titleRes = actions.titleDelete ?: R.string.remover,
                iconRes = R.drawable.ic_remover,
                onClick = {
                    deletar()
                }
            )
        )
        return itensActions
    }

    private fun editar() {
        actions.onEdit()
    }

    private fun visualizar() {
        actions.onRead()
    }

    private fun deletar() {
        // A resource message takes precedence over msgDelete; if neither is set, tapping delete
        // does nothing and onDelete never runs.
        actions.resIdMsgDelete?.apply {
            ConfirmacaoDialog(
                context = context,
                titulo = string(actions.titleDelete ?: R.string.remover),
                mensagem = string(this),
                listener = {
                    if (it) actions.onDelete()
                }
            )
        } ?: actions.msgDelete?.apply {
            // On the text-message path the title is always R.string.remover, even when titleDelete
            // is set.
            ConfirmacaoDialog(
                context = context,
                titulo = string(R.string.remover),
                mensagem = this,
                listener = {
                    if (it) actions.onDelete()
                }
            )
        }
    }
}
