package com.talbelia.center.rtsp.model

/**
 * The stream addresses the intercom answers with: one for calls from outside its network and one
 * for calls from inside it.
 */
class RTSPUrls(
    var externa: String? = null,
    var interna: String? = null
)
