package com.talbelia.center.rtsp

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.talbelia.center.rtsp.enums.RTSPTypeUrl
import com.talbelia.center.rtsp.model.RTSPUrl
import com.talbelia.center.rtsp.model.RTSPUrls

object RTSPHelper {

    /**
     * An RTSP call needs the microphone and the location (the same pair the call screen asks for
     * when one is missing).
     */
    fun checkPermissionLocation(context: Context): Boolean =
        listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * The address of the given type, with the rtsp:// scheme when the intercom sent none. A missing
     * address gives an empty url, which RTSPControl reports as a failure.
     */
    fun ajustarUrls(urls: RTSPUrls, tipo: RTSPTypeUrl): RTSPUrl {
        val url = (if (tipo == RTSPTypeUrl.EXTERNA) urls.externa else urls.interna).orEmpty().trim()
        return RTSPUrl(if (url.isEmpty() || url.contains("://")) url else "rtsp://$url")
    }
}
