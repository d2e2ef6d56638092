/*
 * Shows two intercom camera snapshots side by side and lets the user pick one of them. execute
 * stores both cameras, installs the click handlers and starts loadCamera for each slot. loadCamera
 * sends each camera, by VMS name or URL shape, to a loader that ends in setSuccess or setError,
 * which hide the spinner and set the padding. A click notifies the listener, restyles both image
 * views through updateSelectionUI and records the choice in companion state shared by every
 * instance. The error flags written by setError feed the padding that updateSelectionUI picks, so
 * a failed slot keeps its placeholder padding when the selection changes.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeCameraDuplaChamadaBinding
import com.talbelia.center.enums.SistemaVMS
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setPadding
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.CameraRtspHelper
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.model.Camera
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.model.ConfigCameras.Companion.getUrlSigmaIM
import com.talbelia.center.model.InterfoneCamera

class CamerasChamadaView(
    context: Context, attrs: AttributeSet? = null
) : BaseViewBinding<IncludeCameraDuplaChamadaBinding>(
    context, attrs, IncludeCameraDuplaChamadaBinding::inflate
) {

    /**
     * Receives the camera whose image view was tapped.
     */
    interface OnCameraSelectedListener {
        fun onCameraSelected(camera: InterfoneCamera)
    }

    private var cameraSelectedListener: OnCameraSelectedListener? = null
    /**
     * Assigned only in execute, and the click handlers that read these are installed later in that
     * same call, so no click reaches them unassigned.
     */
    private lateinit var primaryCamera: InterfoneCamera
    private lateinit var secondaryCamera: InterfoneCamera
    /**
     * Written by setError after its delay and read by updateSelectionUI, so a failed camera keeps
     * its placeholder padding.
     */
    private var isPrimaryCameraError = false
    private var isSecondaryCameraError = false

    companion object {
        /**
         * Held in the companion, so it is one value for the whole process and not one per view;
         * the accessor lets callers read the last choice without a reference to a view.
         */
        private var primaryCameraSelected = true

        fun isPrimaryCameraSelected(): Boolean {
            return primaryCameraSelected
        }
    }

    /**
     * Each newly built view resets the shared selection to primary and overwrites whatever an
     * earlier instance recorded.
     */
    init {
        primaryCameraSelected = true
    }

    /**
     * These getters read binding again on each access instead of caching the views.
     */
    private val primaryCameraImageView: ImageView get() = binding.camera1ImageView
    private val secondaryCameraImageView: ImageView get() = binding.camera2ImageView
    private val primaryProgressBar: ProgressBar get() = binding.progressBar1
    private val secondaryProgressBar: ProgressBar get() = binding.progressBar2

    fun setOnCameraSelectedListener(listener: OnCameraSelectedListener) {
        cameraSelectedListener = listener
    }

    /**
     * Must run before the view reacts to taps, because this call installs the click handlers and
     * starts both loads.
     */
    fun execute(cam1: InterfoneCamera, cam2: InterfoneCamera) {
        this.primaryCamera = cam1
        this.secondaryCamera = cam2
        setupComponents()
    }

    private fun setupComponents() {
        setupClickListeners()
        loadCamera(primaryCamera, primaryProgressBar, primaryCameraImageView)
        loadCamera(
            secondaryCamera,
            secondaryProgressBar,
            secondaryCameraImageView,
            isPrimary = false
        )
    }

    /**
     * Each handler notifies the listener before it updates the shared flag, so
     * isPrimaryCameraSelected still returns the previous choice while onCameraSelected runs.
     */
    private fun setupClickListeners() {
        with(primaryCameraImageView) {
            setOnClickListener {
                notifyCameraSelected(primaryCamera)
                updateSelectionUI(isPrimarySelected = true)
                setPrimaryCameraSelected(true)
            }
        }

        with(secondaryCameraImageView) {
            setOnClickListener {
                notifyCameraSelected(secondaryCamera)
                updateSelectionUI(isPrimarySelected = false)
                setPrimaryCameraSelected(false)
            }
        }
    }

    private fun notifyCameraSelected(camera: InterfoneCamera) {
        cameraSelectedListener?.onCameraSelected(camera)
    }

    private fun updateSelectionUI(isPrimarySelected: Boolean) {
        // The tapped view gets the highlighted shape and the other view gets the plain shape.
        val primaryBackground = if (isPrimarySelected)
            R.drawable.shape_cameras_chamada_selecionado
        else
            R.drawable.shape_cameras_chamada

        val secondaryBackground = if (isPrimarySelected)
            R.drawable.shape_cameras_chamada
        else
            R.drawable.shape_cameras_chamada_selecionado

        primaryCameraImageView.setBackgroundResource(primaryBackground)
        secondaryCameraImageView.setBackgroundResource(secondaryBackground)

        val selectedPadding = 8
        val unselectedPadding = 0
        // 21 * 4 = 84, the same value setError applies, and the selected padding of 8 matches
        // setSuccess.
        val errorPadding = 21 * 4

        // An error flag overrides the selection: with the primary camera failed and selected,
        // primary gets 84 and secondary gets 0.
        primaryCameraImageView.setPadding(
            if (isPrimaryCameraError) errorPadding else if (isPrimarySelected) selectedPadding else unselectedPadding
        )

        secondaryCameraImageView.setPadding(
            if (isSecondaryCameraError) errorPadding else if (isPrimarySelected) unselectedPadding else selectedPadding
        )
    }

    private fun loadCamera(
        camera: InterfoneCamera,
        progressBar: ProgressBar,
        imageView: ImageView,
        isPrimary: Boolean = true
    ) {
        // Branch order matters: the VMS name wins over the URL shape, and a URL containing both
        // "GetJPEGStream" and "rtsp" takes the JPEG branch with the Digifort extractor. Every
        // other URL goes to loadImage with the D-Guard extractor. When the camera URL is null, the
        // last three branches start no load and the spinner stays visible.
        when {
            camera.vms == "DGUARD_NOVA_API" -> {
                loadDGuardNovaApiCamera(camera, progressBar, imageView)
            }

            camera.vms == "SIGMAIM" -> {
                loadSigmaIMCamera(camera, progressBar, imageView)
            }

            camera.camera?.contains("GetJPEGStream") == true -> {
                camera.camera?.let { url ->
                    loadImage(
                        url, progressBar, imageView, isDguard = false
                    )
                }
            }

            camera.camera?.contains("rtsp") == true -> loadRtspCamera(
                camera, progressBar, imageView, isPrimary
            )

            else -> camera.camera?.let { url -> loadImage(url, progressBar, imageView) }
        }
    }

    private fun loadImage(
        url: String, progressBar: ProgressBar, imageView: ImageView, isDguard: Boolean = true
    ) {
        // isDguard picks which CameraHelper extractor splits the URL into a triple. first and
        // second are asserted non-null, so a missing value throws before any download starts,
        // while third is passed on as it is.
        val credentials = if (isDguard) CameraHelper.extractLoginSenhaUrlDguard(url)
        else CameraHelper.extractLoginSenhaUrlDigifort(url);
        CameraHelper.fazerDownloadImagem(
            credentials.first!!, credentials.second!!, context, credentials.third, imageView, success = {
                setSuccess(progressBar, imageView)
            }, error = {
                setError(progressBar, imageView)
            })
    }

    private fun loadRtspCamera(
        camera: InterfoneCamera, progressBar: ProgressBar, imageView: ImageView, isPrimary: Boolean
    ) {
        // Both ids are required; if either is missing, the slot goes straight to the error
        // placeholder.
        if (camera.cftvId != null && camera.codigo != null) {
            val cameras = ConfigCameras(
                id = camera.cftvId!!.toInt()
            )
            val rtspCamera = Camera(
                codigo = camera.codigo, configCameras = cameras
            )

            // The image view is tagged with the camera code before the snapshot request.
            imageView.tag = rtspCamera.codigo

            // isPrimary is forwarded explicitly here instead of being derived by identity in
            // setError.
            CameraRtspHelper.forceRetrySnap(rtspCamera, imageView) { success, _ ->
                if (success) {
                    setSuccess(progressBar, imageView)
                } else {
                    setError(progressBar, imageView, isPrimary)
                }
            }
        } else {
            setError(progressBar, imageView, isPrimary)
        }
    }


    private fun loadDGuardNovaApiCamera(
        camera: InterfoneCamera,
        progressBar: ProgressBar,
        imageView: ImageView
    ) {
        // The URL may arrive HTML-escaped. Without this, "a?x=1&amp;login=b" parses its key as
        // "amp;login" and the login lookup finds nothing.
        val cameraUrl = camera.camera?.replace("&amp;", "&")
        val uri = cameraUrl?.let { Uri.parse(it) }

        val servidor = camera.servidor ?: uri?.let {
            "${it.scheme}://${it.host}${if (it.port != -1) ":${it.port}" else ""}"
        }

        val login = camera.login ?: uri?.getQueryParameter("login")
        val senha = camera.senha ?: uri?.getQueryParameter("senha")
        val codigo = camera.codigo ?: uri?.getQueryParameter("camera")

        // With no server, even after the URL fallback, there is nothing to request.
        if (servidor == null) {
            setError(progressBar, imageView);
            return
        }

        // porta is passed as 0, while any port already sits inside servidor.
        val camera = Camera(
            configCameras = ConfigCameras(
                servidor = servidor,
                senha = senha,
                login = login,
                porta = 0,
                sistemaVMS = SistemaVMS.DGUARD_NOVA_API
            ), codigo = codigo
        )
        // The catch turns failures thrown synchronously by the call into the same error state that
        // onError produces.
        try {
            CameraHelper.imagemDGuardNovaApi(context, camera, imageView, onError = {
                setError(progressBar, imageView)
            }, onSuccess = {
                setSuccess(
                    progressBar, imageView
                )
            })
        } catch (exception: Exception) {
            setError(progressBar, imageView)
        }
    }

    private fun loadSigmaIMCamera(
        camera: InterfoneCamera,
        progressBar: ProgressBar,
        imageView: ImageView
    ) {
        // The !! sits inside the try, so a null Sigma URL lands in the catch and shows the error
        // placeholder.
        try {
            CameraHelper.imageViewSigmaCloud(
                context,
                ConfigCameras.getUrlSigmaIM(camera)!!,
                camera.senha,
                imageView,
                onError = { setError(progressBar, imageView) },
                onSucess = { setSuccess(progressBar, imageView) },
            )
        } catch (exception: Exception) {
            setError(progressBar, imageView)
        }
    }

    private fun setSuccess(progressBar: ProgressBar, imageView: ImageView) {
        progressBar.setGone()
        // The value 8 equals selectedPadding in updateSelectionUI.
        imageView.setPadding(8)
    }

    /**
     * When isPrimary is omitted, it is derived by comparing identity with the primary image view.
     * Both flags are written together, setting one and clearing the other.
     */
    private fun setError(progressBar: ProgressBar, imageView: ImageView, isPrimary: Boolean = imageView === primaryCameraImageView) {
        // The update runs later through GarteDor.postDelay(200), not at once. The placeholder icon
        // replaces any partial image, and the padding of 84 matches errorPadding.
        GarteDor.postDelay(200) {
            isPrimaryCameraError = isPrimary
            isSecondaryCameraError = !isPrimary
            progressBar.setGone()
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_camera_chamada))
            imageView.setPadding(84)
        }
    }

    private fun setPrimaryCameraSelected(selected: Boolean) {
        primaryCameraSelected = selected

    }
}
