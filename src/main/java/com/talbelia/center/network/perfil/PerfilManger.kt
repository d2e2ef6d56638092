/*
 * Fetches the Perfil of Conta.contaSelecionada through perfilService and sends it to a
 * RetornoServidor via PerfilCallback, which also receives this manager. atualizaPerfil checks
 * connectivity, then calls get on a new thread with AtualizaPerfilRetorno wrapping the caller's
 * listener.
 */
package com.talbelia.center.network.perfil

import android.content.Context
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Conta
import com.talbelia.center.model.Perfil
import com.talbelia.center.network.retrofit.RetrofitClient

class PerfilManger {

    internal val retrofitClient = RetrofitClient()

    companion object {
        fun atualizaPerfil(context: Context, listener : () -> Unit = {}) {
            // With no connection it returns without calling listener.
            if (!NetworkUtils.verificaConexaoSemAlerta(context)) return

            // The catch covers only creating and starting the thread. Exceptions thrown later
            // inside the thread do not reach it, so listener runs here only when the start itself
            // fails.
            try {
                Thread{ PerfilManger().get(AtualizaPerfilRetorno(listener)) }.start()
            } catch (e: Exception ) {
                listener()
            }
        }
    }

     fun get(retornoServidor: RetornoServidor<Perfil>) {

        val contaSelecionada = Conta.contaSelecionada
        retrofitClient.perfilService()
            .getPerfil(contaSelecionada?.pessoaId.toString()).enqueue(
                PerfilCallback(retornoServidor, this)
            )
     }
}
