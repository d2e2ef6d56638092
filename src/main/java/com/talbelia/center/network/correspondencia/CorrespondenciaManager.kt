/*
 * Wraps the Retrofit correspondence endpoints in callback-style methods. Each method builds its
 * request arguments, enqueues the call asynchronously and reports back through the optional
 * preExecute, finished, success and failure lambdas, which all default to no-ops. Most methods
 * pass the call through the shared callback helper, which hands typed bodies to defaultResponse
 * and errors to defaultFailure. salvar, atualizar and remover call success with no data.
 * getComprovante uses its own Retrofit Callback instead of the helper, and every request is built
 * from the single RetrofitClient held by the instance.
 */
package com.talbelia.center.network.correspondencia

import com.talbelia.center.enums.TipoCorrespondencia
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Compartimento
import com.talbelia.center.model.ComprovanteCorrespondencia
import com.talbelia.center.model.Content
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.OpenBoxRequest
import com.talbelia.center.model.TamanhoCompartimento
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state between calls except the client; each request's lambdas are captured only by that
 * request's callback.
 */
class CorrespondenciaManager {
    /**
     * Shared client whose service accessors supply the Call objects; its retrofit property is also
     * what getComprovante gives NetworkUtils.parseError to decode error bodies.
     */
    private val retrofit = RetrofitClient()

    fun get(
        page:Int,
        tipoCorrespondencia: TipoCorrespondencia,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The page number and the type's value are encoded, with a fixed sort on the id field and
        // the false flag, into one string. The service sends that string as the {filter} path
        // segment rather than as query parameters.
        val filter = NetworkUtils.getApiFilterBase64SortBy(page, tipoCorrespondencia.value, "id", false)
        retrofit.correspondenciaService().get(filter).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun getUnidades(
        idRecado:Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Unidade>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // idRecado is converted to text and sent as the idBloco path segment of the units
        // endpoint; the decoded list reaches success through defaultResponse.
        retrofit.correspondenciaService().getUnidades(idRecado.toString()).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun getOne(
        correspondeciaId:Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Correspondencia) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Unlike the other lookups, the id stays an Int here because getById declares its path
        // parameter as Int.
        retrofit.correspondenciaService().getById(correspondeciaId).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun abrirPorta(
        tamanhoCompartimento: TamanhoCompartimento,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Compartimento) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The chosen size is sent as the POST body, and the Compartimento returned by the device
        // endpoint is handed to success.
        retrofit.correspondenciaService().abrirPortaCorrespondencia(tamanhoCompartimento).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun getTamanhoCompartimento(
        idDispositivo:Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<TamanhoCompartimento>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The device id is sent as a text path segment; the list of sizes for that device goes to
        // success.
        retrofit.correspondenciaService().getTamanoCompartimento(idDispositivo.toString()).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun salvar(
        correspondencia: Correspondencia,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ){
        // The service returns a raw ResponseBody that is never read here, so the response lambda
        // ignores its argument and success carries no data.
        retrofit.correspondenciaService().save(correspondencia).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = {
                    success()
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun atualizar(
        correspondencia: Correspondencia,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ){
        // The !! throws when idCorrespondencia is null, before the callback is even built, so no
        // request is sent and preExecute never runs. Otherwise the id travels both inside the body
        // and as the path segment.
        retrofit.correspondenciaService().update(correspondencia, correspondencia.idCorrespondencia!!.toString()).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = {
                    success()
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun remover(
        idRecado: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Deletion goes through recadoService rather than the correspondence service, with the id
        // sent as text; success receives nothing.
        retrofit.recadoService().delete(idRecado.toString()).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = { response ->
                    success()
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

    fun getComprovante(
        idCorrespondencia:Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ComprovanteCorrespondencia?) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // This method builds its own Callback instead of using the helper, so it calls preExecute
        // itself, synchronously on the calling thread, before enqueueing.
        preExecute()
        retrofit.correspondenciaService().getComprovante(idCorrespondencia.toString()).enqueue(
            object : Callback<ComprovanteCorrespondencia> {
                override fun onResponse(
                    call: Call<ComprovanteCorrespondencia>,
                    response:Response<ComprovanteCorrespondencia>
                ) {
                    // Only 2xx codes count as success; body() can still be null, so success must
                    // accept a null receipt.
                    if (response.isSuccessful) {
                        success(response.body())
                    }else{
                        // Non-2xx responses are turned into a message by parseError, which
                        // receives the Retrofit instance along with the response.
                        failure(NetworkUtils.parseError(retrofit.retrofit,response))
                    }
                    // finished runs after whichever branch fired, so callers get it after failures
                    // too.
                    finished()
                }

                override fun onFailure(call: Call<ComprovanteCorrespondencia>, t:Throwable) {
                    // Network-level errors carry only the throwable's message; the elvis fallback
                    // keeps failure receiving a non-null String even when parseError yields null.
                    failure(NetworkUtils.parseError(t.message) ?: "")
                    finished()
                }
            }
        )
    }

    fun openBoxAI(
        idCorrespondencia:Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Boolean) -> Unit = {},
        failure: (String) -> Unit = {}
    ){
        // The id is wrapped in an OpenBoxRequest body, and the endpoint's Boolean result goes to
        // success through defaultResponse.
        retrofit.correspondenciaService().openBoxIA(OpenBoxRequest(idCorrespondencia)).enqueue(
            callback(
                preExecute = {
                    preExecute()
                },
                finished = {
                    finished()
                },
                response = { response ->
                    defaultResponse(response, success)
                },
                failure = { response ->
                    defaultFailure(response, failure)
                }
            )
        )
    }

}
