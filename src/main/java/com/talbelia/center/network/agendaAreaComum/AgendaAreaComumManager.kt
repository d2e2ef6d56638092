/*
 * Sends common-area booking requests through the agendaAreaComumService of a RetrofitClient and
 * reports each outcome asynchronously through four caller-supplied lambdas, preExecute, finished,
 * success and failure, each of which defaults to a no-op. Every request is queued with enqueue on
 * a callback built from those lambdas, and transport errors always go to defaultFailure. Most
 * methods pass the response to defaultResponse, while salvar, atualizar, cancelar, aprovar and
 * getTermosDeUso handle the response themselves. The only shared state is the single client, so
 * the calls need no particular order; only atualizar checks its input and can fail before any
 * request is sent.
 */
package com.talbelia.center.network.agendaAreaComum

import com.talbelia.center.R
import com.talbelia.center.enums.TermosDeUsoError
import com.talbelia.center.enums.report
import com.talbelia.center.extension.string
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.Content
import com.talbelia.center.model.Impedimento
import com.talbelia.center.model.RegraAgendamento
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import okhttp3.ResponseBody

class AgendaAreaComumManager {

    /**
     * One client per manager instance; every method asks it for the agenda service again rather
     * than keeping the service in a field.
     */
    private val retrofit = RetrofitClient()

    /**
     * Fetches the bookings matching an already built filter string, passing it to the service
     * unchanged; the list goes to success through defaultResponse.
     */
    fun getListagendamentosByAreaComumIdEntraDatas(
            filter: String,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (List<AgendaAreaComum>) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        retrofit
                .agendaAreaComumService()
                .getListagendamentosByAreaComumIdEntraDatas(filter)
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { defaultResponse(it, success) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Loads holidays and other blocked dates as Impedimento items for the given filter string,
     * using the same callback wiring as the booking list.
     */
    fun getListaDeFeriadosEImpedimentos(
            filter: String,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (List<Impedimento>) -> Unit = {},
            failure: (String) -> Unit = {}
    ){
        retrofit
                .agendaAreaComumService()
                .getListaDeFeriadosEImpedimentos(filter)
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { defaultResponse(it, success)},
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Fetches the booking rules of one common area; the numeric id is sent as its decimal text, so
     * 12 becomes "12".
     */
    fun getRegraAgendamento(
            idAreaCommum: Int,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (RegraAgendamento) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        retrofit
                .agendaAreaComumService()
                .getRegraAgendamento(idAreaCommum.toString())
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { defaultResponse(it, success) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Fetches a single booking by id, which is converted to text the same way as in
     * getRegraAgendamento.
     */
    fun getAgendamento(
            idAgendamento: Int,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (AgendaAreaComum) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        retrofit
                .agendaAreaComumService()
                .getAgendamentoById(idAgendamento.toString())
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { defaultResponse(it, success) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Creates a booking and hands the saved object from the response body to success instead of
     * going through defaultResponse.
     */
    fun salvar(
            agenda: AgendaAreaComum,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (AgendaAreaComum) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        retrofit
                .agendaAreaComumService()
                .save(agenda)
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { response -> success.invoke(response!!.body()!!) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Updates an existing booking, which is addressed by its own idAgendaAreaCommum rather than by
     * a separate argument.
     */
    fun atualizar(
            agenda: AgendaAreaComum,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: () -> Unit = {},
            failure: (String) -> Unit = {}
    ) {

        val id = agenda.idAgendaAreaCommum

        // A booking without an id cannot be addressed on the server, so the method fails locally
        // without sending anything.
        if (id == null) {
            // Calls preExecute, failure and finished in that order so the caller's start and end
            // hooks still run even though no request is made.
            preExecute()
            failure(R.string.falha_atualizar_agendamento.string())
            finished()
            return
        }

        retrofit
                .agendaAreaComumService()
                .update(agenda, id.toString())
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { success() },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Deletes the booking with the given id; success gets no arguments because the response
     * content is not read.
     */
    fun cancelar(
            idAgendamento: Int,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: () -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        retrofit
                .agendaAreaComumService()
                .delete(idAgendamento.toString())
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { success() },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Requests one page of reservations; the page number and the two optional flags are packed
     * into one filter by NetworkUtils.getApiFilterBase64Flags, and null flags are passed on as
     * null.
     */
    fun getReservas(
            page: Int,
            autorizadas: Boolean? = null,
            minhasReservas: Boolean? = null,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (Content) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        retrofit
                .agendaAreaComumService()
                .getReservas(NetworkUtils.getApiFilterBase64Flags(page, autorizadas, minhasReservas))
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { defaultResponse(it, success) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Asks the server whether bookings need approval and passes the Boolean result to success.
     */
    fun requerAprovar(
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (Boolean) -> Unit = {},
            failure: (String) -> Unit = {}
    ) {
        retrofit
                .agendaAreaComumService()
                .requerAprovar()
                .enqueue(
                        callback(
                                preExecute = preExecute,
                                finished = finished,
                                response = { defaultResponse(it, success) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Downloads the terms of use for a booking rule as raw text, and reports each kind of failure
     * through TermosDeUsoError before calling failure.
     */
    fun getTermosDeUso(
        idRegraAgendamento: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (String) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit
            .agendaAreaComumService()
            .getTermosDeUso(idRegraAgendamento)
            .enqueue(
                callback(
                    preExecute = preExecute,
                    finished = finished,
                    response = { response ->
                        try {
                            // Context that is attached to every error report for this rule id.
                            val contexto = mapOf<String, Any>("regra_id" to idRegraAgendamento)
                            // A null response or a non-2xx status counts as a failed request; a
                            // null response is reported with http_status 0, and a 404 is reported
                            // with 404.
                            if (response == null || !response.isSuccessful) {
                                TermosDeUsoError.REQUEST_FAILED.report(
                                    this,
                                    contexto + mapOf("http_status" to (response?.code() ?: 0))
                                )
                                failure(R.string.erro_carregar_termos_uso.string())
                                return@callback
                            }

                            // The body is read as a ResponseBody only if it is one; any other body
                            // type gives null and is treated like an empty document.
                            val termos = (response.body() as? ResponseBody)?.string()
                            // Both null and "" are rejected, so success never receives an empty
                            // string.
                            if (termos.isNullOrEmpty()) {
                                TermosDeUsoError.EMPTY_DOCUMENT.report(this, contexto)
                                failure(R.string.erro_carregar_termos_uso.string())
                                return@callback
                            }

                            success.invoke(termos)
                        } catch (exception: Exception) {
                            // ResponseBody.string() can throw while reading, and any exception
                            // thrown by success also lands here. The context map is rebuilt
                            // because contexto is declared inside the try block and is out of
                            // scope in this catch.
                            TermosDeUsoError.UNREADABLE_DOCUMENT.report(
                                this,
                                mapOf("regra_id" to idRegraAgendamento),
                                exception
                            )
                            failure(R.string.erro_carregar_termos_uso.string())
                        }
                    },
                    failure = { defaultFailure(it, failure) }
                )
            )
    }

    /**
     * Approves a booking, addressing it by its idAgendaAreaCommum; unlike atualizar, it does not
     * check that id before sending.
     */
    fun aprovar(
        agenda: AgendaAreaComum,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit
            .agendaAreaComumService()
            .aprovar(agenda, agenda.idAgendaAreaCommum!!.toString())
            .enqueue(
                callback(
                    preExecute = preExecute,
                    finished = finished,
                    response = { success.invoke() },
                    failure = { defaultFailure(it, failure) }
                )
            )
    }

}
