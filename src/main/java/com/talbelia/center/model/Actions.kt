package com.talbelia.center.model

import androidx.annotation.StringRes

/**
 * As ações de um item de lista, que ActionsBottomSheetDialog mostra: visualizar, editar e remover
 * (cada uma quando o seu flag é true), seguidas de itensActions e itemActions. Remover pede
 * confirmação com resIdMsgDelete (ou msgDelete) e usa titleDelete como título.
 *
 * As telas criam Actions com nomes de argumentos diferentes; os invoke do companion recebem essas
 * formas e as trazem para o construtor.
 */
class Actions(
    val isEdit: Boolean? = null,
    val isDelete: Boolean? = null,
    val isRead: Boolean? = null,
    @StringRes val resIdMsgDelete: Int? = null,
    val msgDelete: String? = null,
    onRead: (() -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    itensActions: MutableList<ItemActions>? = null,
    var itemActions: ItemActions? = null,
    val modulo: Enum<*>? = null,
    @StringRes val titleDelete: Int? = null
) {
    val onRead: () -> Unit = onRead ?: {}
    val onEdit: () -> Unit = onEdit ?: {}
    val onDelete: () -> Unit = onDelete ?: {}
    var itensActions: MutableList<ItemActions> = itensActions ?: mutableListOf()

    companion object {

        /** Acrescenta item ao fim da lista. */
        fun addItemActions(item: ItemActions, itensActions: MutableList<ItemActions>) {
            itensActions.add(item)
        }

        /** Editar e cancelar de uma reserva. */
        @JvmName("comCancelar")
        operator fun invoke(
            editarVisible: Boolean?,
            cancelarVisible: Boolean?,
            @StringRes textCancelar: Int?,
            clickCancelar: () -> Unit,
            clickExcluir: () -> Unit,
            @StringRes str: Int?
        ) = Actions(
            isEdit = editarVisible,
            isDelete = cancelarVisible,
            resIdMsgDelete = textCancelar,
            onEdit = clickCancelar,
            onDelete = clickExcluir,
            titleDelete = str
        )

        @JvmName("comMensagem")
        operator fun invoke(
            isEdit: Boolean?,
            isDelete: Boolean?,
            isRead: Boolean?,
            message: String?,
            onEditClick: () -> Unit = {},
            onDeleteClick: () -> Unit = {}
        ) = Actions(
            isEdit = isEdit,
            isDelete = isDelete,
            isRead = isRead,
            msgDelete = message,
            onEdit = onEditClick,
            onDelete = onDeleteClick
        )

        @JvmName("comModulo")
        operator fun invoke(
            isOpen: Boolean?,
            modulo: Enum<*>?,
            deleteDescription: String?,
            onEdit: () -> Unit = {},
            onDelete: () -> Unit = {},
            isEdit: Boolean? = true,
            isDelete: Boolean? = true
        ) = Actions(
            isEdit = isEdit,
            isDelete = isDelete,
            isRead = isOpen,
            msgDelete = deleteDescription,
            onEdit = onEdit,
            onDelete = onDelete,
            modulo = modulo
        )

        @JvmName("comItens")
        operator fun invoke(items: MutableList<ItemActions>) = Actions(itensActions = items)

        /** Convidado da lista: remover, editar e autorizar (na vaga de visualizar). */
        @JvmName("comAutorizar")
        operator fun invoke(
            visibleRemover: Boolean?,
            visibleEditar: Boolean?,
            visibleAutorizar: Boolean?,
            @StringRes tituloRemoverResource: Int?,
            onClickEditar: () -> Unit = {},
            onClickRemoveSucess: () -> Unit = {},
            onClickAutorizar: () -> Unit = {},
            itensPlus: MutableList<ItemActions>? = null
        ) = Actions(
            isEdit = visibleEditar,
            isDelete = visibleRemover,
            isRead = visibleAutorizar,
            onRead = onClickAutorizar,
            onEdit = onClickEditar,
            onDelete = onClickRemoveSucess,
            itensActions = itensPlus,
            titleDelete = tituloRemoverResource
        )

        @JvmName("comVisualizar")
        operator fun invoke(
            isđelete: Boolean?,
            isEdit: Boolean?,
            isVisualizar: Boolean?,
            @StringRes titleDelete: Int?,
            onClick: () -> Unit = {},
            onEditar: () -> Unit = {},
            onDelete: () -> Unit = {}
        ) = Actions(
            isEdit = isEdit,
            isDelete = isđelete,
            isRead = isVisualizar,
            onRead = onClick,
            onEdit = onEditar,
            onDelete = onDelete,
            titleDelete = titleDelete
        )
    }
}
