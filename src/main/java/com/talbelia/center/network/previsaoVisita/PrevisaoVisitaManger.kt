/*
 * Wraps the visit-forecast and visitor self-registration endpoints of previsaoVisitaService so
 * that screens can call them with plain lambdas. Most methods enqueue a Retrofit call and hand the
 * caller's preExecute, finished, success and failure hooks to the shared callback helper, with the
 * response going through defaultResponse and errors through defaultFailure. post and put instead
 * report to a RetornoServidor listener through a hand-written Callback that parses server errors
 * with NetworkUtils. Listing queries first build their filter with
 * NetworkUtils.getApiFilterBase64. Every method uses the one RetrofitClient held in the retrofit
 * field and returns at once, because enqueue runs the request asynchronously.
 */
package com.talbelia.center.network.previsaoVisita

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.model.Content
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.PrevisaoVisitaDTO
import com.talbelia.center.model.Visitante
import com.talbelia.center.network.retrofit.ErrorStatus
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.callbackStatus
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultFailureError
import com.talbelia.center.network.retrofit.defaultResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrevisaoVisitaManger {

    /**
     * Shared by every request in this manager; post and put also read its retrofit property so
     * that NetworkUtils.parseError can convert error bodies.
     */
    val retrofit = RetrofitClient()

    fun get(
        isConcluidas: Boolean,
        page: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The page number and the isConcluidas flag are folded into a single filter argument, so
        // paging and the concluded or pending choice travel to the service together.
        val apiFilter = NetworkUtils.getApiFilterBase64(page, isConcluidas)
        retrofit.previsaoVisitaService()
            .get(apiFilter)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { response -> defaultResponse(response, success) },
                    { erroMsg -> defaultFailure(erroMsg, failure) }
                )
            )
    }

    /**
     * Looks up visitors matching free text and passes on only the list inside the paged response,
     * not the paging data.
     */
    fun getVisitantes(
        filtro: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Visitante>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {

        // Always asks for page 0 with the fixed third argument 10, so only the content of that
        // first page reaches success and later pages are never requested here.
        val apiFilter = NetworkUtils.getApiFilterBase64(0, filtro, 10)
        retrofit.previsaoVisitaService()
            .getVisitantes(apiFilter)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { response ->
                        defaultResponse(response) { paginado -> success(paginado.content) }
                    },
                    { error ->
                        defaultFailure(error, failure)
                    }
                )
            )
    }

    /**
     * Listener-based create; unlike salvar, it reports through RetornoServidor instead of separate
     * lambdas and does not take preExecute or finished hooks.
     */
    fun post(previsaoVisita: PrevisaoVisita, retornoServidor: RetornoServidor<PrevisaoVisita>) {
        retrofit.previsaoVisitaService()
            .post(previsaoVisita)
            .enqueue(object : Callback<PrevisaoVisita> {
                override fun onResponse(
                    call: Call<PrevisaoVisita>,
                    response: Response<PrevisaoVisita>
                ) {
                    // Retrofit leaves body() null for non-2xx responses, so a missing body is
                    // treated as a server error. A 2xx response with an empty body also falls
                    // through to parseError.
                    val visita = response.body()
                    visita?.let {
                        retornoServidor.sucesso(it)
                        // This return leaves onResponse, so sucesso and error are never both
                        // called for one response.
                        return
                    }
                    val erro = NetworkUtils.parseError(retrofit.retrofit, response)
                    retornoServidor.error(erro)
                }

                // Reached when no HTTP response arrived at all, for example when the network is
                // down, as opposed to an error status handled in onResponse.
                override fun onFailure(call: Call<PrevisaoVisita>, t: Throwable) {
                    val erro = NetworkUtils.onFailureErro(t)
                    retornoServidor.error(erro)
                }
            })
    }

    /**
     * Posts to the same endpoint as post but uses the lambda-hook style, for callers that need
     * preExecute and finished around the request.
     */
    fun salvar(
        previsaoVisita: PrevisaoVisita,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (PrevisaoVisita) -> Unit = {},
        failure: (String) -> Unit = {},

    ) {

        retrofit.previsaoVisitaService()
            .post(previsaoVisita)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { success(it.body()!!) },
                    { erroMsg -> defaultFailure(erroMsg, failure) }
                )
            )

    }

    /**
     * Precondition: idPrevisaoVisita must already be set. The id is read with !! while the call is
     * being built, so a null id throws here, synchronously, before any request is enqueued or the
     * listener is told.
     */
    fun put(previsaoVisita: PrevisaoVisita, retornoServidor: RetornoServidor<PrevisaoVisita>) {
        retrofit.previsaoVisitaService()
            .put(previsaoVisita, previsaoVisita.idPrevisaoVisita!!)
            .enqueue(object : Callback<PrevisaoVisita> {
                override fun onResponse(
                    call: Call<PrevisaoVisita>,
                    response: Response<PrevisaoVisita>
                ) {
                    val visita = response.body()
                    visita?.let {
                        retornoServidor.sucesso(it)
                        return
                    }
                    val erro = NetworkUtils.parseError(retrofit.retrofit, response)
                    retornoServidor.error(erro)
                }

                override fun onFailure(call: Call<PrevisaoVisita>, t: Throwable) {
                    val erro = NetworkUtils.onFailureErro(t)
                    retornoServidor.error(erro)
                }
            })
    }

    /**
     * Deletes a forecast by id. success receives the raw ResponseBody because the endpoint returns
     * no typed model.
     */
    fun remover(
        idPrevisao: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ResponseBody) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit.previsaoVisitaService()
            .delete(idPrevisao)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { response -> defaultResponse(response, success) },
                    { errorMsg -> defaultFailure(errorMsg, failure) }
                )
            )
    }

    /**
     * Fetches one forecast by id, for example to fill an edit screen.
     */
    fun getPrevisao(
        idPrevisaoVisita: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (PrevisaoVisita) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        retrofit.previsaoVisitaService()
            .getPrevisaoSelecionada(idPrevisaoVisita)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { response -> defaultResponse(response, success) },
                    { errorMsg -> defaultFailure(errorMsg, failure) }
                )
            )
    }

    /**
     * Returns a PrevisaoVisitaDTO rather than a PrevisaoVisita, so the result has the DTO's shape
     * and not the model used by post, put and salvar.
     */
    fun getAutorizarEntrada(
        idPrevisaoVisita: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (PrevisaoVisitaDTO) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit.previsaoVisitaService()
            .getAutorizarEntrada(idPrevisaoVisita)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { response -> defaultResponse(response, success) },
                    { errorMsg -> defaultFailure(errorMsg, failure) }
                )
            )
    }

    fun getChaveVirtual(
        idPrevisaoVisita: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ChaveVirtual) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit.previsaoVisitaService()
            .getChaveVirtual(idPrevisaoVisita)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { response -> defaultResponse(response, success) },
                    { errorMsg -> defaultFailure(errorMsg, failure) }
                )
            )
    }

    /**
     * Sends the authorize or deny decision for a forecast as the autorizar flag; success is typed
     * Any because the reply content is not modelled here.
     */
    fun getRespostaAutorizacaoVisita(
        previsaoId: Int,
        autorizar: Boolean,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Any) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit.previsaoVisitaService()
            .getRespostaAutorizacaoVisita(previsaoId, autorizar)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { defaultResponse(it, success) },
                    { defaultFailure(it, failure) }
                )
            )
    }

    /**
     * Unlike the other lookups, failure receives an ErrorStatus through callbackStatus, so callers
     * can react to the error status and not only to a message.
     */
    fun getVisitanteByDocumento(
        documento: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Visitante) -> Unit = {},
        failure: (ErrorStatus) -> Unit = {},
    ) {
        // The lookup is scoped to the logged-in unit. With no unit, no request is sent; the hooks
        // are still called in the order preExecute, failure, finished, and failure receives an
        // ErrorStatus built locally, so loading indicators start and stop as they would for a real
        // call.
        val i = NetworkUtils.idUnidadeLogada() ?: run {
            preExecute()
            failure(ErrorStatus(0, null))
            finished()
            return
        }

        retrofit.previsaoVisitaService()
            .getVisitanteByDocumento(documento, i)
            .enqueue(
                callbackStatus(
                    preExecute,
                    finished,
                    { defaultResponse(it, success) },
                    { it.defaultFailureError(failure) }
                )
            )
    }

    /**
     * Creates a visitor self-registration and passes the saved record, as returned by the server,
     * to success.
     */
    fun salvarAutoCadastro(
        autoCadastro: AutoCadastroVisitante,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (AutoCadastroVisitante) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit.previsaoVisitaService()
            .saveAutoCadastro(autoCadastro)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { defaultResponse(it, success) },
                    { defaultFailure(it, failure) }
                )
            )
    }

    /**
     * Updating needs the record's id in the request, so a record that has never been saved cannot
     * be updated here.
     */
    fun atualizarAutoCadastro(
        auto: AutoCadastroVisitante,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (AutoCadastroVisitante) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        // With a null idAutoCadastro the request is skipped and the hooks run in the order
        // preExecute, failure with an empty message, finished, so the caller still gets a matching
        // start and end.
        val id = auto.idAutoCadastro ?: run {
            preExecute()
            failure("")
            finished()
            return
        }

        retrofit.previsaoVisitaService()
            .updateAutoCadastro(auto, id)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { defaultResponse(it, success) },
                    { defaultFailure(it, failure) }
                )
            )
    }

    /**
     * The service takes the id as text, hence the toString; success takes no argument and ignores
     * whatever the response carries.
     */
    fun deleteAutoCadastro(
        autoCadastroId: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        retrofit.previsaoVisitaService()
            .deleteAutoCadastro(autoCadastroId.toString())
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { success() },
                    { defaultFailure(it, failure) }
                )
            )
    }

    /**
     * Authorizes a batch of self-registrations in one request; the whole list is sent as the body,
     * and success reports only that the call went through.
     */
    fun autorizar(
        autoCadastros: List<AutoCadastroVisitante>,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        retrofit.previsaoVisitaService()
            .autorizarAutoCadastro(autoCadastros)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { success() },
                    { defaultFailure(it, failure) }
                )
            )
    }

    /**
     * Paged listing of self-registrations, with cadRealizado folded into the filter the same way
     * get folds isConcluidas; this overload is chosen when a Boolean and a page are passed.
     */
    fun getAutoCadastro(
        cadRealizado: Boolean,
        page: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        val apiFilter = NetworkUtils.getApiFilterBase64(page, cadRealizado)

        retrofit.previsaoVisitaService()
            .getAutoCadastro(apiFilter)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { defaultResponse(it, success) },
                    { defaultFailure(it, failure) }
                )
            )
    }

    /**
     * Single-record overload chosen by passing just an Int id; it returns one
     * AutoCadastroVisitante instead of a paged Content.
     */
    fun getAutoCadastro(
        idAutoCadastro: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (AutoCadastroVisitante) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        retrofit.previsaoVisitaService()
            .getAutoCadastro(idAutoCadastro)
            .enqueue(
                callback(
                    preExecute,
                    finished,
                    { defaultResponse(it, success) },
                    { defaultFailure(it, failure) }
                )
            )
    }
}
