package com.talbelia.center.rtsp.network

import com.talbelia.center.rtsp.model.RTSPUrls
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface RTSPService {

    /**
     * url is the intercom's full address, e.g. http://host:port/?request=video.
     */
    @GET
    fun getUrls(@Url url: String): Call<RTSPUrls>
}
