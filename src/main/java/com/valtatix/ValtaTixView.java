/*
 * An ImageView that repeatedly fetches one JPEG snapshot over HTTP with a bearer token and shows
 * each decoded frame. startPolling schedules fetchSnapshot on a single background thread. The
 * fetch decodes there and posts the bitmap to the UI thread. Each polling run is one telemetry
 * session: startPolling opens it, the first shown frame reports first_frame, a fetch error calls
 * fail (which closes it), and stopPolling closes it. The shared volatile polling flag lets a
 * stopped run drop fetches and frames that are already in flight. Window attach and detach drive
 * autoPlay starts and the shutdown of the executor.
 */
package com.valtatix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ValtaTixView extends ImageView {

    private static final String TAG = "ValtaTixView";
    private static final int DEFAULT_INTERVAL_MS = 1000;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int READ_TIMEOUT_MS = 5000;

    private String snapshotUrl;
    private String authToken;
    private int intervalMs = DEFAULT_INTERVAL_MS;
    /**
     * Read on the scheduler thread and inside UI-thread posts, so it is volatile; clearing it is
     * what makes in-flight work discard its result.
     */
    private volatile boolean polling = false;
    private boolean autoPlay = true;
    /**
     * Reset by every startPolling, so onPollingStarted and telemetry first_frame fire once per
     * run, on the first bitmap actually shown.
     */
    private volatile boolean firstFrameReceived = false;

    /**
     * Reports frames, so stop events carry framesReceived counted from telemetry.frame below.
     */
    private final StreamTelemetry telemetry = new StreamTelemetry("polling", true);

    /**
     * Single thread, so fetches never overlap; replaced by startPolling once onDetachedFromWindow
     * has shut it down.
     */
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> pollingTask;

    public interface SnapshotEventListener {
        void onSnapshotError(String error);
        void onPollingStarted();
        void onPollingStopped();
    }

    private SnapshotEventListener eventListener;

    public ValtaTixView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public void setEventListener(SnapshotEventListener listener) {
        this.eventListener = listener;
    }

    /** Hooks the view's telemetry onto a caller-supplied emitter. */
    void setLogEmitter(StreamTelemetry.Emitter emitter) {
        telemetry.setEmitter(emitter);
    }

    public void setSnapshotUrl(String url) {
        this.snapshotUrl = url;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setAuthToken(String token) {
        this.authToken = token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setIntervalMs(int ms) {
        // A non-positive value falls back to 1000. For example, setIntervalMs(0) while the
        // interval is already 1000 changes nothing and does not restart.
        if (ms <= 0) ms = DEFAULT_INTERVAL_MS;
        if (ms != intervalMs) {
            intervalMs = ms;
            // The delay is fixed when the task is scheduled, so a running poll must be rescheduled
            // to pick up the new interval.
            if (polling) {
                stopPolling();
                startPolling();
            }
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Only starts polling; passing false does not stop a run that is already going.
        if (autoPlay && snapshotUrl != null && authToken != null && !polling) {
            startPolling();
        }
    }

    public void startPolling() {
        // Stopping first closes the previous telemetry session and fires onPollingStopped, so
        // telemetry.start below always opens a fresh connect session rather than counting a
        // reconnect.
        if (polling) stopPolling();
        if (snapshotUrl == null || authToken == null) return;

        polling = true;
        firstFrameReceived = false;
        telemetry.start(snapshotUrl);
        // Scheduling on a shut-down executor would be rejected, so a fresh one is created after a
        // detach.
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        // Initial delay 0 fetches at once. With fixed delay, each wait starts after the previous
        // fetch ends, so a slow fetch (up to 5 s connect plus 5 s read) pushes the next one back
        // instead of queuing it.
        pollingTask = scheduler.scheduleWithFixedDelay(
                this::fetchSnapshot, 0, intervalMs, TimeUnit.MILLISECONDS);

        Log.d(TAG, "Polling iniciado: " + snapshotUrl + " a cada " + intervalMs + "ms");
    }

    public void stopPolling() {
        polling = false;
        ScheduledFuture<?> task = pollingTask;
        if (task != null) {
            // Does not interrupt a fetch in progress; that fetch's result is dropped by the
            // polling checks.
            task.cancel(false);
            pollingTask = null;
        }
        Log.d(TAG, "Polling parado");
        // A no-op if fail has already closed the session for this run.
        telemetry.stop();
        SnapshotEventListener listener = eventListener;
        if (listener != null) {
            listener.onPollingStopped();
        }
    }

    private void fetchSnapshot() {
        // A cancelled or stopped run may still enter once, so this guard is the check that stops
        // it.
        if (!polling || snapshotUrl == null || authToken == null) return;

        HttpURLConnection conn = null;
        try {
            URL url = new URL(snapshotUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Authorization", "Bearer " + authToken);
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.connect();

            int responseCode = conn.getResponseCode();
            // Any status other than 200 counts as an error. 401 and 403 map to UNAUTHORIZED,
            // everything else to HTTP_ERROR, and the status is passed so telemetry records
            // statusCode.
            if (responseCode != 200) {
                String statusMessage = "HTTP error: " + responseCode;
                notifyError(StreamTelemetry.errorCodeForHttpStatus(responseCode),
                        responseCode, statusMessage, statusMessage);
                return;
            }

            final Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            // decodeStream gives null for a body it cannot decode. That case is reported as
            // DECODE_FAILED with status -1, so no statusCode field is emitted.
            if (bitmap != null) {
                // The view must be updated on the UI thread. polling is checked again because
                // stopPolling may run between the decode and this post.
                post(() -> {
                    if (polling) {
                        setImageBitmap(bitmap);
                        telemetry.frame();

                        if (!firstFrameReceived) {
                            firstFrameReceived = true;
                            telemetry.firstFrame();
                            SnapshotEventListener listener = eventListener;
                            if (listener != null) {
                                listener.onPollingStarted();
                            }
                        }
                    }
                });
            } else {
                notifyError("DECODE_FAILED", -1,
                        "Failed to decode JPEG from response",
                        "Failed to decode JPEG from response");
            }
        } catch (Exception e) {
            // Exceptions raised after a stop are expected fallout of cancellation and are not
            // reported.
            if (polling) {
                notifyError(e, "Fetch error: " + e.getMessage());
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Maps an exception to a telemetry error code and message. */
    private void notifyError(Exception e, String message) {
        // Telemetry receives the exception type and message, with URLs later redacted; the log and
        // listener get the raw message text.
        notifyError(StreamTelemetry.errorCodeFor(e), -1,
                StreamTelemetry.messageFor(e), message);
    }

    private void notifyError(String errorCode, int statusCode,
                             String telemetryMessage, String logMessage) {
        Log.e(TAG, "Snapshot error: " + logMessage);
        // fail closes the telemetry session but polling keeps running. Later frames and errors in
        // this run are ignored by telemetry until the next startPolling.
        telemetry.fail(errorCode, statusCode, telemetryMessage);
        SnapshotEventListener listener = eventListener;
        if (listener != null) {
            listener.onSnapshotError(logMessage);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && snapshotUrl != null && authToken != null && !polling) {
            startPolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops fetching while off screen. The executor is shut down and recreated by a later
        // start.
        stopPolling();
        // Runs after stopPolling has cancelled the task; startPolling recreates the executor on
        // the next attach.
        scheduler.shutdown();
    }
}
