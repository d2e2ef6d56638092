/*
 * Uploads multipart file parts to one of three upload endpoints, picked by the attachment type,
 * and reports the result through caller-supplied callbacks. enviarFiles gets the call from getCall
 * and enqueues it, so it runs asynchronously. Responses go through the shared defaultResponse
 * helper and errors through defaultFailure.
 */
package com.talbelia.center.network.upload

import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call

class UploadManger {

    private val retrofit = RetrofitClient()

    fun enviarFiles(
        files: List<MultipartBody.Part>,
        idObject: Int,
        tipoAnexo: TipoAnexo,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ResponseBody) -> Unit = {},
        failure: (String) -> Unit = {},
    ) {
        val call = getCall(files, idObject, tipoAnexo)

        call.enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }

    private fun getCall(
        files: List<MultipartBody.Part>,
        idObject: Int,
        tipoAnexo: TipoAnexo
    ): Call<ResponseBody> = when (tipoAnexo) {
        // This when is an expression with no else branch. A new TipoAnexo constant therefore stops
        // compilation until it gets its own branch here. Every branch passes idObject as a string.
        TipoAnexo.RECADO -> retrofit.uploadService().uploadRecado(files, idObject.toString())
        TipoAnexo.CHAMADO -> retrofit.uploadService().uploadChamado(files, idObject.toString())
        TipoAnexo.DOCUMENTOS -> retrofit.uploadService().uploadDocumentos(files, idObject.toString())
    }
}
