/*
 * Wraps the guest-list calls of the Retrofit client so screens can load, save, update and delete
 * guest lists and their guests. Each method builds one request, enqueues it asynchronously and
 * hands its four lambdas to the shared callback helper. Calls that return a body pass it to
 * success through defaultResponse, while the delete calls and the guest update just call
 * success(). Failure messages go through defaultFailure, and every lambda defaults to doing
 * nothing.
 */
package com.talbelia.center.network.listaConvidados

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Content
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.ListaConvidadosDTO
import com.talbelia.center.model.VisitanteListaConvidados
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient
import java.util.UUID

class ListaConvidadosManager {

    /**
     * Each manager instance has one client, and every method asks it for the guest-list service
     * before building its request.
     */
    private val retrofit = RetrofitClient()

    fun get(
        isConcluidas: Boolean,
        page: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {

        // Paging and the completed/open choice are not sent as separate parameters but packed into
        // one filter string by NetworkUtils.getApiFilterBase64.
        retrofit.listaConvidadosService().get(filtro = NetworkUtils.getApiFilterBase64(page, isConcluidas))
            .enqueue(callback(preExecute, finished, { response -> defaultResponse(response, success) }, { message -> defaultFailure(message, failure) }))
    }

    fun delete(
        idDoc: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        // The service takes ids as strings, so the Int id is converted; the response body is
        // ignored and success gets no argument.
        retrofit.listaConvidadosService().delete(id = idDoc.toString())
            .enqueue(callback(preExecute, finished, { success() }, { message -> defaultFailure(message, failure) }))
    }

    fun salvar(
        lista: ListaConvidados,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ListaConvidadosDTO) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {

        retrofit.listaConvidadosService().save(lista)
            .enqueue(callback(preExecute, finished, { response -> defaultResponse(response, success) }, { message -> defaultFailure(message, failure) }))
    }

    fun getLista(
        idLista: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ListaConvidados) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {

        retrofit.listaConvidadosService().getLista(listaId = idLista.toString())
            .enqueue(callback(preExecute, finished, { response -> defaultResponse(response, success) }, { message -> defaultFailure(message, failure) }))
    }

    fun atualizar(
        lista: ListaConvidados,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ListaConvidadosDTO) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {

        // The list must already carry idListaConvidados, which becomes the path id; if it is null,
        // the !! throws before any request is built and no callback runs.
        retrofit.listaConvidadosService()
            .update(lista, lista.idListaConvidados!!.toString())
            .enqueue(callback(preExecute, finished, { response -> defaultResponse(response, success) }, { message -> defaultFailure(message, failure) }))
    }

    fun deleteConvidado(
        idDoc: UUID,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {

        // Guest entries are keyed by UUID rather than Int, sent in its string form.
        retrofit.listaConvidadosService().deleteConvidado(id = idDoc.toString())
            .enqueue(callback(preExecute, finished, { success() }, { message -> defaultFailure(message, failure) }))
    }

    fun salvarConvidado(
        lista: VisitanteListaConvidados,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (VisitanteListaConvidados) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        retrofit.listaConvidadosService().saveConvidado(lista)
            .enqueue(callback(preExecute, finished, { response -> defaultResponse(response, success) }, { message -> defaultFailure(message, failure) }))
    }

    fun atualizarConvidado(
        convidado: Convidado,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        // The request is addressed by both the parent list id and the guest id, each read from the
        // guest object itself, so both should be set on it; success receives nothing from the
        // response.
        retrofit.listaConvidadosService().updateConvidado(
            convidado = convidado,
            listaId = convidado.visitanteListaConvidadosId.toString(),
            id = convidado.idConvidado.toString()
        )
            .enqueue(
                callback(
                    preExecute = preExecute,
                    finished = finished,
                    response = { success() },
                    failure = { message -> defaultFailure(message, failure) }
                )
            )
    }
}
