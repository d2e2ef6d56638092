/*
 * Plays a camera recording fetched from a video server. It reads the server, credentials, camera
 * and base date from the intent, then authenticates and asks the server to export a time window
 * around that date. It polls the export status every two seconds until the export is ready,
 * downloads the file into the cache directory and plays it with ExoPlayer. Each step starts the
 * next from its success callback, and every failure path ends in showError, which swaps the
 * loading view for a message. The manager, polling runnable, player and temp file are kept in
 * fields so onDestroy can stop, release and delete them.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.talbelia.center.databinding.ActivityCorrespondenciaDguardNovaApiRecordingBinding
import com.talbelia.center.extension.toISOLocalWithOffset
import com.talbelia.center.helper.CameraDGuardNovaApiHelper
import com.talbelia.center.network.dguardnovaapi.DGuardNovaApiManager
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

class CorrespondenciaDGuardNovaApiRecordingActivity : AppCompatActivity() {

    private val binding by lazy { ActivityCorrespondenciaDguardNovaApiRecordingBinding.inflate(layoutInflater) }
    /**
     * Bound to the main looper, so the polling runnable always runs on the main thread, even when
     * postDelayed is called from a callback on another thread.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so stopPolling can remove a pending post; it is null when no poll is scheduled.
     */
    private var pollingRunnable: Runnable? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Set only once playback starts, so onDestroy can delete the downloaded file.
     */
    private var exportTempFile: File? = null
    /**
     * Held so onDestroy can call cancel() on it while requests are still running.
     */
    private var dguardManager: DGuardNovaApiManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the system bars for a full-screen player.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.dguardRecordingExitImageView.setOnClickListener {
            finish()
        }

        // Server host, camera id and base date are required, and a missing one stops setup with a
        // message before any request is made. Login, password and token fall back to empty
        // strings, and the port falls back to 0.
        val servidorHost = intent.getStringExtra("CAMERA_DGUARD_SERVIDOR")
        if (servidorHost == null) {
            showError("Servidor não configurado")
            return
        }
        val servidorPort = intent.getIntExtra("CAMERA_DGUARD_PORTA", 0)
        val login = intent.getStringExtra("CAMERA_DGUARD_LOGIN") ?: ""
        val senha = intent.getStringExtra("CAMERA_DGUARD_SENHA") ?: ""
        val cameraId = intent.getStringExtra("CAMERA_DGUARD_CAMERA_ID")
        if (cameraId == null) {
            showError("Câmera não identificada")
            return
        }
        val authToken = intent.getStringExtra("CAMERA_DGUARD_AUTH_TOKEN") ?: ""
        val dtBase = intent.getStringExtra("DT_BASE")
        if (dtBase == null) {
            showError("Data de referência não disponível")
            return
        }
        val isCameraInterna = intent.getBooleanExtra("IS_CAMERA_INTERNA", false)

        val baseUrl = CameraDGuardNovaApiHelper.buildBaseUrl(servidorHost, servidorPort)
        val manager = DGuardNovaApiManager(baseUrl, authToken)
        dguardManager = manager

        showLoading("Autenticando...")
        // The token returned by authenticate, not the one from the intent, is used for every later
        // call. UI updates in the callbacks go through runOnUiThread, so they work whichever
        // thread the manager calls back on.
        manager.authenticate(login, senha, cameraId, onSuccess = { credentials ->
            runOnUiThread { showLoading("Iniciando exportação...") }
            startExport(dguardManager!!, baseUrl, credentials.serverGuid, credentials.authToken, cameraId, dtBase, isCameraInterna)
        }, onError = {
            showError("Erro ao autenticar com o servidor")
        })
    }

    private fun startExport(
        manager: DGuardNovaApiManager,
        baseUrl: String,
        serverGuid: String,
        userToken: String,
        cameraId: String,
        dtBase: String,
        isCameraInterna: Boolean
    ) {
        // Offsets passed to toISOLocalWithOffset for the start and end of the window. An internal
        // camera uses 1 and 16; any other camera uses -13 and 2, a window that starts before
        // dtBase and ends after it.
        val (offsetInicio, offsetFim) = if (isCameraInterna) 1 to 16 else -13 to 2
        // If either bound cannot be computed, no export is requested.
        val from = dtBase.toISOLocalWithOffset(offsetInicio) ?: run {
            showError("Erro ao calcular período de gravação")
            return
        }
        val to = dtBase.toISOLocalWithOffset(offsetFim) ?: run {
            showError("Erro ao calcular período de gravação")
            return
        }

        // An error text containing 422 or Unprocessable is shown as "no recordings for the
        // period"; any other error gets the generic message.
        manager.createExport(userToken, serverGuid, cameraId, from, to, onSuccess = { exportGuid ->
            runOnUiThread { showLoading("Processando gravação...") }
            startPolling(manager, baseUrl, serverGuid, cameraId, userToken, exportGuid)
        }, onError = { errorCode ->
            val msg = if (errorCode.contains("422") || errorCode.contains("Unprocessable")) {
                "Sem gravações para o período"
            } else {
                "Não foi possível iniciar exportação"
            }
            showError(msg)
        })
    }

    private fun startPolling(
        manager: DGuardNovaApiManager,
        baseUrl: String,
        serverGuid: String,
        cameraId: String,
        userToken: String,
        exportGuid: String
    ) {
        // An object expression is used instead of a lambda so that `this` inside run is the
        // runnable itself, which lets it reschedule itself with postDelayed.
        val runnable = object : Runnable {
            override fun run() {
                manager.getExportStatus(userToken, serverGuid, cameraId, exportGuid,
                    onSuccess = { state, progress ->
                        runOnUiThread {
                            binding.dguardRecordingProgressText.visibility = View.VISIBLE
                            // toInt truncates, so a progress of 99.7 shows as 99%.
                            binding.dguardRecordingProgressText.text = "Progresso: ${progress.toInt()}%"
                        }

                        // State 1 with full progress means the export file is ready
                        if (state == 1 && progress >= 100.0) {
                            // Clears the stored runnable so nothing reposts it once the download
                            // has begun.
                            stopPolling()
                            val fileUrl = DGuardNovaApiManager.buildExportFileUrl(baseUrl, serverGuid, cameraId, exportGuid)
                            downloadAndPlay(fileUrl, userToken)
                        } else {
                            // Any other state, or state 1 below 100, asks again after 2000 ms.
                            pollingHandler.postDelayed(this, 2000)
                        }
                    },
                    onError = {
                        stopPolling()
                        showError("Erro ao verificar status da exportação")
                    }
                )
            }
        }
        pollingRunnable = runnable
        pollingHandler.post(runnable)
    }

    private fun downloadAndPlay(fileUrl: String, userToken: String) {
        showLoading("Baixando vídeo...")
        // OkHttp's execute() blocks, so the request runs on a separate thread and not on the main
        // thread.
        Thread {
            try {
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url(fileUrl)
                    .addHeader("Authorization", "Bearer $userToken")
                    .build()
                val response = client.newCall(request).execute()

                // A failed response is closed and its HTTP code goes into the message, for example
                // "(404)".
                if (!response.isSuccessful) {
                    response.close()
                    showError("Erro ao baixar vídeo (${response.code})")
                    return@Thread
                }

                // The timestamp gives each download its own file name in cacheDir.
                val tempFile = File(cacheDir, "dguard_export_${System.currentTimeMillis()}.mp4")
                // use closes the response after the body is copied. A null body makes body!!
                // throw, and the catch below shows it as a generic download error.
                response.use {
                    tempFile.outputStream().use { out ->
                        it.body!!.byteStream().copyTo(out)
                    }
                }
                runOnUiThread {
                    // If the activity was destroyed during the download, onDestroy has already run
                    // and will not see this file, so it is deleted here.
                    if (isDestroyed) {
                        tempFile.delete()
                        return@runOnUiThread
                    }
                    exportTempFile = tempFile
                    playLocalVideo(Uri.fromFile(tempFile))
                }
            } catch (e: Exception) {
                showError("Erro ao baixar vídeo")
            }
        }.start()
    }

    @OptIn(UnstableApi::class)
    private fun playLocalVideo(uri: Uri) {
        binding.dguardRecordingLoadingLayout.visibility = View.GONE
        binding.dguardRecordingPlayer.visibility = View.VISIBLE

        // A new player is built on each call and stored in exoPlayer so onDestroy can release it.
        val player = ExoPlayer.Builder(this).build()
        binding.dguardRecordingPlayer.player = player
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                showError("Erro ao reproduzir gravação")
            }
        })
        player.setMediaItem(MediaItem.fromUri(uri))
        // With playWhenReady set, playback starts as soon as prepare has buffered enough.
        player.playWhenReady = true
        player.prepare()
        exoPlayer = player
    }

    /**
     * Posts to the UI thread, so callbacks on any thread can call it; showError does the same.
     */
    private fun showLoading(message: String) {
        runOnUiThread {
            binding.dguardRecordingLoadingLayout.visibility = View.VISIBLE
            binding.dguardRecordingStatusText.text = message
            binding.dguardRecordingErrorText.visibility = View.GONE
            binding.dguardRecordingPlayer.visibility = View.GONE
        }
    }

    /**
     * Hides the player view but does not release it; release happens only in onDestroy.
     */
    private fun showError(message: String) {
        runOnUiThread {
            binding.dguardRecordingLoadingLayout.visibility = View.GONE
            binding.dguardRecordingPlayer.visibility = View.GONE
            binding.dguardRecordingErrorText.text = message
            binding.dguardRecordingErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when no poll is pending.
     */
    private fun stopPolling() {
        pollingRunnable?.let { pollingHandler.removeCallbacks(it) }
        pollingRunnable = null
    }

    /**
     * Stops polling and cancels the manager before releasing the player and deleting the file, so
     * no callback starts a new step during teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
        dguardManager?.cancel()
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        exportTempFile?.delete()
        exportTempFile = null
    }
}
