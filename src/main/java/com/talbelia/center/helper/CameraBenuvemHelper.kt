/*
 * Fetches a camera's stream URL through CameraHelper and either plays it with
 * CameraExoPlayerHelper or hands it to dto.onRtsp. In the player case a timer fetches the URL
 * again periodically, and each fetch replaces the player. close stops both the player and the
 * timer.
 */
package com.talbelia.center.helper

import com.talbelia.center.R
import com.talbelia.center.extension.msgAlerta
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.model.CameraBenuvem
import com.talbelia.center.model.CameraBenuvemDTO

import java.util.Timer
import java.util.TimerTask

class CameraBenuvemHelper(private val dto: CameraBenuvemDTO) {
    private var cameraRtmpHelper: CameraExoPlayerHelper? = null
    private var timerRtmp: Timer? = null

    fun execute() {
        atualizarBenuvem()
    }

    fun execute(cameraBenuvem: CameraBenuvem) {
        // Plays an already-fetched CameraBenuvem once, without starting the refresh timer; with no
        // URL it does nothing.
        val url = cameraBenuvem.url() ?: return

        // ===== Se tem rtmp =====
        if (cameraBenuvem.isRtsp.resultFalse()) {
            atualizarRtmp(url)
        } else {
            dto.onRtsp(url)
        }
    }

    private fun atualizarBenuvem() {
        // Also the timer's task, so after the first call it can run on the Timer thread.
        CameraHelper.cameraBenuvem(dto.camera) {

            // =====  erro na camera =====
            if (it.success.resultFalse()) {
                dto.styledPlayerView.msgAlerta(R.string.erro_camera)
                return@cameraBenuvem
            }

            // ===== Se tem rtmp =====
            if (it.url() != null) {
                if (it.isRtsp.resultFalse()) {
                    atualizarRtmp(it.url() ?: return@cameraBenuvem)

                    // ===== recarrega a url da camera periodicamente =====
                    atualizarRtmpExpired()
                } else {
                    dto.onRtsp(it.url() ?: return@cameraBenuvem)
                }
            } else {
                dto.styledPlayerView.msgAlerta(R.string.erro_camera)
            }
        }
    }

    private fun atualizarRtmp(rtmpUrl: String) {
        dto.onRtmp()

        // Closing the previous player first leaves only one helper attached to the view.
        cameraRtmpHelper?.close()
        cameraRtmpHelper = CameraExoPlayerHelper(dto.activity, rtmpUrl, dto.styledPlayerView, dto.relativeLayout, dto.progressBar, dto.onFinish)
        cameraRtmpHelper?.execute()
    }

    private fun atualizarRtmpExpired() {
        // Cancelling the earlier timer keeps refreshes from stacking, since each successful
        // refresh calls this again.
        timerRtmp?.cancel()
        timerRtmp = Timer()

        timerRtmp?.schedule(object : TimerTask() {
            override fun run() {
                atualizarBenuvem()
            }
        }, 3400000L, 3400000L)
    }

    fun close() {
        cameraRtmpHelper?.close()
        cameraRtmpHelper = null

        timerRtmp?.cancel()
        timerRtmp = null
    }
}
