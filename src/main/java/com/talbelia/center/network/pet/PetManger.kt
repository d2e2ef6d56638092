/*
 * Sends requests to create, update, delete and look up pets through a RetrofitClient's pet
 * service. Every request is enqueued and runs asynchronously. salvar and atualizar change the
 * caller's Pet before sending it: they attach the unit link and set it active. Most methods take
 * four optional lambdas that are passed to the shared callback helper, while delete reports
 * through a RetornoServidor's sucesso or erro. The unit link is read lazily and then cached for
 * the life of the instance.
 */
package com.talbelia.center.network.pet

import android.content.Context
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.PessoaUnidade
import com.talbelia.center.model.Pet
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import com.talbelia.center.network.retrofit.RetrofitClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PetManger constructor(
        context: Context = ScondApplication.appContext
) {

    /**
     * Resolved on first use and kept, so this instance keeps sending the same object even if
     * PessoaUnidade.pessoaUnidade later returns a different one.
     */
    private val pessoaUnidade by lazy {
        PessoaUnidade.pessoaUnidade
    }

    internal val retrofitClient = RetrofitClient()

    fun salvar(pet: Pet,
               preExecute: () -> Unit = { },
               finished: () -> Unit = { },
               success: (Pet) -> Unit = { },
               failure: (String) -> Unit = { }) {
        // The passed Pet is mutated in place, so the caller sees the unit link and ativo = true
        // after the call.
        pet.pessoaUnidade = pessoaUnidade
        pet.ativo = true
        // The response lambda unwraps both the response and its body with !!, so an empty or null
        // body throws inside the callback instead of reaching failure.
        retrofitClient
                .petService()
                .post(pet).enqueue(
                        callback(
                                preExecute = { preExecute() },
                                finished = { finished() },
                                response = { success(it!!.body()!!) },
                                failure = { defaultFailure(it, failure) }
                        )
                )
    }

    /**
     * Unlike the other methods, results come through the RetornoServidor interface rather than
     * lambdas, and there is no preExecute or finished hook.
     */
    fun delete(idPet: Int, dataValues: RetornoServidor<ResponseBody?>) {
        retrofitClient.petService()
                .delete(idPet.toString())
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // isSuccessful means an HTTP 2xx status; any other status, such as 404,
                        // goes to erro with the response's status message.
                        if (response.isSuccessful) {
                            dataValues.sucesso(response.body())
                        } else {
                            dataValues.erro(response.message())
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Covers transport errors such as no connection; a Throwable without a
                        // message is reported as an empty string.
                        dataValues.erro(t.message ?: "")
                    }
                })
    }

    /**
     * Sends a PUT keyed by the pet's own idPet as a path string, after applying the same unit link
     * and active flag as salvar.
     */
    fun atualizar(pet: Pet,
                  preExecute: () -> Unit = { },
                  finished: () -> Unit = { },
                  success: (Pet) -> Unit = { },
                  failure: (String) -> Unit = { }) {
        pet.pessoaUnidade = pessoaUnidade
        pet.ativo = true
        retrofitClient
                .petService()
                .put(pet.idPet.toString(), pet).enqueue(callback(
                        preExecute = { preExecute() },
                        finished = { finished() },
                        response = { success(it!!.body()!!) },
                        failure = { defaultFailure(it, failure) }
                ))
    }

    fun get(preExecute: () -> Unit = { },
            finished: () -> Unit = { },
            success: (List<Pet>) -> Unit = { },
            failure: (String) -> Unit = { }) {
        // Asks for the pets of the cached unit, keyed by its idPessoaUnidade converted to a
        // string.
        retrofitClient
                .petService()
                .get(pessoaUnidade.idPessoaUnidade.toString())
                .enqueue(callback(
                        preExecute = { preExecute() },
                        finished = { finished() },
                        response = { defaultResponse(it, success) },
                        failure = { defaultFailure(it, failure) }
                ))
    }

    /**
     * Fetches one pet by id; the response is handed to defaultResponse together with success.
     */
    fun getPet(petId: Int,
               preExecute: () -> Unit = { },
               finished: () -> Unit = { },
               success: (Pet) -> Unit = { },
               failure: (String) -> Unit = { }) {
        retrofitClient
                .petService()
                .getById(petId.toString())
                .enqueue(callback(
                        preExecute = { preExecute() },
                        finished = { finished() },
                        response = { defaultResponse(it, success) },
                        failure = { defaultFailure(it, failure) }
                ))
    }

}
