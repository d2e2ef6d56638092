/*
 * Reads, looks up by CEP and saves contact addresses through the address service of this manager's
 * RetrofitClient. getEndereco reports through a RetornoServidor via EnderecoCallback, which is
 * also given this manager. The other two methods take lambdas that default to no-ops and use the
 * shared callback helper.
 */
package com.talbelia.center.network.endereco

import com.talbelia.center.enums.TipoEndereco
import com.talbelia.center.extension.cepFormatado
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.EnderecoContato
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient

class EnderecoManger {

    val retrofit = RetrofitClient()

    fun getEndereco(tipoEndereco: TipoEndereco, retornoServidor: RetornoServidor<EnderecoContato>) {
        val call = retrofit.enderecoService().getEndereco(tipoEndereco)
        // Results for this call reach the caller only through retornoServidor, not through
        // lambdas.
        call.enqueue(EnderecoCallback(retornoServidor, this))
    }

    fun getEnderecoPeloCep(
        cep: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (EnderecoContato) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The CEP is passed through cepFormatado before it reaches the service, so callers need
        // not format it themselves.
        val call = retrofit.enderecoService().getEnderecoPorCep(cep.cepFormatado())
        call.enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { result ->
                defaultResponse(result, success)
            },
            failure = { error ->
                defaultFailure(error, failure)
            }
        ))
    }

    fun salvaEndereco(
        enderecoContato: EnderecoContato,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (EnderecoContato) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {

        val call = retrofit.enderecoService().post(enderecoContato)
        call.enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { result ->
                result!!.body()!!.apply {
                    return@callback success(this)
                }
            },
            failure = { error ->
                defaultFailure(error, failure)
            }
        ))
    }

}
