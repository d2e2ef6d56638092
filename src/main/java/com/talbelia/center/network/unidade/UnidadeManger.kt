/*
 * Sends an updated Unidade to the server with an asynchronous PUT and hands the outcome to
 * caller-supplied callbacks. Before sending, it attaches a Divisao built from the unit's division
 * id.
 */
package com.talbelia.center.network.unidade

import com.talbelia.center.model.Divisao
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure

class UnidadeManger {

    private val retrofitClient = RetrofitClient()

    fun atualizar(
        unidade: Unidade,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Unidade) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        // Replaces divisao with a new Divisao built from idDivisao alone. The PUT body therefore
        // refers to the division only through that id.
        unidade.divisao = setDivisaoUnidade(unidade.idDivisao)

        val call = retrofitClient.unidadeService().put(unidade, unidade.idUnidade.toString())

        call.enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { success(it.body()!!) },
            failure = { defaultFailure(it, failure) }
        ))
    }

    private fun setDivisaoUnidade(idDivisao: Int): Divisao {
        return Divisao(idDivisao)
    }
}
