/*
 * Shows one camera's picture or stream inside the inflated camera layout, choosing how by the
 * camera's VMS system. execute stores the camera, activity and outside progress view, hides the
 * display surfaces and calls carregaImagem, which hands off to an RTSP player, a Benuvem or
 * SigmaIM helper that drives the styled player, a DGuard image loader, or a still image fetched by
 * URL. Each path shows its own surface and sends most failures to erroCarregarCamera, which hides
 * progress, shows the no-view panel, calls clear and opens a self-closing alert. clear stops the
 * ticker, the players and any helper held in the nullable fields.
 */
package com.talbelia.center.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.databinding.IncludeCameraBinding
import com.talbelia.center.enums.SistemaVMS
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.CameraBenuvemHelper
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.CameraMjpegHelper
import com.talbelia.center.helper.CameraRtspHelper
import com.talbelia.center.helper.CameraSigmaIMHelper
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraBenuvemDTO
import com.talbelia.center.model.CameraScond
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.viewModel.BaseViewBinding
import com.talbelia.center.viewModel.ProgressbarLinearLayout

class CameraAbrirPortaView(
    private val context : Context,
    attrs : AttributeSet? = null) : BaseViewBinding<IncludeCameraBinding>(
    context,
    attrs,
    IncludeCameraBinding::inflate
) {

    /**
     * These three lateinit fields are set only in execute, so every method that reads them needs
     * execute to have run first or it throws.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var camera: Camera
    private lateinit var progressView: ProgressbarLinearLayout
    /**
     * Kept only so clear can close them; each is set when its path runs and is not set back to
     * null after close.
     */
    private var cameraBenuvemHelper: CameraBenuvemHelper? = null
    private var cameraSigmaIMHelper: CameraSigmaIMHelper? = null


    fun execute(
        camera: Camera,
        progressView: ProgressbarLinearLayout,
        activity: AppCompatActivity,
    ) {
        this.camera = camera
        this.activity = activity
        this.progressView = progressView
        // Progress stays hidden until a path that fetches an image shows it again.
        this.progressView.visibility = View.INVISIBLE

        // Hides these surfaces so that only the one the chosen path turns on is seen.
        binding.run {
            setVisibles(arrayOf<View>(
                cameraImageView,
                cameralRtsp,
                mjpegView,
                semVisualizacaoLinear),
                false
            )
            nomeCameraTextView.text = camera.nome
        }

        carregaImagem(binding)
    }


    private fun carregaImagem(binding: IncludeCameraBinding) {
        with(binding) {
            // MULTIPLY with white keeps the spinner's own colours and alpha.
            cameraProgressBar.indeterminateDrawable.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.MULTIPLY
            )

            // A camera without configCameras returns here with nothing shown and no error alert.
            val configCameras = camera.configCameras ?: return

            when (configCameras.sistemaVMS) {
                SistemaVMS.CFTV -> atualizarCftv(
                    binding,
                    CameraRtspHelper.getUrlPrincipal(camera),
                    configCameras
                )
                SistemaVMS.BENUVEM -> atualizarBenuvem(binding, camera)
                SistemaVMS.SIGMAIM -> atualizarSigmaIM(binding)
                SistemaVMS.DGUARD_NOVA_API -> atualizarDGuardNovaApi(binding)

                else -> {
                    // Other systems use a fetched still image; a null or empty URL goes straight
                    // to the failure path.
                    val url = CameraHelper.getImageUrl(camera)
                    if (!url.isNullOrEmpty()) {
                        setupAtualizarImagem(binding, url)
                    } else {
                        erroCarregarCamera(binding)
                    }
                }
            }
        }
    }

    /**
     * Shows progress and the image view before the request starts; the success callback in
     * atualizarImagem is what hides progress again.
     */
    private fun setupAtualizarImagem(binding: IncludeCameraBinding, url: String) {
        setVisibles(arrayOf<View>(
            binding.cameralRtsp,
            binding.mjpegView,
            binding.styledPlayer),
            false
        )
        progressView.setVisible()
        binding.cameraImageView.setVisible()
        atualizarImagem(binding, url)
    }

    private fun atualizarImagem(binding: IncludeCameraBinding, url: String) {
        val configCameras = camera.configCameras ?: return
        // The !! makes a missing login or senha throw NullPointerException here instead of
        // reaching the error callback.
        val login = configCameras.login!!
        val senha = configCameras.senha!!
        val cameraImageView = binding.cameraImageView

        CameraHelper.atualizaImagemJob(
            url, login, senha, cameraImageView,
            success = {
                progressView.visibility = View.INVISIBLE
            },
            error = {
                erroCarregarCamera(binding)
            }
        )
    }


    private fun erroCarregarCamera(binding: IncludeCameraBinding) {
        progressView.visibility = View.INVISIBLE
        // The no-view panel is posted with a delay, so clear below runs before it appears.
        GarteDor.postDelay {
            binding.semVisualizacaoLinear.setVisible()
        }
        // clear stops every player and helper, so after a failure nothing keeps loading behind the
        // panel.
        clear()

        // isCloseTimer with delay 2000 makes the alert close by itself.
        val alertaDialogFragment = AlertaDialogFragment(
            msg = string(R.string.falha_carregar_camera),
            isCloseTimer = true,
            delay = 2000
        )
        alertaDialogFragment.show(activity.supportFragmentManager)
    }


    /**
     * Called for CFTV cameras and also from the Benuvem helper's onRtsp callback, with the URL
     * that helper supplies.
     */
    private fun atualizarCftv(
        binding: IncludeCameraBinding,
        urlRTSP: String,
        configCameras: ConfigCameras?
    ) {
        binding.cameraImageView.visibility = View.GONE
        binding.mjpegView.visibility = View.GONE
        binding.cameralRtsp.visibility = View.VISIBLE
        binding.cameraProgressBar.setVisible()

        // Only an exception thrown here reaches erroCarregarCamera; the helper's onError just
        // shows a snackbar and stops the player, leaving the no-view panel hidden.
        try {
            CameraRtspHelper.execute(
                video = binding.cameralRtsp,
                camera = CameraScond.getCamera(
                    url = urlRTSP,
                    configCameras = configCameras
                ),
                progressBar = binding.cameraProgressBar,
                onError = {
                    Alertas.snackAlerta(
                        rootView,
                        ScondApplication.appContext.getString(R.string.erro_camera)
                    )
                    CameraRtspHelper.stop(binding.cameralRtsp)
                }
            )
        } catch (e: Exception) {
            erroCarregarCamera(binding)
        }
    }

    private fun atualizarDGuardNovaApi(binding: IncludeCameraBinding) {

        setVisibles(arrayOf<View>(
            binding.cameralRtsp,
            binding.mjpegView,
            binding.styledPlayer),
            false
        )
        progressView.setVisible()
        binding.cameraImageView.setVisible()

        // The first lambda is the error callback and the second the success callback.
        CameraHelper.imagemDGuardNovaApi(
            context,
            camera,
            binding.cameraImageView,
            {
                erroCarregarCamera(binding)
            },
            {
                progressView.visibility = View.INVISIBLE
            }
        )
    }

    private fun atualizarBenuvem(binding: IncludeCameraBinding, camera: Camera?) {
        binding.styledPlayer.setGone()

        // The cast throws ClassCastException if the view was built with a non-Activity context.
        // onRtsp falls back to the CFTV path, onRtmp hides the other surfaces, and onFinish shows
        // the styled player hidden just above.
        cameraBenuvemHelper = CameraBenuvemHelper(
            CameraBenuvemDTO(
                activity = context as Activity,
                styledPlayerView = binding.styledPlayer,
                camera = camera,
                relativeLayout = null,
                progressBar = binding.cameraProgressBar,
                onRtsp = {
                    atualizarCftv(binding, it, camera?.configCameras)
                },
                onRtmp = {
                    setVisibles(arrayOf<View>(
                        binding.cameraImageView,
                        binding.mjpegView,
                        binding.cameralRtsp),
                        false
                    )
                },
                onFinish = {
                    binding.styledPlayer.setVisible()
                }
            )
        )

        cameraBenuvemHelper?.execute()
    }

    private fun atualizarSigmaIM(binding: IncludeCameraBinding) {
        binding.styledPlayer.setGone()

        // Same cast as the Benuvem path; onSuccess reveals the styled player and hides the rest,
        // while onError takes the full failure path.
        cameraSigmaIMHelper = CameraSigmaIMHelper(
            activity = context as Activity,
            styledPlayerView = binding.styledPlayer,
            relativeLayout = null,
            progressBar = binding.cameraProgressBar,
            onError = {
                erroCarregarCamera(binding)
            },
            onSuccess = {
                binding.styledPlayer.setVisible()
                setVisibles(arrayOf<View>(
                    binding.cameraImageView,
                    binding.mjpegView,
                    binding.cameralRtsp),
                    false
                )
            }
        ).also {
            // This trailing callback only shows a snackbar, unlike onError, which also clears and
            // alerts.
            it.execute(camera) {
                Alertas.snackAlerta(
                    rootView,
                    ScondApplication.appContext.getString(R.string.erro_camera)
                )
            }
        }

    }


    /**
     * Reads only binding and the nullable helpers, so it works before execute; helpers never
     * created are skipped by ?..
     */
    fun clear() {
        cancelJob()

        // Puts the placeholder drawable back so a stale frame is not left on screen.
        binding.cameraImageView.setImageResource(R.drawable.shape_cameras)
        clearCftv(binding)
        clearMjpeg(binding)

        CameraRtspHelper.stop(binding.cameralRtsp)

        // The helpers are closed but their references stay until a later path replaces them.
        cameraBenuvemHelper?.close()
        cameraSigmaIMHelper?.close()
    }

    private fun cancelJob() {
        CameraHelper.cancelTicker()
    }


    private fun clearCftv(binding: IncludeCameraBinding) {
        binding.cameralRtsp.stop()
    }

    private fun clearMjpeg(binding: IncludeCameraBinding) {
        CameraMjpegHelper.stop(binding.mjpegView)
    }

}
