/*
 * Tracks one stream session at a time and sends its log events as maps to the current Emitter.
 * start opens a session or, if one is already open, counts a reconnect. firstFrame logs the first
 * frame once, and fail or stop close the session with a summary. Volatile flags give a quick check
 * without the lock and are checked again under it. Payloads are built under the lock and sent
 * after it is released. The static helpers map exceptions and HTTP status codes to error codes
 * used with fail.
 */
package com.elbebex;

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
 * Emite eventos de log de uma sessão de stream (connect, reconnect,
 * first_frame, error, stop) para o {@link Emitter} configurado.
 */
final class StreamTelemetry {

    interface Emitter {
        void emit(WritableMap payload);
    }

    private static final Pattern URL_PATTERN =
            Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");

    private final String module;
    private final boolean reportsFrames;
    /**
     * Guards host, startedAt, reconnectAttempt, firstFrameSeen and the open/close transitions.
     */
    private final Object lock = new Object();
    private final AtomicInteger framesReceived = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();

    private String host;
    private long startedAt;
    private int reconnectAttempt;

    /**
     * Volatile because these are read without the lock in the quick checks.
     */
    private volatile Emitter emitter;
    private volatile boolean sessionOpen = false;
    private volatile boolean firstFramePending = false;
    private boolean firstFrameSeen;

    StreamTelemetry(String module, boolean reportsFrames) {
        this.module = module;
        this.reportsFrames = reportsFrames;
    }

    void setEmitter(Emitter emitter) {
        this.emitter = emitter;
    }

    // ── API de eventos ───────────────────────────

    void start(String url) {
        // With no emitter no session is opened, so firstFrame, fail and stop also do nothing
        // later.
        if (this.emitter == null) return;
        final WritableMap payload;
        synchronized (lock) {
            String h = hostOf(url);
            // A start while a session is open counts as a reconnect (attempt 1, 2, ...). The start
            // time and counters are kept, so the final duration covers the whole session.
            if (sessionOpen) {
                reconnectAttempt++;
                host = h;
                payload = basePayload("warn", "reconnect");
                payload.putInt("attempt", reconnectAttempt);
            } else {
                sessionOpen = true;
                host = h;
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

    /** No-op fora da transição de conecta → primeiro frame. */
    void firstFrame() {
        // Quick check without the lock, repeated under it because fail or stop on another thread
        // may close the session in between.
        if (!firstFramePending) return;
        final WritableMap payload;
        synchronized (lock) {
            if (!sessionOpen || !firstFramePending) return;
            firstFramePending = false;
            firstFrameSeen = true;
            payload = basePayload("info", "first_frame");
            // Example: a start at 1000 ms and a first frame at 1350 ms of elapsedRealtime give
            // durationMs 350.
            payload.putDouble("durationMs", elapsedSinceStart());
        }
        dispatch(payload);
    }

    void frame() {
        // Counts only while a session is open; start resets the count.
        if (sessionOpen) framesReceived.incrementAndGet();
    }

    /** Incrementa o contador de erros sem emitir evento. */
    void recoverableError() {
        if (sessionOpen) errors.incrementAndGet();
    }

    void fail(String errorCode, int statusCode, String message) {
        // A failure with no open session sends nothing, not even the error.
        if (!sessionOpen || this.emitter == null) return;
        final WritableMap error;
        final WritableMap stop;
        synchronized (lock) {
            if (!sessionOpen) return;
            errors.incrementAndGet();
            error = basePayload("error", "error");
            error.putString("errorCode", errorCode != null ? errorCode : "UNKNOWN");
            // Negative status codes, such as the -1 passed by ElbeBexView, leave statusCode out.
            if (statusCode >= 0) error.putInt("statusCode", statusCode);
            String safe = sanitize(message);
            if (safe != null) error.putString("message", safe);
            // The session closes under the lock, and the error and then the stop are sent after
            // the lock is released, so emitter code never runs while the lock is held.
            stop = closeSession();
        }
        dispatch(error);
        dispatch(stop);
    }

    void stop() {
        if (!sessionOpen || this.emitter == null) return;
        final WritableMap stop;
        synchronized (lock) {
            if (!sessionOpen) return;
            stop = closeSession();
        }
        dispatch(stop);
    }

    // ── Mapas de erro ────────────────────────────

    static String errorCodeFor(Throwable e) {
        // The two subclass checks come before IOException because both exceptions extend it and
        // would otherwise map to NETWORK.
        if (e instanceof SocketTimeoutException) return "TIMEOUT";
        if (e instanceof MalformedURLException) return "INVALID_URL";
        if (e instanceof IOException) return "NETWORK";
        return "UNKNOWN";
    }

    static String errorCodeForHttpStatus(int status) {
        // 401 and 403 give UNAUTHORIZED; any other status, such as 404 or 500, gives HTTP_ERROR.
        return (status == 401 || status == 403) ? "UNAUTHORIZED" : "HTTP_ERROR";
    }

    static String messageFor(Throwable e) {
        if (e == null) return null;
        // Example: "SocketTimeoutException: connect timed out"; a null exception message shows up
        // as "null".
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }

    // ── Interno ──────────────────────────────────

    /** Monta a linha de fechamento. Precisa ser chamado com {@code lock} segurado. */
    private WritableMap closeSession() {
        // A session that ended without a first frame closes at warn level instead of info.
        WritableMap payload = basePayload(firstFrameSeen ? "info" : "warn", "stop");
        payload.putDouble("durationMs", elapsedSinceStart());
        if (reportsFrames) payload.putInt("framesReceived", framesReceived.get());
        payload.putInt("errors", errors.get());
        sessionOpen = false;
        // Also cleared here, so a firstFrame call that comes late does nothing.
        firstFramePending = false;
        return payload;
    }

    private WritableMap basePayload(String level, String stage) {
        WritableMap payload = Arguments.createMap();
        payload.putString("level", level);
        payload.putString("stage", stage);
        payload.putString("module", module);
        String h = host;
        // The host key is left out when the URL had no host.
        if (h != null) payload.putString("host", h);
        return payload;
    }

    private double elapsedSinceStart() {
        // elapsedRealtime is a monotonic clock, so changes to the wall clock do not skew
        // durations.
        return (double) (SystemClock.elapsedRealtime() - startedAt);
    }

    private void dispatch(WritableMap payload) {
        // The volatile field is copied into a local, so the null check and the call use the same
        // emitter.
        Emitter e = this.emitter;
        if (e != null) e.emit(payload);
    }

    private static String hostOf(String url) {
        if (url == null) return null;
        try {
            String h = Uri.parse(url).getHost();
            // An empty host is treated like a missing one, so basePayload leaves the key out.
            return (h == null || h.isEmpty()) ? null : h;
        } catch (Exception e) {
            return null;
        }
    }

    /** Substitui URLs presentes na mensagem por {@code <url>}. */
    private static String sanitize(String message) {
        // Returning null makes fail leave the message key out for null or empty messages.
        if (message == null || message.isEmpty()) return null;
        return URL_PATTERN.matcher(message).replaceAll("<url>");
    }
}
