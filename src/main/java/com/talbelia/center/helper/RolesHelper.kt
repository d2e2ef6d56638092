package com.talbelia.center.helper

import com.talbelia.center.auth.Permission

object RolesHelper {

    /**
     * True when the user may add residents, pets and vehicles.
     */
    @JvmStatic
    fun permissaoCriarMeusDados(): Boolean = Permission.hasPermission(Permission.MEUS_DADOS_CREATE)
}
