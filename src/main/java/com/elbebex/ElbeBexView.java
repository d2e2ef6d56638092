/*
 * Plays an RTSP stream in a surface view. Before handing the URL to the base view's init and
 * start, it takes any user:password out of the URL and passes the credentials separately. Status
 * callbacks from the base view update the streaming and first-frame flags, feed a StreamTelemetry
 * session, and are forwarded to a VideoEventListener. The status listener is installed only by
 * setEventListener, and auto-play can start there only if a URL was already set.
 */
package com.elbebex;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alexvas.rtsp.widget.RtspStatusListener;
import com.alexvas.rtsp.widget.RtspSurfaceView;

public class ElbeBexView extends RtspSurfaceView {
    private static final String TAG = "ElbeBexView";

    private String streamUrl;
    private String authToken;
    private boolean autoPlay = true;
    /**
     * True from startStream until a stop, failure or disconnect clears it; the disconnect handler
     * checks it so a stop already reported is not reported again.
     */
    private boolean streaming = false;
    /**
     * Reset on every start; decides whether a later failure is logged as STREAM_ENDED or
     * OPEN_FAILED.
     */
    private boolean firstFrameRendered = false;
    private VideoEventListener eventListener;

    /**
     * Module "rtsp" with frame reporting off, so its stop payloads carry no framesReceived count.
     */
    private final StreamTelemetry telemetry = new StreamTelemetry("rtsp", false);

    public ElbeBexView(Context context) {
        super(context);
    }

    public interface VideoEventListener {
        void onStreamStarted();
        void onStreamError(String error);
        void onStreamStopped();
    }

    public void setEventListener(VideoEventListener listener) {
        this.eventListener = listener;
        // Base-view status callbacks reach telemetry and the listener only after this call.
        setupStatusListener();
        tryAutoPlay();
    }

    void setLogEmitter(StreamTelemetry.Emitter emitter) {
        this.telemetry.setEmitter(emitter);
    }

    public void setStreamUrl(String url) {
        this.streamUrl = url;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setAuthToken(String token) {
        this.authToken = token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Needs auto-play on, a URL, a listener and no active stream; it is called only from
     * setEventListener.
     */
    private void tryAutoPlay() {
        if (autoPlay && streamUrl != null && eventListener != null && !streaming) {
            startStream();
        }
    }

    public void startStream() {
        // Restarting goes through stopStream, so the listener gets onStreamStopped and the
        // telemetry session closes; telemetry.start below then logs "connect" rather than
        // "reconnect".
        if (streaming)
            stopStream();
        // A null URL leaves the view stopped, with streaming already false.
        if (streamUrl == null)
            return;

        streaming = true;
        firstFrameRendered = false;
        telemetry.start(streamUrl);

        String user = "";
        String pass = "";
        try {
            android.net.Uri u = android.net.Uri.parse(streamUrl);
            String ui = u.getUserInfo();
            if (ui != null && ui.contains(":")) {
                String[] p = ui.split(":", 2);
                user = p[0];
                pass = p[1];
            } else if (authToken != null && !authToken.isEmpty()) {
                // If userInfo missing, use authToken
                pass = authToken;
            }
        } catch (Exception e) {
            // On a parse failure the credentials stay empty and the stream is still started.
            Log.w(TAG, "Erro ao parsear URL: " + e.getMessage());
        }

        // The URL without credentials is the one logged and passed to init.
        String cleanUrl = removeCredentialsFromUrl(streamUrl);

        Log.d(TAG, "Iniciando stream: " + cleanUrl + " user=" + user);

        // As credenciais são passadas separadamente da URL limpa.
        init(android.net.Uri.parse(cleanUrl),
                user.isEmpty() ? null : user,
                pass.isEmpty() ? null : pass,
                null, null);

        start(true, false, false);
    }

    public void stopStream() {
        // Cleared before stop() so that a disconnect callback fired by stopping does not log a
        // failure or send a second onStreamStopped.
        streaming = false;
        try {
            stop();
        } catch (Exception e) {
            Log.w(TAG, "Erro ao parar stream: " + e.getMessage());
        }
        telemetry.stop();

        // Sent on every call, even when no stream was running.
        if (eventListener != null) {
            eventListener.onStreamStopped();
        }
    }

    private String removeCredentialsFromUrl(String url) {
        try {
            android.net.Uri uri = android.net.Uri.parse(url);
            if (uri.getUserInfo() == null)
                return url;

            String authority = uri.getHost();
            if (uri.getPort() != -1)
                authority += ":" + uri.getPort();

            android.net.Uri.Builder b = new android.net.Uri.Builder()
                    .scheme(uri.getScheme())
                    .encodedAuthority(authority)
                    .encodedPath(uri.getEncodedPath());

            if (uri.getEncodedQuery() != null)
                b.encodedQuery(uri.getEncodedQuery());
            if (uri.getEncodedFragment() != null)
                b.encodedFragment(uri.getEncodedFragment());

            return b.build().toString();
        } catch (Exception e) {
            // Fallback: if parsing fails, return the original URL.
        }
        return url;
    }

    private void setupStatusListener() {
        setStatusListener(new RtspStatusListener() {
            @Override
            public void onRtspStatusConnecting() {
                Log.d(TAG, "Conectando...");
            }

            @Override
            public void onRtspStatusConnected() {
                Log.d(TAG, "Conectado");
                // Sent when the connection is made, before any frame is shown.
                if (eventListener != null)
                    eventListener.onStreamStarted();
            }

            @Override
            public void onRtspStatusDisconnected() {
                Log.d(TAG, "Desconectado");
                // Only an unexpected disconnect while streaming counts as an ended stream in
                // telemetry.
                if (streaming) {
                    streaming = false;
                    telemetry.fail("STREAM_ENDED", -1, "Disconnected");
                    if (eventListener != null) {
                        eventListener.onStreamStopped();
                    }
                }
            }

            @Override
            public void onRtspStatusFailedUnauthorized() {
                Log.e(TAG, "Falha: não autorizado");
                // Unlike a disconnect, this reports an error but sends no onStreamStopped;
                // telemetry.fail logs both the error and the closing stop.
                streaming = false;
                telemetry.fail("UNAUTHORIZED", -1, "Unauthorized");
                if (eventListener != null) {
                    eventListener.onStreamError("Unauthorized");
                }
            }

            @Override
            public void onRtspStatusFailed(String message) {
                Log.e(TAG, "Falha: " + message);
                streaming = false;
                telemetry.fail(firstFrameRendered ? "STREAM_ENDED" : "OPEN_FAILED", -1, message);
                if (eventListener != null) {
                    eventListener.onStreamError(message);
                }
            }

            @Override
            public void onRtspFirstFrameRendered() {
                Log.d(TAG, "Primeiro frame renderizado");
                firstFrameRendered = true;
                // Telemetry logs first_frame only once per session, so repeated callbacks add
                // nothing.
                telemetry.firstFrame();
            }
        });
    }
}
