package com.talbelia.center.helper.facedetector

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection

/**
 * Runs ML Kit face detection on the analyzer frames and reports whether exactly one face is in
 * view. Between stop and onResume frames are dropped without detection.
 */
class FaceDetectorProcessor {

    private val detector = FaceDetection.getClient()

    @Volatile
    private var ativo = true

    fun onResume() {
        ativo = true
    }

    fun stop() {
        ativo = false
    }

    /**
     * bitmap is the frame already upright. The proxy is closed once detection ends, so the
     * analyzer can deliver the next frame; a failed detection counts as no face.
     */
    fun processImage(imageProxy: ImageProxy, bitmap: Bitmap, listener: (Boolean) -> Unit) {
        if (!ativo) {
            imageProxy.close()
            return
        }
        detector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { faces -> listener(faces.size == 1) }
            .addOnFailureListener { listener(false) }
            .addOnCompleteListener { imageProxy.close() }
    }
}
