/*
 * Declares the Retrofit endpoints for camera connection tests, camera configuration lists, login,
 * and stream or snapshot retrieval. Relative paths resolve against whichever base URL the building
 * Retrofit instance was given, so one interface serves several hosts.
 */
package com.talbelia.center.network.camera

import com.talbelia.center.model.CameraBenuvem
import com.talbelia.center.model.CameraSigmaIM
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.model.LoginResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CameraService {

    //conexao cameras
    @GET("cftv/testeConexao/{cftvId}/{codigoCamera}")
    fun getBase64(
        @Path("cftvId") cftvId: String,
        @Path("codigoCamera") codigoCamera: String
    ): Call<ChaveVirtual>

    /**
     * The Authorization value is sent exactly as given, so the caller must include the "Bearer "
     * prefix.
     */
    @GET("partner/channels/{codigo}/url")
    fun cameraSigmaIM(
        @Path("codigo") codigo: String,
        @Header("Authorization") token: String
    ): Call<CameraSigmaIM>


    @GET("configcameras/allconfigcameras_cftv")
    fun getConfigCameras(): Call<List<ConfigCameras>>


    /**
     * The body arrives already form-encoded; Retrofit only forwards it together with its media
     * type.
     */
    @POST("api/v1/auth/login")
    fun tokenBenuvem(
        @Body body: RequestBody
    ): Call<LoginResponse>


    @POST("api/v1/cameras/get-snapshot")
    fun cameraSnapshotBenuvem(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Call<CameraBenuvem>

    @POST("api/v1/cameras/get-stream-images")
    fun cameraBenuvem(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Call<CameraBenuvem>

    /**
     * Kotlin keeps this apart from the POST cameraBenuvem by its parameter list, and Retrofit
     * reads each method's own annotations.
     */
    @GET("configcameras/camera_benuvem/{cameraId}")
    fun cameraBenuvem(
        @Path("cameraId") cameraId: String,
    ): Call<CameraBenuvem>

}
