package com.talbelia.center.qrcode

import android.hardware.Camera

/**
 * Holds the one camera the QR code scanner opens, so a screen can release it for the others.
 */
@Suppress("DEPRECATION")
object CameraUtils {

    private var camera: Camera? = null

    /** Id of the camera last opened, for its orientation. */
    var idCamera: Int = 0
        private set

    /**
     * The camera the scanner holds, or null when none is open.
     */
    @JvmStatic
    fun getCameraInstance(): Camera? = camera

    /**
     * Opens the first back camera (the first camera when there is none) in place of any camera
     * held; null when it cannot be opened, e.g. because another app holds it.
     */
    fun abrirCamera(): Camera? {
        liberarCamera()
        idCamera = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
            Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        } ?: 0
        camera = try {
            Camera.open(idCamera)
        } catch (e: RuntimeException) {
            null
        }
        return camera
    }

    fun liberarCamera() {
        camera?.release()
        camera = null
    }
}
