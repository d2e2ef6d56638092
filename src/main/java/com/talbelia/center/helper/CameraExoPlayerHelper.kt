/*
 * Plays a camera stream in a PlayerView with media3 ExoPlayer and toggles a loading indicator
 * around it. It uses RTMP or bearer-authenticated HLS, depending on the token check. execute
 * builds the player, attaches the media source and starts playback. The player listener then hides
 * the progress bar and calls onFinish on STATE_READY, or calls onError and shows a snackbar on a
 * playback error. close stops and releases the player, so execute must run again before another
 * playback.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.rtmp.RtmpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.talbelia.center.R
import com.talbelia.center.extension.resultFalse

class CameraExoPlayerHelper(
    private val context: Activity,
    private val url: String,
    private val playerView: PlayerView,
    private val relativeLayout: RelativeLayout?,
    private val progressBar: ProgressBar?,
    private val onFinish: () -> Unit = {},
    private val token: String? = null,
    private val onError: () -> Unit = {}
) {

    private var exoPlayer: ExoPlayer? = null

    // Order matters: initializePlayer must run first, because playVideo reaches the player only
    // through the nullable exoPlayer, and every call there would do nothing without it.
    fun execute() {
        initializePlayer()
        playVideo()
        exoPlayer?.playWhenReady = true
        exoPlayer?.prepare()
    }

    private fun initializePlayer() {
        loading()
        val trackSelector = DefaultTrackSelector(context)
        // Disables the renderer at index 1 in this player's track selection, so no track is
        // rendered through it.
        trackSelector.parameters = trackSelector.buildUponParameters()
            .setRendererDisabled(1, true)
            .build()
        exoPlayer = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
        playerView.player = exoPlayer
        playerView.useController = false
        playerView.controllerShowTimeoutMs = 0
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only STATE_READY reacts here; other states leave the indicator as it is, and
                // onFinish runs again each time the player returns to ready.
                if (playbackState == Player.STATE_READY) {
                    loading(true)
                    onFinish()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                errorCamera()
            }
        })
    }

    private fun playVideo() {
        // RTMP is used when token.resultFalse() holds; otherwise HLS is used, with the token sent
        // as a bearer Authorization header.
        if (token.resultFalse()) playVideoRtmp() else playVideoHls()
    }

    private fun playVideoHls() {
        // Each connect and each read waits at most 8000 ms, and redirects between http and https
        // are followed.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(
                mapOf(
                    "Authorization" to "Bearer $token"
                )
            )

        val mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)

        val mediaSource = mediaSourceFactory.createMediaSource(
            MediaItem.fromUri(Uri.parse(url))
        )

        exoPlayer?.prepare(mediaSource)
        exoPlayer?.playWhenReady = true
    }

    private fun playVideoRtmp() {
        val mediaSource = ProgressiveMediaSource.Factory(RtmpDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        exoPlayer?.setMediaSource(mediaSource)
    }

    private fun errorCamera(resId: Int = R.string.erro_camera) {
        onError()
        loading(true)
        Alertas.snackAlertaReturn(
            playerView,
            playerView.context.getString(resId)
        )
    }

    private fun loading(isGone: Boolean = false) {
        // With isGone true the layout is shown and the progress bar hidden; the default false does
        // the reverse while loading is in progress.
        relativeLayout?.visibility = if (isGone) View.VISIBLE else View.GONE
        progressBar?.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    fun close() {
        exoPlayer?.stop()
        exoPlayer?.release()
        // Clearing the reference makes every later call through exoPlayer do nothing until execute
        // builds a new player.
        exoPlayer = null
    }

}
