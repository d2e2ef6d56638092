package com.talbelia.center.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Uma entrada da lista de ações (ActionsBottomSheetDialog): título, ícone, ordem e o que faz ao
 * ser tocada. As telas a criam com nomes de argumentos diferentes; os invoke do companion aceitam
 * as outras formas.
 */
class ItemActions(
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    val id: Int = 0,
    onClick: () -> Unit = {}
) {
    val resIdTitulo: Int = titleRes
    val resIdIcon: Int = iconRes
    val listener: () -> Unit = onClick

    companion object {
        @JvmName("comNome")
        operator fun invoke(
            @StringRes name: Int,
            @DrawableRes icon: Int,
            id: Int = 0,
            onClick: () -> Unit = {}
        ) = ItemActions(name, icon, id, onClick)

        @JvmName("comNomeEditar")
        operator fun invoke(
            @StringRes nomeEditar: Int,
            @DrawableRes imageEditar: Int,
            onClickEditar: () -> Unit,
            ordemItem: Int = 0
        ) = ItemActions(nomeEditar, imageEditar, ordemItem, onClickEditar)
    }
}
