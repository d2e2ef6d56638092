/*
 * Wraps chamadoService calls for Chamado records, their RespostaChamado replies and Anexo
 * downloads. Each call is an enqueued request whose outcome reaches lambdas supplied by the
 * caller. Every method hands the same four optional lambdas to callback in the order pre-execute,
 * finished, response, failure. get, getChamado and getRespostasChamado send the response through
 * defaultResponse. salvar, download and salvarResposta instead give the response body straight to
 * success.
 */
package com.talbelia.center.network.chamado

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.Chamado
import com.talbelia.center.model.Content
import com.talbelia.center.model.RespostaChamado
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class ChamadoManager {

    /**
     * This manager keeps its own RetrofitClient, separate from the one in any other manager.
     */
    private val retrofit = RetrofitClient()

    fun get(page: Int,
            fechadas: Boolean,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (Content) -> Unit = {},
            failure: (String) -> Unit = {}) {

        // page and fechadas are not sent as separate arguments. They are combined into this single
        // filter value, which is the only argument passed to the service's get.
        val filtroBase64 = NetworkUtils.getApiFilterBase64(page, fechadas)

        retrofit.chamadoService().get(filtroBase64).enqueue(callback(
                { preExecute() },
                { finished() },
                { response -> defaultResponse(response, success) },
                { message -> defaultFailure(message, failure) }
        ))
    }

    /**
     * success receives the Chamado read from the response body, not the object passed in, so it
     * reflects whatever the server returned.
     */
    fun salvar(chamado: Chamado,
               preExecute: () -> Unit = {},
               finished: () -> Unit = {},
               success: (Chamado) -> Unit = {},
               failure: (String) -> Unit = {}){

        retrofit.chamadoService().save(chamado).enqueue(callback(
                {preExecute()},
                {finished()},
                {success(it!!.body()!!)},
                {message -> defaultFailure(message, failure)}
        ))
    }

    fun getChamado(idChamado: Int,
                   preExecute: () -> Unit = {},
                   finished: () -> Unit = {},
                   success: (Chamado) -> Unit = {},
                   failure: (String) -> Unit = {}){

        // The service takes the id as text, so 42 is sent as "42".
        retrofit.chamadoService().getChamado(idChamado.toString()).enqueue(callback(
                {preExecute()},
                {finished()},
                {defaultResponse(it, success)},
                {message -> defaultFailure(message, failure)}
        ))
    }

    fun getRespostasChamado(idChamado: Int,
                            preExecute: () -> Unit = {},
                            finished: () -> Unit = {},
                            success: (List<RespostaChamado>) -> Unit = {},
                            failure: (String) -> Unit = {}){

        // The replies are fetched by the id of their Chamado, converted to text as in getChamado.
        retrofit.chamadoService().getRespostasChamados(idChamado.toString()).enqueue(callback(
                {preExecute()},
                {finished()},
                {defaultResponse(it, success)},
                {message -> defaultFailure(message, failure)}
        ))
    }

    /**
     * chamadoId and nomeArquivo together identify the attachment. success gets the Anexo taken
     * from the response body, without going through defaultResponse.
     */
    fun download(chamadoId: Int,
                 nomeArquivo: String,
                 preExecute: () -> Unit = {},
                 finished: () -> Unit = {},
                 success: (Anexo) -> Unit = {},
                 failure: (String) -> Unit = {}) {
        retrofit.chamadoService().getChamadoAnexo(chamadoId.toString(), nomeArquivo).enqueue(callback(
                { preExecute() },
                { finished() },
                { response -> success(response!!.body()!!) },
                { message -> defaultFailure(message, failure) }))
    }

    fun salvarResposta(resposta: RespostaChamado,
                       preExecute: () -> Unit = {},
                       finished: () -> Unit = {},
                       success: (RespostaChamado) -> Unit = {},
                       failure: (String) -> Unit = {}){

        // As in salvar, success receives the RespostaChamado from the response body rather than
        // the resposta argument.
        retrofit.chamadoService().saveRespostaChamado(resposta).enqueue(callback(
                {preExecute()},
                {finished()},
                {success(it!!.body()!!)},
                {message -> defaultFailure(message, failure)}
        ))
    }
}
