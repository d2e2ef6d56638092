/*
 * Records one playback session as a series of log payloads sent to an Emitter. start opens a
 * session, or reports a reconnect when one is already open, and first_frame is reported once per
 * session. fail and stop close the session with a summary of elapsed time, errors and, when
 * enabled, frames received. Payloads are built under the lock from shared state, and volatile
 * flags let frequent calls return early without locking. Static helpers turn exceptions and HTTP
 * statuses into error codes and message text.
 */
package com.obrivio;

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
 * Operational telemetry for a playback session.
 *
 * <p>Frame and error counters are incremented from the network and the
 * decoder threads; session state changes happen under the lock while every
 * event is dispatched outside it.
 */
final class StreamTelemetry {
    interface Emitter {
        void emit(WritableMap payload);
    }

    private static final Pattern URL_PATTERN = Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");

    private final String module;
    private final boolean reportsFrames;
    private final Object lock = new Object();
    private final AtomicInteger framesReceived = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();

    private volatile Emitter emitter;
    /**
     * Read without the lock for early returns; the methods that change state check it again under
     * the lock.
     */
    private volatile boolean sessionOpen = false;
    private volatile boolean firstFramePending = false;
    private boolean firstFrameSeen;
    private long startedAt;
    private String host;
    private int reconnectAttempt;

    StreamTelemetry(String module, boolean reportsFrames) {
        this.module = module;
        this.reportsFrames = reportsFrames;
    }

    void setEmitter(Emitter emitter) {
        this.emitter = emitter;
    }

    void start(String streamUrl) {
        // Without an emitter no session is opened, so frame, fail and stop then have nothing to
        // act on.
        if (emitter == null) return;
        WritableMap payload;
        synchronized (lock) {
            String nextHost = hostOf(streamUrl);
            // A reconnect keeps startedAt, the counters and the first-frame state, so durations
            // and totals cover the whole session.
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

    /** Called for every decoded frame; only the first one has any effect. */
    void firstFrame() {
        // The lock-free check keeps the per-frame call cheap; the check under the lock ensures
        // that racing calls emit first_frame at most once.
        if (!firstFramePending) return;
        WritableMap payload;
        synchronized (lock) {
            if (!sessionOpen || !firstFramePending) return;
            firstFramePending = false;
            firstFrameSeen = true;
            payload = basePayload("info", "first_frame");
            payload.putDouble("durationMs", elapsedSinceStart());
        }
        dispatch(payload);
    }

    void frame() {
        if (sessionOpen) framesReceived.incrementAndGet();
    }

    void recoverableError() {
        if (sessionOpen) errors.incrementAndGet();
    }

    /**
     * The failure itself is counted in errors, and a status below zero is left out. A 401, for
     * example, emits an error payload with UNAUTHORIZED and 401, then a stop payload.
     */
    void fail(String errorCode, int statusCode, String message) {
        if (!sessionOpen || emitter == null) return;
        WritableMap payload;
        WritableMap stopPayload;
        synchronized (lock) {
            if (!sessionOpen) return;
            errors.incrementAndGet();
            payload = basePayload("error", "error");
            payload.putString("errorCode", errorCode != null ? errorCode : "UNKNOWN");
            if (statusCode >= 0) payload.putInt("statusCode", statusCode);
            String sanitized = sanitize(message);
            if (sanitized != null) payload.putString("message", sanitized);
            stopPayload = closeSession();
        }
        dispatch(payload);
        dispatch(stopPayload);
    }

    void stop() {
        if (!sessionOpen || emitter == null) return;
        WritableMap payload;
        synchronized (lock) {
            if (!sessionOpen) return;
            payload = closeSession();
        }
        dispatch(payload);
    }

    private WritableMap closeSession() {
        // The stop level is "warn" when no frame was rendered during the session.
        WritableMap payload = basePayload(firstFrameSeen ? "info" : "warn", "stop");
        payload.putDouble("durationMs", elapsedSinceStart());
        if (reportsFrames) payload.putInt("framesReceived", framesReceived.get());
        payload.putInt("errors", errors.get());
        sessionOpen = false;
        // Cleared so that a late firstFrame call from the decoder cannot report a closed session.
        firstFramePending = false;
        return payload;
    }

    private WritableMap basePayload(String level, String stage) {
        WritableMap payload = Arguments.createMap();
        payload.putString("level", level);
        payload.putString("stage", stage);
        payload.putString("module", module);
        if (host != null) payload.putString("host", host);
        return payload;
    }

    /**
     * elapsedRealtime is monotonic, so changes to the wall clock do not skew durations.
     */
    private double elapsedSinceStart() {
        return (double) (SystemClock.elapsedRealtime() - startedAt);
    }

    private void dispatch(WritableMap payload) {
        // The volatile field is read once, so a concurrent setEmitter(null) between the check and
        // the call cannot cause a null call.
        Emitter target = emitter;
        if (target != null) target.emit(payload);
    }

    private static String hostOf(String url) {
        if (url == null) return null;
        try {
            String host = Uri.parse(url).getHost();
            // An empty host becomes null, so basePayload leaves "host" out.
            return host == null || host.isEmpty() ? null : host;
        } catch (Exception e) {
            return null;
        }
    }

    private static String sanitize(String message) {
        return message == null || message.isEmpty() ? null : URL_PATTERN.matcher(message).replaceAll("<url>");
    }

    static String errorCodeFor(Throwable error) {
        // SocketTimeoutException and MalformedURLException are both IOException subclasses, so
        // they must be tested before the general NETWORK case.
        if (error instanceof SocketTimeoutException) return "TIMEOUT";
        if (error instanceof MalformedURLException) return "INVALID_URL";
        if (error instanceof IOException) return "NETWORK";
        return "UNKNOWN";
    }

    static String errorCodeForHttpStatus(int statusCode) {
        return statusCode == 401 || statusCode == 403 ? "UNAUTHORIZED" : "HTTP_ERROR";
    }

    static String messageFor(Throwable error) {
        // When the exception has no message, string concatenation yields "ClassName: null".
        return error == null ? null : error.getClass().getSimpleName() + ": " + error.getMessage();
    }
}
