package com.talbelia.center.helper.facedetector

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy

object BitmapUtils {

    /**
     * The analyzer frame as an upright bitmap of width x height, or null when the frame cannot be
     * converted. The proxy is left open.
     */
    fun bitmapToImageProxy(imageProxy: ImageProxy, width: Int, height: Int): Bitmap? {
        return try {
            val frame = imageProxy.toBitmap()
            val matrix = Matrix().apply {
                postRotate(imageProxy.imageInfo.rotationDegrees.toFloat())
            }
            val upright = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
            getBitmmap(upright, width, height)
        } catch (e: Exception) {
            null
        }
    }

    fun getBitmmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)
}
