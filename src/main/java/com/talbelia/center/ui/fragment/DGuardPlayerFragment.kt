/*
 * Shows one camera's live stream inside a layout built entirely in code. The creation arguments
 * carry the camera settings and the camera, and onCreate reads them back. onCreateView builds the
 * views, and onViewCreated creates the video manager before it starts the first authentication.
 * Authentication goes through DGuardNovaApiManager, and its callbacks return to the UI thread
 * through the activity. On success the stream URL and token go to the player; on failure the error
 * state appears with a retry button that runs the whole sequence again. showLoading and showError
 * decide which of the four stacked views is visible.
 */
package com.talbelia.center.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.talbelia.center.helper.CameraDGuardNovaApiHelper
import com.talbelia.center.model.Camera
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.network.dguardnovaapi.DGuardNovaApiManager
import com.obrivio.ObriVioVideoManager

class DGuardPlayerFragment : Fragment() {

    companion object {
        private const val ARG_CONFIG = "arg_config"
        private const val ARG_CAMERA = "arg_camera"

        /**
         * Both values go into the arguments bundle and onCreate reads them back with
         * getParcelable, so both types must be Parcelable.
         */
        fun newInstance(config: ConfigCameras, camera: Camera) = DGuardPlayerFragment().apply {
            arguments = bundleOf(ARG_CONFIG to config, ARG_CAMERA to camera)
        }
    }

    private lateinit var configCameras: ConfigCameras
    private lateinit var camera: Camera
    private lateinit var videoManager: ObriVioVideoManager

    // Views criadas programaticamente
    private lateinit var playerContainer: FrameLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var statusText: TextView
    private lateinit var retryButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws at creation, so later code can treat both lateinit fields as
        // set.
        configCameras = arguments?.getParcelable(ARG_CONFIG)
            ?: throw IllegalStateException("ConfigCameras não informado")
        camera = arguments?.getParcelable(ARG_CAMERA)
            ?: throw IllegalStateException("Camera não informada")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = buildLayout()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The manager is created with the view's lifecycle owner, and before authenticate, because
        // the success path of authenticate uses it in startPlayer.
        videoManager = ObriVioVideoManager(requireContext(), viewLifecycleOwner)
        retryButton.setOnClickListener { authenticate() }
        authenticate()
    }

    // ─────────────────────────────────────────────
    // Autenticação + início do player
    // ─────────────────────────────────────────────

    private fun authenticate() {
        // Every call, including a retry, first puts the screen back into the loading state.
        showLoading()

        // A null server, login, password or camera code becomes an empty string, so no null
        // reaches the API manager.
        val baseUrl = CameraDGuardNovaApiHelper.buildBaseUrl(
            configCameras.servidor.orEmpty(), configCameras.porta
        )

        // Both callbacks post their work with runOnUiThread; when the fragment is detached,
        // activity is null and the result is dropped.
        DGuardNovaApiManager(
            baseUrl = baseUrl,
            apiToken = configCameras.login.orEmpty()
        ).authenticate(
            login = configCameras.login.orEmpty(),
            password = configCameras.senha.orEmpty(),
            cameraId = camera.codigo.orEmpty(),
            onSuccess = { credentials ->
                activity?.runOnUiThread { startPlayer(credentials.streamUrl, credentials.authToken) }
            },
            onError = { error ->
                activity?.runOnUiThread { showError("Erro: $error") }
            }
        )
    }

    private fun startPlayer(streamUrl: String, authToken: String) {
        // Stream events map onto the same UI states: a start hides the spinner, a reconnect shows
        // it again, and an error or stop switches to the error view with retry.
        videoManager.setEventListener(object : ObriVioVideoManager.EventListener {
            override fun onStreamStarted(cameraId: String) {
                activity?.runOnUiThread { progressBar.visibility = View.GONE }
            }
            override fun onStreamError(cameraId: String, error: String) {
                activity?.runOnUiThread { showError("Erro no stream: $error") }
            }
            override fun onStreamStopped(cameraId: String) {
                activity?.runOnUiThread { showError("Stream encerrado") }
            }
            override fun onReconnecting(cameraId: String, attempt: Int) {
                activity?.runOnUiThread { progressBar.visibility = View.VISIBLE }
            }
        })

        // A null camera code falls back to a fixed id, and the token is passed as the auth header.
        val playerView = videoManager.addCamera(
            ObriVioVideoManager.CameraConfig(
                camera.codigo ?: "cam-01",
                streamUrl,
                authToken
            )
        )

        // The returned view fills the container, which only becomes visible at this point;
        // showError hides the container again but leaves the view attached.
        playerContainer.apply {
            visibility = View.VISIBLE
            removeAllViews()
            addView(playerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    /**
     * Only the spinner stays visible while authentication runs.
     */
    private fun showLoading() {
        progressBar.visibility   = View.VISIBLE
        statusText.visibility    = View.GONE
        retryButton.visibility   = View.GONE
        playerContainer.visibility = View.GONE
    }

    /**
     * Hides both the player and the spinner and offers retry, which calls authenticate.
     */
    private fun showError(message: String) {
        progressBar.visibility     = View.GONE
        statusText.visibility      = View.VISIBLE
        statusText.text            = message
        retryButton.visibility     = View.VISIBLE
        playerContainer.visibility = View.GONE
    }

    // ─────────────────────────────────────────────
    // Layout programático
    // ─────────────────────────────────────────────

    private fun buildLayout(): View {
        // Black full-screen root that holds every other view.
        val root = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
        }

        playerContainer = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            visibility = View.GONE
        }

        progressBar = ProgressBar(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        statusText = TextView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            gravity   = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize  = 14f
            // The padding values are raw pixels; the top padding pushes the text down from the
            // centre.
            setPadding(32, 80, 32, 0)
        }

        retryButton = Button(requireContext()).apply {
            text = "Tentar novamente"
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity      = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            // Sets a 64-pixel bottom margin on the button's FrameLayout params, keeping it clear
            // of the bottom edge.
            setMargins(this, 64)
            visibility = View.GONE
        }

        // The order of addView sets the drawing order: the player is drawn first, and the spinner,
        // text and button are drawn over it.
        root.addView(playerContainer)
        root.addView(progressBar)
        root.addView(statusText)
        root.addView(retryButton)
        return root
    }

    // Ajusta a margem inferior quando a view usa FrameLayout.LayoutParams
    private fun Button.setMargins(view: View, bottom: Int) {
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            // Assigning layoutParams again makes the view pick up the changed margin.
            it.bottomMargin = bottom
            view.layoutParams = it
        }
    }
}
