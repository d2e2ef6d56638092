/*
 * Wraps the enquete endpoints of a Retrofit service in asynchronous calls that report back through
 * lambdas supplied by the caller. Each public method builds a call from retrofit.enqueteService(),
 * enqueues it, and hands the shared callback helper four lambdas: preExecute, finished, a response
 * handler and a failure handler. The three single-enquete reads share getEnquete, which uses
 * getCall to pick the endpoint. Calls that return data pass the response through defaultResponse,
 * while salvar, votar and delete call success with no argument. Every failure goes through
 * defaultFailure, which reports a String to the caller.
 */
package com.talbelia.center.network.enquete

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Content
import com.talbelia.center.model.Enquete
import com.talbelia.center.model.EnqueteVoto
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient

class EnqueteManager {
    /**
     * One RetrofitClient is created per manager, and each request calls enqueteService() on it
     * again.
     */
    private val retrofit  = RetrofitClient()
    /**
     * The page number and the encerradas flag are combined into a single Base64 filter argument by
     * NetworkUtils. The result is a Content rather than an Enquete. Every lambda defaults to a
     * no-op, so callers pass only the ones they need.
     */
    fun get(
        page: Int,
        encerradas: Boolean,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (String) -> Unit = {}
    ) =
        retrofit.enqueteService().get(NetworkUtils.getApiFilterBase64(page, encerradas))
            .enqueue(
                callback({
                    preExecute()
                }, {
                    finished()
                }, {
                    defaultResponse(it, success)
                }, {
                    defaultFailure(it, failure)
                })
            )

    /**
     * Overload resolution picks this version for get(5), because the paged version also requires
     * encerradas. This version maps to the BUSCAR endpoint.
     */
    fun get(
        idEnquete: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Enquete) -> Unit = {},
        failure: (String) -> Unit = {}
    ) =
        getEnquete(
            idEnquete,
            getEnqueteEnum.BUSCAR,
            preExecute,
            finished,
            success,
            failure
        )

    fun visualizar(
        idEnquete: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Enquete) -> Unit = {},
        failure: (String) -> Unit = {}
    ) =
        getEnquete(idEnquete,
            getEnqueteEnum.VISUALIZAR,
            preExecute,
            finished,
            success,
            failure
        )

    fun resultado(
        idEnquete: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Enquete) -> Unit = {},
        failure: (String) -> Unit = {}
    ) =
        getEnquete(
            idEnquete,
            getEnqueteEnum.RESULTADO,
            preExecute,
            finished,
            success,
            failure
        )

    /**
     * All three single-enquete reads go through here, so they share the same callback wiring and
     * differ only in the call that getCall returns.
     */
    private fun getEnquete(
        idEnquete: Int,
        gee: getEnqueteEnum,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Enquete) -> Unit = {},
        failure: (String) -> Unit = {}
    ) =
        getCall(idEnquete, gee).enqueue(
            callback({
                preExecute()
            }, {
                finished()
            }, {
                defaultResponse(it, success)
            }, {
                defaultFailure(it, failure)
            })
        )

    /**
     * BUSCAR has no branch of its own and falls to else, as would any other value. The id is sent
     * as a string, so 42 is sent as "42".
     */
    private fun getCall(idEnquete: Int, gee: getEnqueteEnum) = when(gee) {
        getEnqueteEnum.VISUALIZAR -> {
            retrofit.enqueteService().visualizar(idEnquete.toString())
        }
        getEnqueteEnum.RESULTADO -> {
            retrofit.enqueteService().resultado(idEnquete.toString())
        }
        else -> {
            retrofit.enqueteService().getEnquete(idEnquete.toString())
        }
    }


    /**
     * The success lambda takes no arguments, so anything in the save response body is not passed
     * on to the caller.
     */
    fun salvar(
        enquete: Enquete,
        preExecute: () -> Unit = { },
        finished: () -> Unit = { },
        success: () -> Unit = { },
        failure: (String) -> Unit = { },
    )  =
        retrofit.enqueteService().save(enquete)
            .enqueue(
                callback({
                    preExecute()
                }, {
                    finished()
                }, {
                    success()
                }, {
                    defaultFailure(it, failure)
                })
            )

    /**
     * This sends an EnqueteVoto rather than an Enquete, and success is likewise called without a
     * payload.
     */
    fun votar(
        enquete: EnqueteVoto,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    )  =
        retrofit.enqueteService().votar(enquete)
            .enqueue(
                callback({
                    preExecute()
                }, {
                    finished()
                }, {
                    success()
                }, {
                    defaultFailure(it, failure)
                })
            )

    /**
     * The id is converted to a string, as in getCall. A failed delete reaches only the failure
     * lambda.
     */
    fun delete(
        idDoc: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) =
        retrofit.enqueteService().delete(idDoc.toString())
            .enqueue(
                callback({
                    preExecute()
                }, {
                    finished()
                }, {
                    success()
                }, {
                    defaultFailure(it, failure)
                })
            )

    /**
     * The id is taken from enquete.idEnquete and sent alongside the whole object. The returned
     * Enquete is passed to success through defaultResponse.
     */
    fun atualizar(
        enquete: Enquete,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Enquete) -> Unit = {},
        failure: (String) -> Unit = {}
    ) =
        retrofit.enqueteService().update(enquete, enquete.idEnquete.toString())
            .enqueue(
                callback({
                    preExecute()
                }, {
                    finished()
                }, {
                    defaultResponse(it, success)
                }, {
                    defaultFailure(it, failure)
                })
            )
}
