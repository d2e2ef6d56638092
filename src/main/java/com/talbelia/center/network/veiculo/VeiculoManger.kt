/*
 * Sends requests to look up, create, update, delete and list vehicles through a RetrofitClient's
 * vehicle service. Every request is enqueued and runs asynchronously. Unlike PetManger, this class
 * reads PessoaUnidade.pessoaUnidade fresh on each call instead of caching it. salvar sets ativo to
 * true, but atualizar only attaches the unit and keeps whatever ativo the caller set. getVeiculos
 * skips the network when the unit has no id and runs the callbacks locally instead. deleteVeiculo
 * reports a String body through a RetornoServidor.
 */
package com.talbelia.center.network.veiculo

import android.content.Context
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.PessoaUnidade
import com.talbelia.center.model.Veiculo
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

class VeiculoManger constructor(context: Context = ScondApplication.appContext) {

    /**
     * Kept as a weak reference so this manager does not keep the Context from being garbage
     * collected.
     */
    private val contextRef = WeakReference(context)

    internal val retrofitClient = RetrofitClient()

    fun getVeiculo(veiculoId: Int,
                   preExecute: () -> Unit = {},
                   finished: () -> Unit = {},
                   success: (Veiculo) -> Unit = {},
                   failure: (String) -> Unit = {}) {
        retrofitClient
                .veiculoService()
                .getVeiculo(veiculoId.toString())
                .enqueue(
                        callback(
                                preExecute = { preExecute() },
                                finished = { finished() },
                                response = { defaultResponse(it, success) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    fun salvar(veiculo: Veiculo,
               preExecute: () -> Unit = {},
               finished: () -> Unit = {},
               success: (Veiculo) -> Unit = {},
               failure: (String) -> Unit = {}) {
        // The current unit is read at each call, so a change to PessoaUnidade.pessoaUnidade
        // between calls is picked up.
        veiculo.pessoaUnidade = PessoaUnidade.pessoaUnidade
        veiculo.ativo = true
        retrofitClient
                .veiculoService()
                .post(veiculo)
                .enqueue(
                        callback(
                                preExecute = { preExecute() },
                                finished = { finished() },
                                response = { success(it!!.body()!!) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * The delete response body is typed as String. A 2xx status passes that body, possibly null,
     * to sucesso. Any other status passes the HTTP message to erro.
     */
    fun deleteVeiculo(idVeiculo: Int, retornoServidor: RetornoServidor<String?>) {
        retrofitClient.veiculoService()
                .delete(idVeiculo.toString())
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        if (response.isSuccessful) {
                            retornoServidor.sucesso(response.body())
                        } else {
                            retornoServidor.erro(response.message())
                        }
                    }

                    // Transport failures reach erro, and a null Throwable message becomes an empty
                    // string.
                    override fun onFailure(call: Call<String>, t: Throwable) {
                        retornoServidor.erro(t.message ?: "")
                    }
                })
    }

    fun atualizar(veiculo: Veiculo,
                  preExecute: () -> Unit = { },
                  finished: () -> Unit = { },
                  success: (Veiculo) -> Unit = { },
                  failure: (String) -> Unit = { }) {
        // ativo is not touched here, so an update can send an inactive vehicle as is.
        veiculo.pessoaUnidade = PessoaUnidade.pessoaUnidade
        retrofitClient
                .veiculoService()
                .put(veiculo.idVeiculo.toString(), veiculo).enqueue(
                        callback(
                                preExecute = { preExecute() },
                                finished = { finished() },
                                response = { success(it!!.body()!!) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    fun getVeiculos(preExecute: () -> Unit = { },
                    finished: () -> Unit = { },
                    success: (List<Veiculo>) -> Unit = { },
                    failure: (String) -> Unit = { }) {
        // When idPessoaUnidade is null, the safe calls make the whole let expression null. The
        // elvis operator then calls its lambda right away, which runs preExecute, failure(""), and
        // finished in the same order as a real request. When the id is present, let returns
        // enqueue's Unit, which is not null, so the fallback never runs.
        PessoaUnidade.pessoaUnidade
                .idPessoaUnidade
                ?.toString()
                ?.let {
                    // Inside the callback lambdas, it refers to the response, which shadows the
                    // outer it holding the unit id string.
                    retrofitClient
                            .veiculoService()
                            .get(it)
                            .enqueue(
                                    callback(
                                            preExecute = { preExecute() },
                                            finished = { finished() },
                                            response = { defaultResponse(it, success) },
                                            failure = { defaultFailure(it, failure) }
                                    )
                            )
                } ?: { preExecute(); failure(""); finished() }()
    }

}
