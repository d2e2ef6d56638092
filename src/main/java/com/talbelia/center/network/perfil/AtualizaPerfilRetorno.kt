package com.talbelia.center.network.perfil

import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Perfil

/**
 * Stores the refreshed profile as the current one. The listener runs after either outcome.
 */
class AtualizaPerfilRetorno(private val listener: () -> Unit) : RetornoServidor<Perfil> {

    override fun sucesso(response: Perfil) {
        Perfil.perfilAtual = response
        listener()
    }

    override fun error(error: String) {
        listener()
    }
}
