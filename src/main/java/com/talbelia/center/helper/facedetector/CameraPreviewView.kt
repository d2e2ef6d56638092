package com.talbelia.center.helper.facedetector

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.content.ContextCompat

/**
 * A SurfaceView that shows a CameraX Preview: a surface request is answered as soon as the view's
 * surface exists, sized to the resolution the camera asked for.
 */
class CameraPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    private var pedido: SurfaceRequest? = null
    private var surfacePronta = false

    init {
        holder.addCallback(this)
    }

    val surfaceProvider = Preview.SurfaceProvider { request ->
        // A newer request replaces one still waiting for the surface.
        pedido?.willNotProvideSurface()
        pedido = request
        holder.setFixedSize(request.resolution.width, request.resolution.height)
        entregarSurface()
    }

    private fun entregarSurface() {
        val request = pedido ?: return
        if (!surfacePronta) return
        pedido = null
        request.provideSurface(holder.surface, ContextCompat.getMainExecutor(context)) { }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfacePronta = true
        entregarSurface()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfacePronta = false
    }
}
