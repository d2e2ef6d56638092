/*
 * Builds menu entries that pair a MenusEnum with type/index pairs and a callback to run when the
 * entry is opened. The public BaseActivity constructor leaves every lateinit field unset.
 * Populated entries come only from getListMoradorFacial, which uses the private constructor.
 */
package com.talbelia.center.model

import com.talbelia.center.enums.MenusEnum
import com.talbelia.center.enums.MenusTipoEnum
import com.talbelia.center.helper.BaseActivity

class Menus {
    lateinit var enum: MenusEnum
    private lateinit var tipos: MutableList<Pair<MenusTipoEnum, Int>>
    lateinit var onOpenUI: () -> Unit
    private constructor(
        me: MenusEnum,
        tipos: MutableList<Pair<MenusTipoEnum, Int>>,
        onOpenUI: () -> Unit = {}
    ) {
        this.enum = me
        this.tipos = tipos
        this.onOpenUI = onOpenUI
    }

    /**
     * enum, tipos and onOpenUI stay uninitialized here, so reading them on this instance throws
     * UninitializedPropertyAccessException.
     */
    constructor(activity: BaseActivity) {

    }

    fun getListMoradorFacial(
        listenerMorador: () -> Unit,
        listenerFacial: () -> Unit
    ): MutableList<Menus> {
        val lista = mutableListOf<Menus>()
        // FACIAL comes first with index 0 and DADOS_PESSOAIS second with index 1; each lambda
        // forwards to the matching listener.
        lista.add(Menus(MenusEnum.FACIAL, mutableListOf(MenusTipoEnum.MORADOR_FACIAL to 0)) {
            listenerFacial()
        })
        lista.add(Menus(MenusEnum.DADOS_PESSOAIS, mutableListOf(MenusTipoEnum.MORADOR_FACIAL to 1)) {
            listenerMorador()
        })
        return lista
    }
}
