package com.talbelia.center.rtsp.network

import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.rtsp.model.RTSPUrls

/**
 * Asks the intercom at url ("host:port/?request=video", with or without http://) for its stream
 * addresses.
 */
class RTSPManger(url: String, usuario: String, senha: String) {

    private val endereco = if (url.contains("://")) url else "http://$url"

    val retrofit = RTSPRetrofitClient(endereco, usuario, senha)

    fun getURls(retornoServidor: RetornoServidor<RTSPUrls>) {
        retrofit.rtspService().getUrls(endereco).enqueue(RTSPMangerGetUrlsCallback(retornoServidor, this))
    }
}
