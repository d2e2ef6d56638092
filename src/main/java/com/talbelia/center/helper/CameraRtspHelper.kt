/*
 * Keeps one shared RTSP session on a single RtspSurfaceView and loads camera snapshots through a
 * connection-test governor. Either execute overload stores the views, camera and callbacks in the
 * object's fields. start then shows the loader, stops the current video and schedules the
 * connection on the main looper after a delay. The status listener reports back through onSucess
 * or onError and hides the loader, which also clears the isLoading gate that blocks overlapping
 * starts. Because all this state is shared across the process, each call replaces whatever the
 * previous caller stored.
 */
package com.talbelia.center.helper

import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.alexvas.rtsp.widget.RtspStatusListener
import com.alexvas.rtsp.widget.RtspSurfaceView
import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraScond
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.network.camera.CameraManager
import com.talbelia.center.network.camera.CftvConnectionTestGovernor

object CameraRtspHelper {

    private const val TIME_STOP_DELAY = 2000L
    private var video: RtspSurfaceView? = null
    private var progressBar: ProgressBar? = null
    private var relativeLayout: RelativeLayout? = null
    /**
     * Reset only by stopAll(true); start calls stopAll without it, so after the first connection
     * every later one takes the delayed path in the listener.
     */
    private var isFirst = true
    private var onError: () -> Unit = {}
    private var onSucess: () -> Unit = {}
    private var camera: CameraScond? = null
    private var isLoading = false
    // Debounce de start: com supersede=true, um postDelayed pendente é
    // cancelado antes de agendar o novo.
    private var pendingStart: Pair<Handler, Runnable>? = null

    /**
     * Registered on the view only when the delayed start runs, so its callbacks use whatever
     * video, layout and callbacks are stored at that moment.
     */
    private val rtspStatusListener = object : RtspStatusListener {
        override fun onRtspStatusConnected() {
            onSucess()
            // Only the first connection since isFirst was set hides the loader at once; later
            // connections hide it after 2500 ms on the main looper.
            if (isFirst) {
                loading(true)
                isFirst = false
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    loading(true)
                }, 2500)
            }
        }

        override fun onRtspStatusDisconnected() {}
        override fun onRtspStatusFailedUnauthorized() {
            onError()
            loading(true)
        }

        override fun onRtspStatusFailed(message: String?) {
            onError()
            loading(true)
        }

        override fun onRtspStatusConnecting() {
            video?.visibility = View.VISIBLE
            video?.isEnabled = false
            loading()
        }

        override fun onRtspFirstFrameRendered() {}
    }

    fun execute(video: RtspSurfaceView, relativeLayout: RelativeLayout?, progressBar: ProgressBar, camera: CameraScond) {
        this.init(video, relativeLayout, progressBar, camera)
        start()
    }

    /**
     * @param supersede cancela o início pendente em vez de ser bloqueado pelo carregamento em curso.
     */
    fun execute(
        video: RtspSurfaceView,
        camera: CameraScond,
        progressBar: ProgressBar? = null,
        onError: () -> Unit = {},
        onSuccess: () -> Unit = {},
        supersede: Boolean = false
    ) {
        // This overload leaves relativeLayout untouched, so a layout stored earlier by the other
        // overload stays in use.
        this.progressBar = progressBar
        this.onError = onError
        this.onSucess = onSuccess
        this.camera = camera
        this.progressBar?.indeterminateDrawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        this.video = video
        this.start(supersede)
    }

    private fun init(
        rtspSurfaceView: RtspSurfaceView,
        relativeLayout: RelativeLayout?,
        progressBar: ProgressBar?,
        camera: CameraScond
    ) {
        this.video = rtspSurfaceView
        this.relativeLayout = relativeLayout
        this.progressBar = progressBar
        this.camera = camera
    }

    private fun start(supersede: Boolean = false) {
        // Example: a second call within the 2000 ms delay returns here while isLoading is true.
        // With supersede set, the pending runnable is cancelled instead and a fresh 2000 ms delay
        // begins.
        if (isLoading && !supersede) return
        // Troca rápida: cancela o start agendado anteriormente.
        if (supersede) {
            pendingStart?.let { (handler, runnable) ->
                handler.removeCallbacks(runnable)
            }
        }
        loading()
        this.stopAll()
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            // Cleared first so that a later supersede does not try to remove a runnable that has
            // already run.
            pendingStart = null
            video?.apply {
                setStatusListener(rtspStatusListener)
                // Login and password come from the stored camera, and a null url is passed to
                // Uri.parse as an empty string.
                init(
                    Uri.parse(camera?.url.orEmpty()),
                    camera?.login,
                    camera?.senha,
                    ""
                )
                start(
                    /*withVideo*/ true,
                    /*withAudio*/ false
                )
            }
        }
        pendingStart = handler to runnable
        handler.postDelayed(runnable, TIME_STOP_DELAY)
    }

    fun stopAll(video: RtspSurfaceView) {
        video.stop()
    }

    fun stop(video: RtspSurfaceView) {
        video.stop()
    }

    fun getUrlPrincipal(camera: Camera?): String {
        // hostRtsp is used as a format string filled with codigo; a null anywhere along the chain
        // yields an empty string.
        return camera?.configCameras?.hostRtsp?.format(camera.codigo) ?: ""
    }

    fun setImagemSnap(camera: Camera?, imageView: ImageView, listener: (Boolean, Boolean) -> Unit) {
        testConexao(camera, imageView, listener, CftvConnectionTestGovernor::test)
    }

    /**
     * Snapshot que força nova tentativa através do governor.
     */
    fun forceRetrySnap(camera: Camera?, imageView: ImageView, listener: (Boolean, Boolean) -> Unit) {
        testConexao(camera, imageView, listener, CftvConnectionTestGovernor::forceRetry)
    }

    private fun testConexao(
        camera: Camera?,
        cam: ImageView,
        listener: (Boolean, Boolean) -> Unit,
        governorCall: (
            Int,
            String,
            ((ChaveVirtual) -> Unit, () -> Unit) -> Unit,
            (ChaveVirtual?, Boolean) -> Unit
        ) -> Unit
    ) {
        val tag = camera?.codigo
        // Precondition: camera, its configCameras.id and its codigo must be non-null, or the !!
        // assertions throw NullPointerException before the governor is called.
        val idConfig = camera?.configCameras?.id!!
        val codigo = camera.codigo!!
        governorCall(
            idConfig, codigo,
            { onSuccess, onFailure ->
                CameraManager().getBase64(idConfig, codigo, null, null, onSuccess) { onFailure() }
            },
            { mensagem, processada ->
                if (cam.tag == tag) {
                    if (mensagem != null) {
                        cam.setImageBitmap(ImageHelper.base64ToBitmap(mensagem.mensagem!!))
                        listener(true, false) // sucesso
                    } else {
                        // On failure, the governor's processada flag is passed on as the
                        // listener's second argument.
                        listener(false, processada)
                    }
                }
            }
        )
    }

    private fun stopAll(isCameraActivity: Boolean = false) {
        this.video?.stop()
        if (isCameraActivity) {
            isFirst = true
        }
    }

    private fun loading(isGone: Boolean = false) {
        this.relativeLayout?.visibility = if (isGone) View.VISIBLE else View.GONE
        this.progressBar?.let { it.visibility = if (isGone) View.GONE else View.VISIBLE }
        // isLoading follows the progress state, so start stays blocked from the moment loading is
        // shown until a status callback hides it.
        this.isLoading = !isGone
    }
}
