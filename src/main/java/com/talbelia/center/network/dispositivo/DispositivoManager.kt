/*
 * Wraps the device service behind callback-style methods. Each method gets a call from this
 * manager's own RetrofitClient and enqueues it with the shared callback helper. The raw result
 * goes through defaultResponse and any error through defaultFailure before reaching the caller's
 * lambdas. Every lambda defaults to a no-op, so callers pass only the hooks they need, and no
 * state is kept between calls beyond the client.
 */
package com.talbelia.center.network.dispositivo

import com.talbelia.center.model.Dispositivo
import com.talbelia.center.model.LoginLocker
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient

class DispositivoManager {

    /**
     * One client per manager instance, reused by all three methods rather than created per
     * request.
     */
    private val retrofit = RetrofitClient()

    fun getDispositivos(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Dispositivo>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {

        val call = retrofit.dispositivoService().getDispositivos()
        // preExecute and finished are forwarded unchanged, while defaultResponse and
        // defaultFailure decide what reaches success or failure; the two methods below follow the
        // same pattern.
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

    fun getDispositivosLockerSemCaixaCorreioInteligente(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Dispositivo>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val call = retrofit.dispositivoService().getDispositivosLockerSemCaixaCorreioInteligente()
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

    fun getLoginLockerByPessoaId(
        idPessoa: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (LoginLocker) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {

        // The service takes the person id as a string, so the Int is converted here; for example
        // 42 is sent as "42".
        val call = retrofit.dispositivoService().getLoginLockerByPessoaId(idPessoa.toString())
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
}
