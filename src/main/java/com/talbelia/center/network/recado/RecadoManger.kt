/*
 * Gives screens callback-style access to the recado endpoints. Each public method prepares its
 * arguments, picks the recadoService call and enqueues it asynchronously. The callback helper
 * receives preExecute and finished hooks plus one lambda for the response and one for the error,
 * so callers pass only the lambdas they need; all of them default to no-ops. The listing and
 * lookup methods hand the response to defaultResponse, while the save, update, view, download and
 * delete methods handle it inline. Every error goes through defaultFailure to the failure lambda.
 */
package com.talbelia.center.network.recado

import com.talbelia.center.helper.APIFilter
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.Content
import com.talbelia.center.model.Recado
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class RecadoManger {
    /**
     * Each manager holds one RetrofitClient, and recadoService() is requested again for every call
     * rather than kept in a field.
     */
    private val retrofit = RetrofitClient()

    fun get(
        page: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        // The page filter is serialized and Base64-encoded before it is passed to the service.
        val apiFilterBase64 = getApiFilterBase64(page)

        retrofit.recadoService().get(apiFilterBase64).enqueue(callback(preExecute, finished, { mResponse ->
            defaultResponse(mResponse, success)
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    private fun getApiFilterBase64(page: Int): String {
        val apiFilter = APIFilter()

        apiFilter.page = page
        apiFilter.sortBy = "id"
        // Sorting by id with sortAsc set to false asks for the highest ids first on every page.
        apiFilter.sortAsc = false

        return apiFilter.base64()
    }

    fun getRecado(
        idRecado: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Recado) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        retrofit.recadoService().getRecado(idRecado.toString()).enqueue(callback(preExecute, finished, { mResponse ->
            defaultResponse(mResponse, success)
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun getDivisoes(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Any>) -> Unit = {},
        failure: (message: String) -> Unit = {},
    ) {
        retrofit.recadoService().getDivisao().enqueue(callback(preExecute, finished, { mResponse ->
            defaultResponse(mResponse, success)
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun getUnidades(
        ids: List<Int>,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Any>) -> Unit = {},
        failure: (message: String) -> Unit = {},
    ) {
        // Each id is followed by a comma, so ids [3, 7] become "3,7," with a trailing comma, and
        // an empty list becomes an empty string.
        var divIds = ""

        ids.forEach { divId ->
            divIds += "$divId,"
        }
        retrofit.recadoService().getUnidades(divIds).enqueue(callback(preExecute, finished, { mResponse ->
            defaultResponse(mResponse, success)
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun salvar(
        recado: Recado,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (recado: Recado) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        retrofit.recadoService().save(recado).enqueue(callback(preExecute, finished, { mResponse ->
            success(mResponse!!.body()!!)
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun atualizar(
        recado: Recado,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        // This requires recado.idRecado to be set, because !! throws before any request is made.
        // The id is sent as a String, and the response is not inspected before success runs.
        retrofit.recadoService().update(recado, recado.idRecado!!.toString()).enqueue(callback(preExecute, finished, { mResponse ->
            success()
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun registrarVisualizacao(
        recadoId: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        // Only the arrival of a response matters here; its content is ignored.
        retrofit.recadoService().registrarVisualizacao(recadoId.toString()).enqueue(callback(preExecute, finished, { _ ->
            success()
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun download(
        idRecado: Int,
        nomeArquivo: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Anexo) -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        // The file name is passed together with the recado id. The body reaches success as an
        // Anexo, with the same !! unwrapping as in salvar.
        retrofit.recadoService().getRecadoAnexo(idRecado.toString(), nomeArquivo).enqueue(callback(preExecute, finished, { mResponse ->
            success(mResponse!!.body()!!)
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun remover(
        idRecado: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        retrofit.recadoService().delete(idRecado.toString()).enqueue(callback(preExecute, finished, { mResponse ->
            success()
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }

    fun removerAnexo(
        idRecado: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (message: String) -> Unit = {}
    ) {
        // Like remover, this passes only the recado id, without a file name, and calls success
        // whenever a response arrives.
        retrofit.recadoService().deleteAnexo(idRecado.toString()).enqueue(callback(preExecute, finished, { mResponse ->
            success()
        }, { mError ->
            defaultFailure(mError, failure)
        })
        )
    }
}
