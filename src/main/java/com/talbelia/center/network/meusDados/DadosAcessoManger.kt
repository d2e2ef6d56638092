/*
 * Sends a password change for the person in the current profile and hands the raw response body to
 * the caller.
 */
package com.talbelia.center.network.meusDados

import com.talbelia.center.model.AlteraSenha
import com.talbelia.center.model.Perfil
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure

class DadosAcessoManger {

    fun atualizar(value: AlteraSenha, preExecute: () -> Unit = {}, finished: () -> Unit = {}, success: (value: Any) -> Unit = {}, failure: (error: String) -> Unit = {}) {
        // Perfil.perfilAtual must already be set, because its idPessoa, turned into a String, is
        // sent alongside the AlteraSenha payload.
        RetrofitClient().meusDadosService().alterarSenha(value, Perfil.perfilAtual.idPessoa.toString()).enqueue(callback({ preExecute() }, { finished() },
                {
                    // The body is passed through untyped as Any and is not run through
                    // defaultResponse.
                    val value = it.body()!!
                    success(value)
                },
                { defaultFailure(it, failure) }
        ))
    }
}
