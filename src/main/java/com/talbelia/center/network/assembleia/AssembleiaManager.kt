/*
 * Wraps the assembly endpoints of RetrofitClient.assembleiaService() in callback-style methods
 * that start a request and return without waiting for its result. Each method turns its arguments
 * into request parameters, mostly integer ids converted to strings, calls one service method and
 * enqueues the call with a callback built from four lambdas in a fixed order: preExecute,
 * finished, a response handler, a failure handler. Failures always go through defaultFailure with
 * the caller's failure lambda. The only shared state is one RetrofitClient per manager.
 */
package com.talbelia.center.network.assembleia

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.model.AssembleiaPautaDiscuta
import com.talbelia.center.model.AssembleiaPautaOpcaoVoto
import com.talbelia.center.model.AssembleiaVoto
import com.talbelia.center.model.Content
import com.talbelia.center.model.ResultadoOpcaoVoto
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient
import okhttp3.ResponseBody

/**
 * Results reach callers only through the lambdas given to each call, since every expression body
 * just returns what enqueue returns; all lambda parameters default to empty blocks, so callers
 * pass only those they need.
 */
class AssembleiaManager {
    /**
     * Created once per manager and used by every method below, each of which asks it for
     * assembleiaService() again at call time.
     */
    private val retrofit = RetrofitClient()


    //region ASSEMBLEIA

    fun get(page: Int,
            encerradas:Boolean,
            preExecute: () -> Unit = {},
            finished: () -> Unit = {},
            success: (Content) -> Unit = {},
            failure: (String) -> Unit = {}
    ) = retrofit.assembleiaService()
            .get(NetworkUtils.getApiFilterBase64(page, encerradas))
            .enqueue(
                    callback(
                            { preExecute() },
                            { finished() },
                            { response -> defaultResponse(response, success) },
                            { failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )


    /**
     * idDoc is sent as its decimal string, so 7 becomes "7". Unlike the other methods, the
     * response lambda ignores the response and calls success() directly instead of going through
     * defaultResponse, so success takes no argument and runs whenever callback invokes that
     * lambda.
     */
    fun delete(idDoc: Int,
               preExecute: () -> Unit = {},
               finished: () -> Unit = {},
               success: () -> Unit = {},
               failure: (String) -> Unit = {}
    ) = retrofit.assembleiaService()
        .delete(idDoc.toString())
        .enqueue(
            callback(
                { preExecute() },
                { finished() },
                { response -> success() },
                { failureMsg -> defaultFailure(failureMsg, failure) }
            )
        )


    /**
     * The filter comes from the same NetworkUtils.getApiFilterBase64 helper that get uses, here
     * with page and assembleiaId instead of page and the encerradas flag; the response goes
     * through defaultResponse together with a success lambda that takes Content.
     */
    fun getPautas(assembleiaId: Int,
                  page: Int,
                  preExecute: () -> Unit = {},
                  finished: () -> Unit = {},
                  success: (Content) -> Unit = {},
                  failure: (String) -> Unit = {}
    ) = retrofit.assembleiaService()
            .getPautas(NetworkUtils.getApiFilterBase64(page, assembleiaId))
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success)},
                            {failureMsg -> defaultFailure(failureMsg, failure)}
                    )
            )

    /**
     * Looks up a single pauta by its id as a string; success expects an AssembleiaPauta, and
     * defaultResponse receives it together with the response.
     */
    fun getPauta(pautaId: Int,
                 preExecute: ()->Unit = {},
                 finished: ()->Unit = {},
                 success: (AssembleiaPauta)->Unit = {},
                 failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .getPauta(pautaId.toString())
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )


    /**
     * Requests the attachments of one pauta; success is typed to a read-only List of Anexo.
     */
    fun getAnexos(pautaId: Int,
                  preExecute: () -> Unit = {},
                  finished: () -> Unit = {},
                  success: (List<Anexo>) -> Unit = {},
                  failure: (String) -> Unit = {}
    ) = retrofit.assembleiaService()
            .getAnexos(pautaId.toString())
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )


    /**
     * The lookup is keyed by the pauta id through getVotoPautaId, not by a vote id, so success
     * gets the AssembleiaVoto tied to that pauta.
     */
    fun getVoto(pautaId: Int,
                preExecute: ()->Unit = {},
                finished: ()->Unit = {},
                success: (AssembleiaVoto)->Unit = {},
                failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .getVotoPautaId(pautaId.toString())
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )

    /**
     * Both ids are converted to strings and passed in the order pautaId then opcaoVotoId, so
     * votar(3, 12) sends "3" and "12". success gets the raw ResponseBody, leaving any parsing to
     * the caller.
     */
    fun votar(pautaId: Int, opcaoVotoId:Int,
              preExecute: ()->Unit = {},
              finished: ()->Unit = {},
              success: (ResponseBody)->Unit = {},
              failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .votar(pautaId.toString(), opcaoVotoId.toString())
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )

    /**
     * nomeAnexo must be non-null: the !! throws a NullPointerException here, before enqueue, so
     * neither preExecute nor finished nor failure runs. The id and the file name are both sent as
     * strings, and success expects an Anexo.
     */
    fun downlodOpcaoVoto(opcaoVoto:AssembleiaPautaOpcaoVoto,
                         preExecute: ()->Unit = {},
                         finished: ()->Unit = {},
                         success: (Anexo)->Unit = {},
                         failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .downloadAnexoOpcaoVoto(opcaoVoto.idAssembleiaPautaOpcaoVoto.toString(), opcaoVoto.nomeAnexo!!)
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )


    /**
     * The AssembleiaPautaDiscuta object is passed to savePautaDiscuta as given, without turning
     * any field into a string; success gets the raw ResponseBody.
     */
    fun saveDiscuta(item: AssembleiaPautaDiscuta,
                    preExecute: ()->Unit = {},
                    finished: ()->Unit = {},
                    success: (ResponseBody)->Unit = {},
                    failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .savePautaDiscuta(item)
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )

    /**
     * success is typed to a MutableList of ResultadoOpcaoVoto, so the receiver may reorder or
     * change the list it is given.
     */
    fun getResultados(pautaId:Int,
                      preExecute: ()->Unit = {},
                      finished: ()->Unit = {},
                      success: (MutableList<ResultadoOpcaoVoto>)->Unit = {},
                      failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .getResultados(pautaId.toString())
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )

    /**
     * Fetches the discussion entries of one pauta, keyed by its id as a string; success is typed
     * to a read-only List of AssembleiaPautaDiscuta.
     */
    fun getDiscutas(pautaId:Int,
                    preExecute: ()->Unit = {},
                    finished: ()->Unit = {},
                    success: (List<AssembleiaPautaDiscuta>)->Unit = {},
                    failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .getDiscutas(pautaId.toString())
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )

    /**
     * Sends only the assembleia id as a string; the outcome comes back as a raw ResponseBody to
     * success.
     */
    fun cancelar(assembId:Int,
                 preExecute: ()->Unit = {},
                 finished: ()->Unit = {},
                 success: (ResponseBody)->Unit = {},
                 failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .cancelar(assembId.toString())
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )

    /**
     * nomeAta must be non-null, or the !! throws before the request is made and no lambda runs.
     * success expects an Assembleia from the response, which need not be the same object that was
     * passed in.
     */
    fun downlodAta(assembleia: Assembleia,
                   preExecute: ()->Unit = {},
                   finished: ()->Unit = {},
                   success: (Assembleia)->Unit = {},
                   failure: (String)->Unit = {}
    ) = retrofit.assembleiaService()
            .downloadAnexoAta(assembleia.idAssembleia.toString(), assembleia.nomeAta!!)
            .enqueue(
                    callback(
                            {preExecute()},
                            {finished()},
                            {response -> defaultResponse(response, success) },
                            {failureMsg -> defaultFailure(failureMsg, failure) }
                    )
            )

    //endregion ASSEMBLEIA
}
