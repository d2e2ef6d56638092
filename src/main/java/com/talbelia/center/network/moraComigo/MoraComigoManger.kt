/*
 * Manages the people who live with the user through the resident service: create, update, delete,
 * paged listing and converting loose lists back into Pessoa. Save and update first pass the Pessoa
 * through ajustaPessoaParaSalvarComoMorador. That step changes the caller's object in place before
 * it is sent. The context is held only weakly, and it only decides whether a unit link can be
 * attached.
 */
package com.talbelia.center.network.moraComigo

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Content
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaUnidade
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Response

class MoraComigoManger(context: Context) {

    private val contextRef: WeakReference<Context> = WeakReference(context)
    val retrofitClient: RetrofitClient = RetrofitClient()

    fun salvar(pessoa: Pessoa, preExecute: () -> Unit = {}, finished: () -> Unit = {}, success: (pessoa: Pessoa) -> Unit = {}, failure: (message: String) -> Unit = {}) {
        // Clearing the id makes the POST send the person without an identifier, even when the
        // object came from an existing record.
        pessoa.idPessoa = null
        val pessoaDataBase = ajustaPessoaParaSalvarComoMorador(pessoa)

        retrofitClient.moradorService().post(pessoaDataBase)
            .enqueue(callback({ preExecute() }, { finished() },
                    { success(it.body()!!) },
                    { defaultFailure(it, failure) }))
    }

    /**
     * Reports through the RetornoServidor interface instead of lambdas. A non-null body counts as
     * success. A null body is parsed as a server error, and a transport failure is turned into an
     * error by onFailureErro.
     */
    fun delete(idMoramComigo: Int, retornoServidor: RetornoServidor<Boolean> ) {
        retrofitClient.moradorService().delete(idMoramComigo.toString()).enqueue(object : retrofit2.Callback<Boolean> {
            override fun onResponse(call: Call<Boolean?>, response: Response<Boolean?>) {
                if (response.body() != null) {
                    val callback: RetornoServidor<Boolean> =
                        retornoServidor
                    callback.sucesso(response.body()!!)
                } else {
                    val callback: RetornoServidor<Boolean> =
                        retornoServidor
                    callback.error(NetworkUtils.parseError(retrofitClient.retrofit, response))
                }
            }

            override fun onFailure(call: Call<Boolean?>, t: Throwable) {
                val callback: RetornoServidor<Boolean> =
                    retornoServidor
                callback.error(NetworkUtils.onFailureErro(t))
            }
        })
    }

    fun atualizar(pessoa: Pessoa,
                  preExecute: () -> Unit = {}, finished: () -> Unit = {},
                  success: (pessoa: Pessoa) -> Unit = {}, failure: (message: String) -> Unit = {}) {

        val pessoaDataBase = ajustaPessoaParaSalvarComoMorador(pessoa)

        // The path id comes from pessoa.idPessoa, so this expects an already saved person.
        retrofitClient.moradorService().put(pessoa.idPessoa.toString(), pessoaDataBase)
            .enqueue(callback({ preExecute() }, { finished() },
                    { success(it.body()!!) },
                    { defaultFailure(it, failure) }))

    }

    fun getMoradores(page:Int, preExecute: () -> Unit = {}, finished: () -> Unit = {}, success: (value: Content) -> Unit = {}, failure: (error: String) -> Unit = {}) {
        // The page number is encoded into a Base64 filter string, which is the only query argument
        // sent.
        val apiFilterBase64 = NetworkUtils.getApiFilterBase64(page, true)
        retrofitClient.moradorService().getMoradores(apiFilterBase64)
            .enqueue(callback({ preExecute() }, { finished() },
                    { defaultResponse(it, success) },
                    { defaultFailure(it, failure) }
            ))
    }

    /**
     * Each element is serialized to a JSON tree and deserialized as a Pessoa. This rebuilds typed
     * objects from a list of unknown element type. An empty list yields an empty result.
     */
    fun listaPessoasQueMoramComigo(objects: List<*>): List<Pessoa> {
        val gson = Gson()
        val obj = gson.toJsonTree(objects).asJsonArray
        val arrayPessoas: MutableList<Pessoa> = ArrayList<Pessoa>()
        for (ch: JsonElement in obj) {
            val pessoa = gson.fromJson(ch, Pessoa::class.java)
            arrayPessoas.add(pessoa)
        }
        return arrayPessoas
    }

    /**
     * Always marks the person active and rebuilds documents. A unit is attached only when none is
     * present.
     */
    private fun ajustaPessoaParaSalvarComoMorador(pessoa: Pessoa): Pessoa {

        pessoa.isAtiva = true
        if (pessoa.pessoaUnidades == null) {
            // If the Context has already been released, no unit is looked up, and pessoaUnidades
            // stays null.
            val pessoaUnidade = if (contextRef.get() != null) PessoaUnidade.getPessoaUnidade() else null
            if (pessoaUnidade != null) {
                // The unit is sent without its own id, and its responsible flag is copied from the
                // person.
                pessoaUnidade.idPessoaUnidade = null
                pessoaUnidade.isResponsavel = pessoa.isResponsavel
                val listPessoaUnidade: MutableList<PessoaUnidade> = ArrayList<PessoaUnidade>()
                listPessoaUnidade.add(pessoaUnidade)
                pessoa.pessoaUnidades = listPessoaUnidade
            }
        }

        // Runs last, after the unit list is settled, so the returned object carries every
        // adjustment made here.
        pessoa.setDocumentos()
        return pessoa
    }


}
