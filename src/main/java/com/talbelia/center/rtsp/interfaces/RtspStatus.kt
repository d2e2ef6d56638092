package com.talbelia.center.rtsp.interfaces

/**
 * How RTSPControl tells the call screen whether the intercom's stream could be opened.
 */
interface RtspStatus {
    fun setupOk()
    fun setupFalha()
}
