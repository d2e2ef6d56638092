/*
 * Wraps the pessoa and morador Retrofit services in callback-style methods: each one builds a Call
 * and enqueues it through callback with the caller's preExecute, finished, success and failure
 * lambdas, so results arrive asynchronously instead of as return values. Most methods pass the
 * response to defaultResponse and errors to defaultFailure. atualizarPessoa and
 * atualizarFotoFacial read the body themselves, and excluirConta ignores it. Int ids become
 * strings, and names become a filter from NetworkUtils, before each call. Two helpers re-map
 * untyped lists into Pessoa or PessoaAgenda objects with Gson.
 */
package com.talbelia.center.network.pessoa

import com.google.gson.Gson
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Content
import com.talbelia.center.model.FotoFacial
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaAgenda
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient

class PessoaManager {

    /**
     * Shared client for most methods; getPessoaLogada, get and getPessoas each construct their own
     * RetrofitClient instead.
     */
    private val retrofitClient = RetrofitClient()


    fun getPessoaLogada(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Pessoa) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        RetrofitClient().pessoaService()
            .pessoaLogada()
            .enqueue(callback(preExecute, finished,
                { it.defaultResponse(success) },
                { it.defaultFailure(failure) }))
    }

    fun atualizarPessoa(
        pessoa: Pessoa,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Pessoa) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The id string is taken and setDocumentos is run before put, so whatever setDocumentos
        // changes on pessoa is part of the object handed to put.
        val idPessoa = pessoa.idPessoa.toString()
        pessoa.setDocumentos()
        // Success reads the body directly instead of going through defaultResponse, and the !!
        // operators throw NullPointerException when the response or its body is null.
        retrofitClient.moradorService().put(idPessoa, pessoa)
            .enqueue(callback(preExecute, finished,
                { success(it!!.body()!!) },
                { it.defaultFailure(failure) }))
    }

    fun getPessoasUnidade(
        idUnidade: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Pessoa>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofitClient.pessoaService().getPessoasUnidade(
            idUnidade = idUnidade.toString()
        ).enqueue(
            callback(
                preExecute,
                finished,
                {
                    it.defaultResponse(success)
                },
                {
                    it.defaultFailure(failure)
                }
            )
        )
    }

    fun getPessoa(
        pessoaId: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Pessoa) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofitClient.pessoaService().getPessoa(
            pessoaId = pessoaId.toString()
        ).enqueue(
            callback(
                preExecute,
                finished,
                {
                    it.defaultResponse(success)
                },
                {
                    it.defaultFailure(failure)
                }
            )
        )
    }

    fun get(
        nome: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The filter comes from NetworkUtils, built from the name and the fixed arguments 0 and
        // 9999; getPessoas builds it the same way.
        val filter = NetworkUtils.getApiFilterBase64(0, nome, 9999)
        RetrofitClient().pessoaService()
            .get(filter)
            .enqueue(callback(preExecute, finished,
                { it.defaultResponse(success) },
                { it.defaultFailure(failure) }))
    }

    fun atualizarFotoFacial(
        facial: FotoFacial,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Boolean) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // As in atualizarPessoa, success receives the raw Boolean body, and !! throws when the
        // response or its body is null.
        retrofitClient.moradorService().saveFotoFacial(facial)
            .enqueue(callback(preExecute, finished,
                { success(it!!.body()!!) },
                { it.defaultFailure(failure) }))
    }

    /**
     * Round-trips through Gson: the untyped list becomes a JsonArray, then each element is parsed
     * as a Pessoa in order, so two elements yield two Pessoa and an empty list yields an empty
     * list; an element Gson cannot map to Pessoa makes fromJson throw.
     */
    fun convertContentParaLista(contentList: List<Any>): List<Pessoa> {
        val gson = Gson()
        val response = gson.toJsonTree(contentList).asJsonArray
        val list = mutableListOf<Pessoa>()
        for (it in response) {
            list.add(gson.fromJson(it, Pessoa::class.java))
        }
        return list
    }

    /**
     * Same conversion as convertContentParaLista, but each element is parsed as PessoaAgenda.
     */
    fun convertContentParaLista2(contentList: List<Any>): List<PessoaAgenda> {
        val gson = Gson()
        val response = gson.toJsonTree(contentList).asJsonArray
        val list = mutableListOf<PessoaAgenda>()
        for (it in response) {
            list.add(gson.fromJson(it, PessoaAgenda::class.java))
        }
        return list
    }

    fun habilitarNotificacoes(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Boolean) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofitClient.moradorService().habilitarNotificacoes()
            .enqueue(callback(preExecute, finished,
                { it.defaultResponse(success) },
                { it.defaultFailure(failure) }))
    }

    fun getFotoFacial(
        pessoaId: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (FotoFacial) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // An id of 0 selects the endpoint that takes no id. Any other value, negatives included,
        // is sent as its string, so 42 becomes "42" for getFotoFacialMoraodr.
        val service = if (pessoaId == 0)
            retrofitClient.moradorService()
                .getFotoFacial()
        else
            retrofitClient.moradorService()
            .getFotoFacialMoraodr(pessoaId.toString())

        service.enqueue(callback(preExecute, finished,
            { it.defaultResponse(success) },
            { it.defaultFailure(failure) }))
    }

    fun excluirConta(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // success is invoked with no argument, and the response is never read.
        retrofitClient.pessoaService().excluirConta()
            .enqueue(callback(preExecute, finished, { success() }, { it.defaultFailure(failure) }))
    }

    fun getPessoas(
        nome: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (List<Pessoa>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Same filter as get, but this endpoint is typed as List<Pessoa> rather than Content.
        val filter = NetworkUtils.getApiFilterBase64(0, nome, 9999)
        RetrofitClient().pessoaService()
            .getPessoas(filter)
            .enqueue(callback(preExecute, finished,
                { it.defaultResponse(success) },
                { it.defaultFailure(failure) }))
    }

}
