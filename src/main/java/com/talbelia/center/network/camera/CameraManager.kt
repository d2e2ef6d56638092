/*
 * Issues the camera-related HTTP calls asynchronously: each public method builds a request,
 * enqueues it through Retrofit and reports back only through callbacks, never through a return
 * value. CameraService instances come from three places: the shared RetrofitClient, the
 * RetrofitClientCameraTest client, and throwaway Retrofit instances built per call, either for the
 * fixed host in urlCameraBenuvem or for the server address stored in a camera's own configuration.
 * tokenBenuvem logs in against the fixed host, and the form-based cameraBenuvem takes a token
 * string from its caller for the same host.
 */
package com.talbelia.center.network.camera

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.ResponseRetrofit
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraBenuvem
import com.talbelia.center.model.CameraSigmaIM
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.model.LoginResponse
import com.talbelia.center.model.UserLogin
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.RetrofitClientCameraTest
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CameraManager {
    /**
     * Shared client used by getConfigCameras and the id-based cameraBenuvem; it is also used to
     * parse error bodies and is handed out by getRetrofit.
     */
    private val retrofit = RetrofitClient()
    /**
     * Used only by getBase64.
     */
    private val retrofitCameraTest = RetrofitClientCameraTest()
    /**
     * Base address for tokenBenuvem and the form-based cameraBenuvem; it ends in a slash, which
     * Retrofit requires of a base URL.
     */
    private val urlCameraBenuvem: String  = "https://app.benuvem.com.br/"

    /**
     * A response with no body, such as one with an error status, is not treated as success:
     * parseError turns it into the error given to retornoServidor, while network or conversion
     * failures go through onFailureErro.
     */
    fun getConfigCameras(retornoServidor: RetornoServidor<List<ConfigCameras>>) {
        val retrofitObj: CameraService = retrofit.cameraService()
        retrofitObj.getConfigCameras().enqueue(object : Callback<List<ConfigCameras>> {
            override fun onResponse(call: Call<List<ConfigCameras>>, response: Response<List<ConfigCameras>>) {
                val configCameras = response.body()
                if (configCameras != null) {
                    retornoServidor.sucesso(configCameras)
                } else {
                    retornoServidor.error(NetworkUtils.parseError(retrofit.retrofit, response))
                }
            }

            override fun onFailure(call: Call<List<ConfigCameras>>, t: Throwable) {
                retornoServidor.error(NetworkUtils.onFailureErro(t))
            }
        })
    }

    /**
     * preExecute and finished are nullable, and the safe-call invoke skips them when null, so
     * callers may pass null to opt out of either hook.
     */
    fun getBase64(
        cftvId: Int,
        codigoCamera: String,
        preExecute: (() -> Unit)? = {},
        finished: (() -> Unit)? = {},
        success: (ChaveVirtual) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofitCameraTest.cameraService().getBase64(cftvId.toString(), codigoCamera).enqueue(callback(
            preExecute = { preExecute?.invoke() },
            finished = { finished?.invoke() },
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }

    fun tokenBenuvem(
        userLogin: UserLogin,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (LoginResponse) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Email and password are URL-encoded as UTF-8 so that characters such as & or = cannot
        // split the form fields; a password "a&b" is sent as "a%26b".
        val body = String.format(
            "email=%s&password=%s",
            URLEncoder.encode(userLogin.email, "UTF-8"),
            URLEncoder.encode(userLogin.senha, "UTF-8")
        )
            .toRequestBody("application/x-www-form-urlencoded".toMediaType())
        // Builds a fresh Retrofit instance for the fixed host on every call.
        retrofitBenuvem().tokenBenuvem(body).enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }

    /**
     * isSnapshot true posts to the get-snapshot endpoint and false to get-stream-images; both
     * receive the same form body and "Bearer " followed by the token.
     */
    fun cameraBenuvem(camera: Camera, token: String,
                      isSnapshot:Boolean=false,
                      preExecute: () -> Unit = {},
                      finished: () -> Unit = {},
                      success: (CameraBenuvem) -> Unit = {},
                      failure: (String) -> Unit = {}
    ) {
        // Without configCameras the method returns before anything is enqueued, so no callback
        // runs, not even preExecute or finished.
        val configCameras = camera.configCameras ?: return
        // The values are inserted with %s, so each appears as its string form and a null appears
        // as the text "null".
        val body = String.format(
            "client_code=%s&partition=%s&company_code=%s&channel=%s",
            configCameras.codCliente,
            configCameras.particao,
            configCameras.codEmpresa,
            camera.canal
        ).toRequestBody("application/x-www-form-urlencoded".toMediaType())

        (if (!isSnapshot)
            retrofitBenuvem().cameraBenuvem("Bearer $token",body)
        else
            retrofitBenuvem().cameraSnapshotBenuvem("Bearer $token",body)
        )
        .enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }

    /**
     * Overload that asks the shared backend rather than the fixed host, sending the camera id as a
     * path segment.
     */
    fun cameraBenuvem(
        cameraId: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (CameraBenuvem) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        retrofit.cameraService().cameraBenuvem(cameraId.toString()).enqueue(callback(
            preExecute = { preExecute() },
            finished = { finished() },
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }


    fun cameraSigmaIM(
        camera: Camera?,
        responseRetrofit: ResponseRetrofit<CameraSigmaIM>
    ) {
        // The base URL comes from the camera's configured servidor, so each call may target a
        // different server.
        val retrofitCameraService = retrofitCameraService(camera?.configCameras?.servidor)
        // camera and its codigo must be non-null; otherwise !! throws a NullPointerException
        // before any request is enqueued.
        val cameraSigmaIM = retrofitCameraService.cameraSigmaIM(
            camera?.codigo!!,
            "Bearer " + camera.configCameras?.senha
        )
        cameraSigmaIM.enqueue(callback(responseRetrofit))
    }

    private fun retrofitBenuvem(): CameraService = retrofitCameraService(urlCameraBenuvem)

    /**
     * Nothing is cached: each call builds a new Retrofit with a Gson converter.
     */
    private fun retrofitCameraService(url: String?): CameraService {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CameraService::class.java)
    }

    /**
     * Returns the same shared client instance used internally.
     */
    fun getRetrofit(): RetrofitClient = retrofit
}
