package com.talbelia.center.rtsp.enums

/**
 * Which address of the intercom a call goes through: the external one (from outside the
 * condominium's network) or the internal one.
 */
enum class RTSPTypeUrl {
    EXTERNA,
    INTERNA
}
