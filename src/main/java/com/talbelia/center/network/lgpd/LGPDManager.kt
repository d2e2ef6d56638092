/*
 * Saves and reads LGPD acceptances through one RetrofitClient per manager. salvar posts a newly
 * built LGPDAceite, getList fetches a paged Content through a Base64 filter, and get loads one
 * acceptance by id. All three are asynchronous and report through the shared callback helper, with
 * lambdas that default to no-ops.
 */
package com.talbelia.center.network.lgpd

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Content
import com.talbelia.center.model.LGPDAceite
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class LGPDManager {

    private val retrofit = RetrofitClient()

    fun salvar(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (LGPDAceite) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The object sent is freshly constructed with no caller input, so only what its
        // constructor sets is saved.
        val lgpdAceite = LGPDAceite()
        val execute = retrofit.lgpdService().save(lgpdAceite)
        // Unlike getList and get, success here reads the body directly with !! instead of going
        // through defaultResponse, so it expects a non-null body.
        val callback = callback(
            { preExecute() },
            { finished() },
            { success(it!!.body()!!) },
            { defaultFailure(it, failure) }
        )
        execute.enqueue(callback)
    }

    fun getList(
        page: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (Content) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The page, "id" and false are encoded together into the Base64 filter string given to the
        // service's getList.
        val apiFilterBase64 = NetworkUtils.getApiFilterBase64(page, "id", false)
        retrofit.lgpdService().getList(apiFilterBase64).enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { defaultFailure(it, failure) }
            )
        )
    }

    fun get(
        idLGPD: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (LGPDAceite) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The id is sent as text, so idLGPD 7 goes to the service as "7".
        val execute = retrofit.lgpdService().get(idLGPD.toString())
        val callback = callback(
            { preExecute() },
            { finished() },
            { defaultResponse(it, success) },
            { defaultFailure(it, failure) }
        )
        execute.enqueue(callback)
    }
}
