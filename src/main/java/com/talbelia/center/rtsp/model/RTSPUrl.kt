package com.talbelia.center.rtsp.model

/**
 * The stream address a call is made through.
 */
class RTSPUrl(val url: String)
