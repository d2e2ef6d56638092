package com.talbelia.center.helper

import com.talbelia.center.auth.Permission

/**
 * Permissions of the logged user over "meus dados" (residents, pets and vehicles).
 */
object MeusDadosHelper {

    @JvmStatic
    fun isUpdate(): Boolean = Permission.hasPermission(Permission.MEUS_DADOS_UPDATE)

    @JvmStatic
    fun isDelete(): Boolean = Permission.hasPermission(Permission.MEUS_DADOS_DELETE)
}
