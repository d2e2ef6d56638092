/*
 * Plays an HLS stream into this SurfaceView through a Media3 ExoPlayer and reports its lifecycle
 * both to a VideoEventListener and to a StreamTelemetry session. startStream discards any earlier
 * player and only builds a new one once a URL is set and the surface exists, and surfaceCreated
 * calls it when autoPlay is on, so a URL set before the surface appears starts playing later. The
 * playing flag is shared by the player callbacks, stopStream and surfaceDestroyed; it keeps an end
 * of stream from being reported after a deliberate stop. surfaceDestroyed releases the player but
 * leaves any telemetry session open, so the next startStream is counted as a reconnect.
 */
package com.telbemex;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.Collections;

/**
 * SurfaceView + ExoPlayer (Media3) para streams HLS. O ExoPlayer desenha no SurfaceHolder via
 * setVideoSurfaceHolder; o player é recriado a cada startStream.
 */
public class TelbeMexView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "TelbeMexView";

    @Nullable private ExoPlayer exoPlayer;

    @Nullable private String streamUrl;
    @Nullable private String authToken;
    private boolean autoPlay = true;
    private boolean surfaceReady = false;
    /**
     * Cleared before every deliberate stop, so the STATE_ENDED branch only reports an end that
     * happened while the stream was meant to run.
     */
    private volatile boolean playing = false;

    @Nullable private VideoEventListener eventListener;
    // Telemetria da sessão: connect/reconnect -> first_frame -> stop/error.
    private final StreamTelemetry telemetry = new StreamTelemetry("hls", false);

    public interface VideoEventListener {
        void onStreamStarted();
        void onStreamError(String error);
        void onStreamStopped();
    }

    public TelbeMexView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setEventListener(@Nullable VideoEventListener listener) {
        this.eventListener = listener;
    }

    /** Hook de telemetria: encaminha os payloads ao emitter (evento {@code onLog} da view). */
    void setLogEmitter(@Nullable StreamTelemetry.Emitter emitter) {
        telemetry.setEmitter(emitter);
    }

    public void setStreamUrl(String url) { this.streamUrl = url; }
    public String getStreamUrl() { return streamUrl; }
    public void setAuthToken(String token) { this.authToken = token; }
    public String getAuthToken() { return authToken; }
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void startStream() {
        releasePlayer(); // reset completo

        // Without a surface there is nothing to render into; surfaceCreated retries when autoPlay
        // is set.
        if (streamUrl == null || !surfaceReady) return;

        playing = true;
        // With a session still open from an earlier start (no stop or fail since), this emits
        // reconnect with attempt 1, 2, and so on; otherwise it emits connect and resets the
        // counters.
        telemetry.start(streamUrl); // abre a sessão ou conta uma reconexão

        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        // An empty token is treated like no token, so no Authorization header is sent.
        if (authToken != null && !authToken.isEmpty()) {
            dataSourceFactory.setDefaultRequestProperties(
                    Collections.singletonMap("Authorization", "Bearer " + authToken));
        }
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(streamUrl));

        exoPlayer = new ExoPlayer.Builder(getContext()).build();
        exoPlayer.setVideoSurfaceHolder(getHolder());
        exoPlayer.setMediaSource(mediaSource);
        // Playback always starts once prepared; autoPlay only decides whether surfaceCreated calls
        // startStream.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // STATE_READY can be reached again after rebuffering, so onStreamStarted may fire
                // more than once per player.
                if (state == Player.STATE_READY) {
                    Log.d(TAG, "ExoPlayer pronto para reproduzir");
                    if (eventListener != null) eventListener.onStreamStarted();
                } else if (state == Player.STATE_ENDED) {
                    Log.d(TAG, "Stream terminou");
                    if (playing) {
                        playing = false;
                        // Status -1 leaves statusCode out of the payload; fail emits the error
                        // event and then the closing stop event.
                        telemetry.fail("STREAM_ENDED", -1, "Stream ended");
                        if (eventListener != null) eventListener.onStreamError("Stream ended");
                    }
                }
            }

            @Override
            public void onRenderedFirstFrame() { telemetry.firstFrame(); }

            @Override
            public void onPlayerError(PlaybackException error) {
                Log.e(TAG, "ExoPlayer erro: " + error.getMessage());
                // Cleared first so the ended branch cannot report a second failure for the same
                // player.
                playing = false;
                reportPlayerError(error);
                if (eventListener != null) {
                    eventListener.onStreamError(
                            error.getMessage() != null ? error.getMessage() : "Playback error");
                }
            }
        });
        // Erros de carga que o ExoPlayer trata internamente contam para o total de erros da sessão.
        exoPlayer.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo,
                    MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                // Only increments the session's error count while a session is open; the total
                // appears in the errors field of the closing stop event.
                telemetry.recoverableError();
            }
        });
        exoPlayer.prepare();
        Log.d(TAG, "Stream iniciado: " + streamUrl);
    }

    public void stopStream() {
        playing = false;
        releasePlayer();
        Log.d(TAG, "Stream parado");
        telemetry.stop(); // no-op se não há sessão aberta
        if (eventListener != null) eventListener.onStreamStopped();
    }

    /** Classifica o erro do Media3 em {@code errorCode} + {@code statusCode} e fecha a sessão. Um
     *  {@link HttpDataSource.InvalidResponseCodeException} na cadeia de causas fornece o status HTTP. */
    private void reportPlayerError(PlaybackException error) {
        String codeName = error.getErrorCodeName();
        // String.valueOf turns a null message into the text null; telemetry later replaces any URL
        // in this text with <url>.
        String message = codeName + ": " + String.valueOf(error.getMessage());

        Throwable cause = error.getCause();
        // Walks the whole cause chain, because the HTTP exception can be nested; for example a 403
        // gives UNAUTHORIZED with statusCode 403, and a 500 gives HTTP_ERROR with statusCode 500.
        while (cause != null) {
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                int status = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
                telemetry.fail(StreamTelemetry.errorCodeForHttpStatus(status), status, message);
                return;
            }
            cause = cause.getCause();
        }

        String code;
        // Checked before the prefix test, because this code's name also starts with ERROR_CODE_IO_
        // and would otherwise be reported as NETWORK.
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
            code = "TIMEOUT";
        } else if (codeName.startsWith("ERROR_CODE_IO_")) {
            code = "NETWORK";
        } else if (codeName.startsWith("ERROR_CODE_PARSING_")
                || codeName.startsWith("ERROR_CODE_DECODING_")) {
            code = "DECODE_FAILED";
        } else {
            code = "PLAYBACK_FAILED";
        }
        telemetry.fail(code, -1, message);
    }

    private void releasePlayer() {
        if (exoPlayer != null) {
            // Nulling the field afterwards makes repeated calls harmless and lets startStream
            // start from no player.
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        if (autoPlay && streamUrl != null) {
            startStream();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        // No telemetry stop and no onStreamStopped callback are issued here.
        playing = false;
        releasePlayer();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {}
}
