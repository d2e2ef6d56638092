/*
 * Three constants whose values() order is KEY, QRCODE, then ANDROID_AUTO.
 */
package com.talbelia.center.enums

enum class TipoAcionamento {
    KEY, QRCODE, ANDROID_AUTO
}
