/*
 * Retrofit multipart uploads for notices, tickets (chamados) and documents. Each call posts to the
 * upload path of the owning id and answers a raw ResponseBody.
 */
package com.talbelia.center.network.upload

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Each upload sends every file as a multipart part of one request against the owning object.
 */
interface UploadService {

    @Multipart
    @POST("recados/upload/{idRecado}")
    fun uploadRecado(@Part files: List<MultipartBody.Part>, @Path("idRecado") idRecado: String): Call<ResponseBody>

    @Multipart
    @POST("chamados/upload/{idChamado}")
    fun uploadChamado(@Part files: List<MultipartBody.Part>, @Path("idChamado") idChamado: String): Call<ResponseBody>

    @Multipart
    @POST("documentos/upload/{idDocumento}")
    fun uploadDocumentos(@Part files: List<MultipartBody.Part>, @Path("idDocumento") idDocumento: String): Call<ResponseBody>
}
