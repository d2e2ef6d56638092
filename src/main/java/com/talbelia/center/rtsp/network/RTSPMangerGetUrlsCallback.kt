/*
 * Turns the Retrofit result of an RTSP URL request into success or error calls on a
 * RetornoServidor, reducing failures to message strings.
 */
package com.talbelia.center.rtsp.network

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.rtsp.model.RTSPUrls
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RTSPMangerGetUrlsCallback(
    private val retornoServidor: RetornoServidor<RTSPUrls>,
    private val manger: RTSPManger
) : Callback<RTSPUrls> {

    override fun onFailure(call: Call<RTSPUrls>, t: Throwable) {
        // A failure whose message contains this text, in any letter case, is reported as the fixed
        // code TIME_OUT_RTSP rather than the generic mapped message.
        if (t.message?.lowercase(Locale.ROOT)?.contains("failed to connect") == true) {
            retornoServidor.error("TIME_OUT_RTSP")
            return
        }

        retornoServidor.error(NetworkUtils.onFailureErro(t))
    }

    override fun onResponse(call: Call<RTSPUrls>, response: Response<RTSPUrls>) {
        response.body()?.let {
            retornoServidor.sucesso(it)
            return
        }

        // Reached for any response without a body, including non-2xx responses.
        retornoServidor.error(NetworkUtils.parseError(manger.retrofit.retrofit, response))
    }
}
