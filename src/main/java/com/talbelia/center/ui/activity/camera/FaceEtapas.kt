package com.talbelia.center.ui.activity.camera

/**
 * The steps of the face registration flow, in the order they are shown.
 */
enum class FaceEtapas {
    INTRO,
    CAPTURAR,
    FINALIZAR,
    FINAL
}
