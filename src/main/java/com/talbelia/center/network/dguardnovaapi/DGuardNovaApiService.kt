/*
 * Declares the Retrofit endpoints of the DGuard Nova API: login, server listing, export creation,
 * export status polling and native video. Each method only builds a Call, which the caller
 * enqueues or executes. Authorization values are sent exactly as given, so the caller adds any
 * "Bearer " prefix.
 */
package com.talbelia.center.network.dguardnovaapi

import com.talbelia.center.model.dguardnovaapi.DGuardExportCreateResponse
import com.talbelia.center.model.dguardnovaapi.DGuardExportRequest
import com.talbelia.center.model.dguardnovaapi.DGuardExportStatusResponse
import com.talbelia.center.model.dguardnovaapi.LoginRequest
import com.talbelia.center.model.dguardnovaapi.LoginResponse
import com.talbelia.center.model.dguardnovaapi.Server
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL, which must
 * end with "/".
 */
interface DGuardNovaApiService {

    /**
     * Retrofit leaves out a header whose value is null, so passing null sends the login without an
     * Authorization header.
     */
    @POST("api/login")
    fun login(
        @Header("Authorization") apiToken: String?,
        @Body request: LoginRequest
    ): Call<LoginResponse>

    /**
     * The body is the Server.ListResponse wrapper, and the list is read from its servers field.
     */
    @GET("api/servers")
    fun getServers(
        @Header("Authorization") userToken: String
    ): Call<Server.ListResponse>

    /**
     * Solicita a geração de um arquivo exportado para o período informado.
     * Retorna o guid da exportação, usado para polling de status e para montar a URL do arquivo.
     */
    @POST("api/servers/{serverGuid}/cameras/{cameraId}/recordings/exports")
    fun createExport(
        @Header("Authorization") userToken: String,
        @Path("serverGuid") serverGuid: String,
        @Path("cameraId") cameraId: String,
        @Body request: DGuardExportRequest
    ): Call<DGuardExportCreateResponse>

    /**
     * Polling do status de geração da exportação.
     */
    @GET("api/servers/{serverGuid}/cameras/{cameraId}/recordings/exports/{exportGuid}")
    fun getExportStatus(
        @Header("Authorization") userToken: String,
        @Path("serverGuid") serverGuid: String,
        @Path("cameraId") cameraId: String,
        @Path("exportGuid") exportGuid: String
    ): Call<DGuardExportStatusResponse>

    /**
     * Call<Void> discards the response body, so only the status code and headers of this request
     * can be read.
     */
    @GET("api/servers/{serverGuid}/cameras/{cameraId}/native-video")
    fun getCameraStream(
        @Header("Authorization") userToken: String,
        @Path("serverGuid") serverGuid: String,
        @Path("cameraId") cameraId: String
    ): Call<Void>
}
