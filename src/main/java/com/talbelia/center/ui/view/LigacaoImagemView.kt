package com.talbelia.center.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityLigacaoBinding
import com.talbelia.center.enums.SistemaVMS
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setLayoutMatchParent
import com.talbelia.center.extension.setLayoutParam
import com.talbelia.center.extension.setPadding
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.CameraBenuvemHelper
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.CameraRtspHelper
import com.talbelia.center.helper.CameraSigmaIMHelper
import com.talbelia.center.helper.Utils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraBenuvemDTO
import com.talbelia.center.model.CameraScond
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.model.Interfone
import com.talbelia.center.model.InterfoneCamera
import com.talbelia.center.network.camera.CameraManager
import com.talbelia.center.network.dguardnovaapi.DGuardNovaApiManager
import com.talbelia.center.viewModel.CamerasChamadaView

/**
 * Constructing the class starts loading a camera and wiring the camera selector right away. The
 * helper fields below keep whichever source is running, so close() can stop it.
 */
class LigacaoImagemView(private val context: Context, private val binding: ActivityLigacaoBinding, private val intercom: Interfone) {

    /**
     * Kept only so close() can shut the SigmaIM player down; it is replaced, not cleared, on the
     * next SigmaIM load.
     */
    private var sigmaIMHelper: CameraSigmaIMHelper? = null
    private var benuvemHelper: CameraBenuvemHelper? = null
    private var dguardManager: DGuardNovaApiManager? = null
    /**
     * setupSigmaIMCamera and setupBenuvemCamera take their camera from this field, not from a
     * parameter, so it must be set before either is called.
     */
    private var selectedCamera: InterfoneCamera? = null

    /**
     * loadImage runs first, so the primary camera (cameraVMS1) starts before the dual-camera
     * selector appears and can replace it.
     */
    init {
        loadImage()
        setupDualCamera()
    }

    /**
     * The VMS name decides which helper plays the camera, and the match is exact and
     * case-sensitive. A null camera falls into the else branch, has no URL and returns with the
     * progress bar still showing.
     */
    private fun loadImage(camera: InterfoneCamera? = intercom.cameraVMS1) {
        // BlendModeColorFilter only exists from API 29 (Q), so older devices tint the spinner
        // white through the PorterDuff overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            binding.progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
        binding.progressBar.visibility = ProgressBar.VISIBLE
        when (camera?.vms) {
            "SIGMAIM" -> {
                selectedCamera = camera
                setupSigmaIMCamera()
                return
            }
            "DGUARD_NOVA_API" -> {
                selectedCamera = camera
                setupDGuardNovaApiCamera(camera ?: return)
                return
            }
            "BENUVEM" -> {
                // As in the other VMS branches, selectedCamera is set here and its id is used.
                selectedCamera = camera
                setupBenuvemCamera()
                return
            }
            else -> {
                val url = camera?.camera ?: return
                when {
                    url.contains("GetJPEGStream") -> {
                        binding.cameraLigacaoWebView.setVisible()
                        // The web view shows its own stream, so the spinner is hidden at once
                        // rather than on a load callback.
                        binding.progressBar.visibility = ProgressBar.GONE
                        setCameraLayoutWeight()
                        CameraHelper.reproduzirVideoLigacao(url, binding.cameraLigacaoWebView)
                    }
                    url.contains("rtsp") -> loadRtsp(url)
                    else -> loadHttpImage(url)
                }
            }
        }
    }

    private fun loadHttpImage(url: String) {
        // The first load goes through carregarImage. The image view is revealed and atualizaImagem
        // is called only after it succeeds; on error the no-camera placeholder is shown instead.
        CameraHelper.carregarImage(
            context,
            url,
            binding.cameraLigacaoImageView,
            object : RetornoServidor<String> {
                override fun sucesso(response: String) {
                    binding.cameraLigacaoImageView.setVisible()
                    setCameraLayoutWeight()
                    binding.progressBar.setGone()
                    CameraHelper.atualizaImagem(url, binding.cameraLigacaoImageView)
                }
                override fun error(error: String) {
                    binding.progressBar.setGone()
                    this@LigacaoImagemView.showCameraError()
                }
            }
        )
    }

    /**
     * Benuvem streams and plain RTSP URLs take different paths. Only the Benuvem path gives the
     * progress bar to the helper; the plain path hides it before playback starts.
     */
    private fun loadRtsp(url: String, isBenuvem: Boolean = false) {
        if (isBenuvem) {
            // The player is kept at 1x1 so it exists while connecting without taking space. It
            // grows to match_parent only in the success callback below.
            binding.cameraligacaoRtsp.setLayoutParam(1, 1)
            binding.cameraligacaoRtsp.setVisible()
            CameraRtspHelper.execute(
                binding.cameraligacaoRtsp, CameraScond.getCameraBenuvem(url), binding.progressBar, { showCameraError() }, {
                    binding.cameraligacaoRtsp.setLayoutMatchParent()
                    setCameraLayoutWeight()
                }
            )
            return
        }
        binding.cameraligacaoRtsp.setVisible()
        setCameraLayoutWeight()
        binding.progressBar.setGone()
        // Any stream already on this view is stopped before a new one starts. If parseUrl returns
        // null, nothing plays and the view stays visible.
        CameraRtspHelper.stop(binding.cameraligacaoRtsp)
        Utils.parseUrl(url)?.let { data ->
            CameraRtspHelper.execute(
                binding.cameraligacaoRtsp, CameraScond.getCamera(
                    data.url, ConfigCameras(
                        login = data.login, senha = data.senha, sistemaVMS = SistemaVMS.CFTV
                    )
                ), null, {
                    Alertas.snackAlerta(binding.linearMaster, context.getString(R.string.erro_camera))
                    CameraRtspHelper.stop(binding.cameraligacaoRtsp)
                }
            )
        }
    }

    private fun setupDGuardNovaApiCamera(camera: InterfoneCamera) {
        // Missing fields fall back to the values embedded in the camera URL
        val uri = camera.camera?.replace("&amp;", "&")?.let { Uri.parse(it) }
        // A port of -1 means the URI has no explicit port, so no ":port" is added.
        val servidor = camera.servidor ?: (uri?.let { "${it.scheme}://${it.host}${if (it.port != -1) ":${it.port}" else ""}" })
        val login = camera.login ?: uri?.getQueryParameter("login")
        val senha = camera.senha ?: uri?.getQueryParameter("senha")
        val id = camera.codigo ?: uri?.getQueryParameter("camera")
        // Only the server is required; login, senha and id may stay null and are passed on as they
        // are.
        if (servidor == null) {
            binding.progressBar.setGone()
            showCameraError()
            return
        }
        binding.cameraLigacaoImageView.setVisible()
        setCameraLayoutWeight()
        val cameraScond = Camera(
            codigo = id, configCameras = ConfigCameras(
                servidor = servidor, login = login, senha = senha, sistemaVMS = SistemaVMS.DGUARD_NOVA_API
            )
        )
        // The earlier manager is cancelled before the field is overwritten, so at most one is held
        // and none is lost without being cancelled.
        dguardManager?.cancel()
        dguardManager = CameraHelper.imagemDGuardNovaApi(
            context, cameraScond, binding.cameraLigacaoImageView, { showCameraError() }) { binding.progressBar.setGone() }
    }

    private fun setupBenuvemCamera() {
        val cameraBenuvemDTO = CameraBenuvemDTO(
            activity = context as Activity, styledPlayerView = binding.styledPlayer, progressBar = binding.progressBar, onRtsp = {
                loadRtsp(it, true)
            }, onFinish = {
                binding.styledPlayer.setVisible()
                setCameraLayoutWeight()
            })
        // For Benuvem, the camera field must hold a numeric id. A non-numeric or null value
        // returns silently, and the DTO built above is dropped.
        val cameraId = selectedCamera?.camera?.toIntOrNull() ?: return
        // The helper is stored only on success, which is what lets close() stop it later.
        CameraManager().cameraBenuvem(cameraId = cameraId,
            success = { camera -> benuvemHelper = CameraBenuvemHelper(cameraBenuvemDTO).also { it.execute(camera) } },
            failure = {
                binding.progressBar.setGone()
                showCameraError()
            }
        )
    }

    private fun setupSigmaIMCamera() {
        // Does nothing if no camera is selected. The InterfoneCamera is converted with
        // Camera.getCameraInterfone before it goes to the helper.
        selectedCamera?.let {
            sigmaIMHelper = CameraSigmaIMHelper(
                context as Activity, binding.styledPlayer, null, binding.progressBar,
                onError = { showCameraError() },
                onSuccess = {
                    binding.styledPlayer.setVisible()
                    setCameraLayoutWeight()
                }
            ).also { helper ->
                helper.execute(Camera.getCameraInterfone(it))
            }
        }
    }

    private fun setupDualCamera() {
        // The selector is shown only when the intercom has a secondary camera and both camera
        // slots are non-null.
        if (intercom.isCameraSecundaria()) {
            val camera1 = intercom.cameraVMS1
            val camera2 = intercom.cameraVMS2
            if (camera1 != null && camera2 != null) {
                binding.camerasChamadaView.setVisible()
                binding.camerasChamadaView.execute(camera1, camera2)
                binding.camerasChamadaView.setOnCameraSelectedListener(object : CamerasChamadaView.OnCameraSelectedListener {
                    override fun onCameraSelected(camera: InterfoneCamera) {
                        selectedCamera = camera
                        // close() runs before loadImage, so the previous source is stopped and all
                        // views are hidden before the chosen camera takes over.
                        close()
                        loadImage(camera)
                    }
                })
            }
        }
    }

    private fun showCameraError() {
        Alertas.snackAlerta(binding.cameraLigacaoImageView, context.getString(R.string.erro_camera))
        // View.setTop moves the container's top edge to 32 pixels directly; it does not change its
        // layout params.
        binding.cameralLigacaoLinear.setTop(32)
        binding.cameraLigacaoImageView.apply {
            setVisible()
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.ic_no_camera)
            // A fixed width of 400 pixels with full height keeps the placeholder icon narrow
            // whatever the source size was. Replacing the layout params also undoes any earlier
            // sizing of the view.
            layoutParams = FrameLayout.LayoutParams(400, FrameLayout.LayoutParams.MATCH_PARENT)
            setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
            setPadding(64)
        }
    }

    private fun setCameraLayoutWeight() {
        // A height of 0 with weight .6 makes the parent LinearLayout size this container by its
        // weight against the weights of its siblings.
        binding.cameralLigacaoLinear.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 0
        ).apply { weight = .6f }
    }

    /**
     * Stops every source that may be running, whichever one is active, and hides all four views.
     * With pararRtsp false (the screen only stopping) the RTSP player is left running, since
     * nothing starts it again when the screen returns.
     */
    fun close(pararRtsp: Boolean = true) {
        // All four output views are hidden, whichever one was in use, so the next source starts
        // from a blank area.
        binding.apply { setVisibles(arrayOf(cameraLigacaoImageView, cameraLigacaoWebView, cameraligacaoRtsp, styledPlayer), false) }
        CameraHelper.cancelTicker()
        if (pararRtsp) CameraRtspHelper.stop(binding.cameraligacaoRtsp)
        sigmaIMHelper?.close()
        benuvemHelper?.close()
        dguardManager?.cancel()
        // The field is cleared so the next setupDGuardNovaApiCamera does not cancel an
        // already-cancelled manager.
        dguardManager = null
    }
}
