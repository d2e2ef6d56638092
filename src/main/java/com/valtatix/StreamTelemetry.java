package com.valtatix;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Stream session telemetry:
 * <ul>
 *   <li>{@code reconnect} = stream started again while a session is still open; the
 *       {@code attempt} field counts these restarts.</li>
 *   <li>{@code durationMs} on {@code stop} runs from {@code connect}, through any
 *       {@code reconnect}s, to {@code stop}. First-frame time is a {@code first_frame}
 *       event (once per session), not a stop field. {@code framesReceived} is only
 *       reported when frames are counted.</li>
 *   <li>{@code errorCode} is a category for the error. Messages pass through the
 *       URL redactor before being emitted.</li>
 * </ul>
 * Dispatches on the caller's thread, never under {@link #lock}.
 */
final class StreamTelemetry {

    /** Matches URLs so they are redacted from emitted messages. */
    private static final Pattern URL_PATTERN =
            Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");

    /**
     * Called on whichever thread triggered the event.
     */
    interface Emitter {
        void emit(WritableMap payload);
    }

    private final Object lock = new Object();
    private final String module;
    private final boolean reportsFrames;

    private volatile Emitter emitter;

    // Session state. Changes happen under `lock`; `sessionOpen` and
    // `firstFramePending` are also read outside it, so they are volatile.
    // `framesReceived` and `errors` are touched by the poller thread, so they
    // are atomic.
    private volatile boolean sessionOpen = false;
    private volatile boolean firstFramePending = false;
    /**
     * Chooses the level of the stop payload: info if a frame rendered, warn otherwise.
     */
    private boolean firstFrameSeen;
    private String host;
    private long startedAt;
    private int reconnectAttempt;

    private final AtomicInteger framesReceived = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();

    StreamTelemetry(String module, boolean reportsFrames) {
        this.module = module;
        this.reportsFrames = reportsFrames;
    }

    void setEmitter(Emitter emitter) {
        this.emitter = emitter;
    }

    // --- Lifecycle ---

    void start(String url) {
        // Without an emitter no session opens, so frame, fail and stop stay no-ops until a start
        // after setEmitter.
        if (emitter == null) {
            return;
        }
        WritableMap payload;
        synchronized (lock) {
            String nextHost = hostOf(url);
            // Restarting an open session keeps startedAt, the counters and the first-frame state;
            // only host and attempt change. The first restart reports attempt 1.
            if (sessionOpen) {
                reconnectAttempt++;
                host = nextHost;
                payload = basePayload("warn", "reconnect");
                payload.putInt("attempt", reconnectAttempt);
            } else {
                sessionOpen = true;
                host = nextHost;
                startedAt = SystemClock.elapsedRealtime();
                firstFrameSeen = false;
                reconnectAttempt = 0;
                framesReceived.set(0);
                errors.set(0);
                firstFramePending = true;
                payload = basePayload("info", "connect");
            }
        }
        dispatch(payload);
    }

    /**
     * Reports the first decoded frame of the session. No-op once the frame has
     * been seen, and while no session is open.
     * The {@code durationMs} is since the session's connect, not this render.
     */
    void firstFrame() {
        // Unlocked volatile read that skips the lock once the first frame was reported. The state
        // is checked again under the lock.
        if (!firstFramePending) {
            return;
        }
        WritableMap payload;
        synchronized (lock) {
            if (!sessionOpen || !firstFramePending) {
                return;
            }
            firstFramePending = false;
            firstFrameSeen = true;
            payload = basePayload("info", "first_frame");
            // Example: connect at elapsedRealtime 10000 and first frame at 10350 give durationMs
            // 350.
            payload.putDouble("durationMs", elapsedSinceStart());
        }
        dispatch(payload);
    }

    // --- Counters ---

    void frame() {
        // Atomic, so no lock is needed. Frames arriving outside an open session are not counted.
        if (sessionOpen) {
            framesReceived.incrementAndGet();
        }
    }

    /** Recoverables only. Fatal paths go through {@link #fail} and carry their own. */
    void recoverableError() {
        if (sessionOpen) {
            errors.incrementAndGet();
        }
    }

    // --- Termination ---

    /** Reports a fatal error and closes the session. */
    void fail(String errorCode, int statusCode, String rawMessage) {
        // Fast path only. The session may close before the lock is taken, so it is checked again
        // inside.
        if (!sessionOpen || emitter == null) {
            return;
        }
        WritableMap errorPayload;
        WritableMap stopPayload;
        synchronized (lock) {
            if (!sessionOpen) {
                return;
            }
            // The fatal error is included in the errors count of the stop payload that follows.
            errors.incrementAndGet();
            errorPayload = basePayload("error", "error");
            errorPayload.putString("errorCode",
                    errorCode != null ? errorCode : "UNKNOWN");
            // Callers pass -1 when there is no HTTP status, and the field is then omitted.
            if (statusCode >= 0) {
                errorPayload.putInt("statusCode", statusCode);
            }
            String message = sanitize(rawMessage);
            if (message != null) {
                errorPayload.putString("message", message);
            }
            // The error is followed by the stop that closes the session.
            stopPayload = closeSession();
        }
        // Dispatching outside the lock keeps emitter callbacks from running under it. The error is
        // always sent before its stop.
        dispatch(errorPayload);
        dispatch(stopPayload);
    }

    void stop() {
        if (!sessionOpen || emitter == null) {
            return;
        }
        WritableMap payload;
        synchronized (lock) {
            if (!sessionOpen) {
                return;
            }
            payload = closeSession();
        }
        dispatch(payload);
    }

    // --- Error classification ---

    /** Maps an exception to an error category. Never the raw exception type. */
    static String errorCodeFor(Throwable e) {
        // SocketTimeoutException and MalformedURLException are IOException subclasses, so they
        // must be tested before the general IOException.
        if (e instanceof SocketTimeoutException) {
            return "TIMEOUT";
        }
        if (e instanceof MalformedURLException) {
            return "INVALID_URL";
        }
        if (e instanceof IOException) {
            return "NETWORK";
        }
        return "UNKNOWN";
    }

    static String errorCodeForHttpStatus(int statusCode) {
        // Every other status, 5xx included, maps to HTTP_ERROR.
        if (statusCode == 401 || statusCode == 403) {
            return "UNAUTHORIZED";
        }
        return "HTTP_ERROR";
    }

    /** Exception type and raw message; {@link #fail} redacts URLs before emitting it. */
    static String messageFor(Throwable e) {
        if (e == null) {
            return null;
        }
        // An exception without a message yields text such as "SocketTimeoutException: null".
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }

    // --- Internals ---

    private WritableMap closeSession() {
        // `warn` on a stream that rendered nothing back
        WritableMap payload = basePayload(firstFrameSeen ? "info" : "warn", "stop");
        // Callers hold lock. The duration spans the whole session, including reconnects.
        payload.putDouble("durationMs", elapsedSinceStart());
        if (reportsFrames) {
            payload.putInt("framesReceived", framesReceived.get());
        }
        payload.putInt("errors", errors.get());
        // Clearing both flags makes frame, firstFrame, fail and stop no-ops until the next start.
        sessionOpen = false;
        firstFramePending = false;
        return payload;
    }

    private WritableMap basePayload(String level, String stage) {
        WritableMap payload = Arguments.createMap();
        payload.putString("level", level);
        payload.putString("stage", stage);
        payload.putString("module", module);
        // Null when the URL had no parseable host, and the field is then omitted.
        String hostValue = host;
        if (hostValue != null) {
            payload.putString("host", hostValue);
        }
        return payload;
    }

    private double elapsedSinceStart() {
        // elapsedRealtime is monotonic and includes deep sleep, so wall-clock changes do not skew
        // durations.
        return SystemClock.elapsedRealtime() - startedAt;
    }

    private void dispatch(WritableMap payload) {
        Emitter target = emitter;
        if (target != null) {
            target.emit(payload);
        }
    }

    private static String hostOf(String url) {
        if (url == null) {
            return null;
        }
        try {
            String host = Uri.parse(url).getHost();
            // An empty host counts as missing.
            return host != null && !host.isEmpty() ? host : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    private static String sanitize(String raw) {
        // An empty message becomes null, so the message field is omitted.
        if (raw == null || raw.isEmpty()) {
            return null;
        }
        return URL_PATTERN.matcher(raw).replaceAll("<url>");
    }
}
