/*
 * A FrameLayout stacks a SurfaceView for the camera preview under a Moldura overlay that shades
 * everything but a centred square. startCamera takes the camera from CameraUtils, and the preview
 * starts once the surface is ready. Each frame comes through a one-shot callback, is decoded on a
 * single background thread, and the result is posted to the main thread. A miss requests the next
 * frame, and a hit clears lendo and goes to resultHandler. stopCamera shuts down the decode
 * executor, and startCamera creates a new one.
 */
package com.talbelia.center.qrcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.min

/**
 * Camera preview that reads QR codes with zxing. Frames are decoded one at a time; after a code
 * is found no frame is read until resumeCameraPreview or startCamera.
 */
@Suppress("DEPRECATION")
class ZXingScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * handleResult is called on the main thread with the decoded code.
     */
    interface ResultHandler {
        fun handleResult(result: Result?)
    }

    private val surfaceView = SurfaceView(context)
    private val moldura = Moldura(context)
    /**
     * This is the same instance CameraUtils holds; the view releases it through CameraUtils.
     */
    private var camera: Camera? = null
    private var resultHandler: ResultHandler? = null
    /**
     * surfaceChanged sets this and surfaceDestroyed clears it; the preview starts only while it is
     * true.
     */
    private var surfacePronta = false
    /**
     * This is true only while frames should be decoded. It is checked again on the main thread
     * before a result is delivered, so a stop during a decode drops that result.
     */
    private var lendo = false
    /**
     * This mirrors the last torch state the camera accepted. stopCamera resets it, because the
     * camera that held the torch is released.
     */
    private var flash = false
    /**
     * A single thread means decodes never overlap, so the shared reader is used by one thread at a
     * time.
     */
    private var decodificador: ExecutorService? = null
    /**
     * Decode results are posted back here, to the thread where lendo and the camera are handled.
     */
    private val principal = Handler(Looper.getMainLooper())
    /**
     * The reading square in view pixels, set in onSizeChanged and empty until then.
     */
    private val quadro = Rect()
    /**
     * Only QR codes are tried, so frames are not checked against other barcode formats.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    /**
     * The overlay is added second, so it draws above the preview.
     */
    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(moldura, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
    }

    fun setResultHandler(handler: ResultHandler?) {
        resultHandler = handler
    }

    fun startCamera() {
        // An open camera is reused; abrirCamera would release and reopen the one CameraUtils
        // holds.
        if (camera == null) camera = CameraUtils.abrirCamera()
        // isShutdown != false is also true for a null executor, so both the first start and any
        // start after stopCamera get a fresh thread.
        if (decodificador?.isShutdown != false) decodificador = Executors.newSingleThreadExecutor()
        // This does nothing until the surface exists; surfaceChanged starts the preview then.
        iniciarPreview()
    }

    fun stopCamera() {
        // This clears lendo and the frame callback first, so a decode still running delivers
        // nothing.
        stopCameraPreview()
        if (camera != null) {
            CameraUtils.liberarCamera()
            camera = null
        }
        flash = false
        // shutdown lets a running decode finish, but its posted result is dropped because lendo is
        // already false.
        decodificador?.shutdown()
    }

    /**
     * Freezes the preview and stops reading frames; the camera stays open.
     */
    fun stopCameraPreview() {
        lendo = false
        // onPreviewFrame also checks lendo, in case a frame is already on its way.
        camera?.setOneShotPreviewCallback(null)
        camera?.stopPreview()
    }

    fun resumeCameraPreview(handler: ResultHandler?) {
        // The handler is set before the restart, because a result can arrive as soon as the
        // preview runs.
        resultHandler = handler
        iniciarPreview()
    }

    fun getFlash(): Boolean = flash

    /**
     * Turns the torch on or off; does nothing without an open camera or a torch.
     */
    fun setFlash(ligado: Boolean) {
        val camera = camera ?: return
        // The parameters are read, changed and written back as a whole; nothing takes effect until
        // the setter runs.
        val parametros = camera.parameters
        val modo = if (ligado) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        // A null mode list (no flash at all) and an unsupported mode both leave the torch and the
        // flash flag unchanged.
        if (parametros.supportedFlashModes?.contains(modo) != true) return
        parametros.flashMode = modo
        camera.parameters = parametros
        // The flag changes only after the camera has taken the new parameters.
        flash = ligado
    }

    /**
     * Height of the shaded band above the reading square, 0 until the view is laid out.
     */
    fun getHeightTop(): Int = quadro.top

    private fun iniciarPreview() {
        val camera = camera ?: return
        // Without a surface the preview starts from surfaceChanged.
        if (!surfacePronta) return
        try {
            // A failure at any of these steps leaves lendo false, so no frame is read from a
            // half-started preview.
            camera.setPreviewDisplay(surfaceView.holder)
            // The orientation is fixed from the display rotation at this moment, before the
            // preview starts.
            camera.setDisplayOrientation(orientacao())
            camera.startPreview()
            // lendo is set before the callback is armed, so the first frame is not ignored.
            lendo = true
            // One-shot: a single frame is delivered, and the next is requested only after that
            // frame's decode misses.
            camera.setOneShotPreviewCallback(this)
        } catch (e: IOException) {
            lendo = false
        } catch (e: RuntimeException) {
            lendo = false
        }
    }

    /**
     * Gives the degrees that turn the preview to match the screen. For example, a back camera with
     * sensor orientation 90 gives (90 - 0 + 360) % 360 = 90 at rotation 0, and (90 - 90 + 360) %
     * 360 = 0 at rotation 90.
     */
    private fun orientacao(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(CameraUtils.idCamera, info)
        // display is null while the view is detached, and rotation 0 is assumed then.
        val graus = when (display?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // A front camera is mirrored, so its angle is counted the other way. Sensor 270 at
        // rotation 0 gives (360 - 270) % 360 = 90, and at rotation 90 it gives (360 - 0) % 360 =
        // 0.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + graus) % 360) % 360
        } else {
            (info.orientation - graus + 360) % 360
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        if (data == null || !lendo) return
        // The size is read before the hand-off, so the decode thread never touches the camera.
        val tamanho = camera.parameters.previewSize
        val executor = decodificador ?: return
        // A shut-down executor would throw on execute, so a late frame after stopCamera is dropped
        // here.
        if (executor.isShutdown) return
        executor.execute {
            val resultado = decodificar(data, tamanho.width, tamanho.height)
            principal.post {
                // A stop, or an earlier result, while this frame was decoding makes the result
                // stale, so it is dropped without asking for another frame.
                if (!lendo) return@post
                if (resultado != null) {
                    // lendo is cleared before the handler runs, so nothing more is read until the
                    // handler resumes the preview.
                    lendo = false
                    resultHandler?.handleResult(resultado)
                } else {
                    // this.camera is the view's field and is null after stopCamera, so no frame is
                    // requested then.
                    this.camera?.setOneShotPreviewCallback(this)
                }
            }
        }
    }

    private fun decodificar(data: ByteArray, largura: Int, altura: Int): Result? {
        // The whole frame is decoded, not only the drawn square; just the first width*height
        // luminance bytes of the buffer are used.
        val fonte = PlanarYUVLuminanceSource(data, largura, altura, 0, 0, largura, altura, false)
        return try {
            // decodeWithState keeps the QR-only hints set at construction instead of setting them
            // again on each call.
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(fonte)))
        } catch (e: ReaderException) {
            // No code found, or a damaged one, gives null, which makes the caller ask for another
            // frame.
            null
        } finally {
            // This runs on every outcome, so state from one frame never carries into the next.
            reader.reset()
        }
    }

    /**
     * The size is not final yet, so the preview waits for surfaceChanged.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfacePronta = true
        iniciarPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfacePronta = false
        // Only the preview stops; the camera stays open and starts again on the next
        // surfaceChanged.
        stopCameraPreview()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The reading square takes 60% of the shorter side, centred.
        val lado = (min(w, h) * 0.6f).toInt()
        val esquerda = (w - lado) / 2
        val topo = (h - lado) / 2
        quadro.set(esquerda, topo, esquerda + lado, topo + lado)
        // Only the overlay needs redrawing, because Moldura.onDraw reads quadro.
        moldura.invalidate()
    }

    /** Shades the preview outside the reading square and outlines it. */
    private inner class Moldura(context: Context) : View(context) {
        /**
         * Black at alpha 120 of 255, so the preview stays visible under the shade.
         */
        private val sombra = Paint().apply { color = Color.argb(120, 0, 0, 0) }
        private val borda = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }

        /**
         * Four bands cover everything outside quadro: full width above and below, then left and
         * right strips between top and bottom, so no area is shaded twice.
         */
        override fun onDraw(canvas: Canvas) {
            // Nothing is drawn until onSizeChanged has set the square.
            if (quadro.isEmpty) return
            val w = width.toFloat()
            val h = height.toFloat()
            canvas.drawRect(0f, 0f, w, quadro.top.toFloat(), sombra)
            canvas.drawRect(0f, quadro.bottom.toFloat(), w, h, sombra)
            canvas.drawRect(0f, quadro.top.toFloat(), quadro.left.toFloat(), quadro.bottom.toFloat(), sombra)
            canvas.drawRect(quadro.right.toFloat(), quadro.top.toFloat(), w, quadro.bottom.toFloat(), sombra)
            // The stroke is centred on the square's edge, so half of its 6 px width falls over the
            // shaded bands.
            canvas.drawRect(quadro, borda)
        }
    }
}
