package com.quadanex;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Coletor de telemetria do ciclo de vida de um stream Android.
 *
 * <p>Emite um payload padronizado por etapa do ciclo de vida, via {@link Emitter} (tipicamente um
 * evento RN {@code onLog}):</p>
 * <pre>
 * { level, stage, module, host?, durationMs?, framesReceived?, errors?,
 *   attempt?, errorCode?, statusCode?, message? }
 * </pre>
 * <p>O payload <b>não</b> carrega a URL inteira (PII/credenciais): só o {@code host}. URLs
 * embutidas em {@code message} de erros são mascaradas.</p>
 *
 * <p>A classe mantém um contador de frames acumulado durante toda a sessão, reportado
 * no payload {@code stop}.</p>
 *
 * <p>Um {@code start} com a sessão ainda aberta é reportado como {@code reconnect}, sem
 * reiniciar os contadores.</p>
 */
final class StreamTelemetry {

    /** Consumidor dos payloads a emitir. */
    interface Emitter {
        void emit(WritableMap payload);
    }

    private final String module;
    private final boolean reportsFrames;
    /**
     * Volatile because it is read outside the lock in the fast-path checks.
     */
    private volatile Emitter emitter;

    // Estado protegido por lock (callbacks chegam de uma thread executor)
    private final Object lock = new Object();
    /**
     * Atomic so frame() and recoverableError() can count without taking the lock.
     */
    private final AtomicInteger framesReceived = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();
    private String host;
    /**
     * These volatile flags allow unlocked pre-checks; each is checked again inside the lock.
     */
    private volatile boolean sessionOpen = false;
    private volatile boolean firstFramePending = false;
    private boolean firstFrameSeen = false;
    private long startedAt;
    private int reconnectAttempt;

    private static final Pattern URL_PATTERN =
            Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");

    StreamTelemetry(String module, boolean reportsFrames) {
        this.module = module;
        this.reportsFrames = reportsFrames;
    }

    void setEmitter(Emitter emitter) {
        this.emitter = emitter;
    }

    /** Inicia (ou renova a conexão de) uma sessão para a URL informada. */
    void start(String url) {
        // With no emitter nothing is recorded: the session stays closed, and frame() and fail()
        // ignore calls.
        if (emitter == null) return;
        WritableMap payload;
        synchronized (lock) {
            String evtHost = hostOf(url);
            if (sessionOpen) {
                // Sessão ainda aberta: conta como reconexão.
                reconnectAttempt++;
                host = evtHost;
                payload = basePayload("warn", "reconnect");
                payload.putInt("attempt", reconnectAttempt);
            } else {
                sessionOpen = true;
                host = evtHost;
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

    /** Marca o primeiro frame aplicado. Emite {@code first_frame} uma vez por sessão. */
    void firstFrame() {
        // An unlocked fast path: after the first frame, each call costs one volatile read.
        if (!firstFramePending) return;
        WritableMap payload;
        synchronized (lock) {
            // Checked again under the lock so two threads cannot both emit first_frame.
            if (!sessionOpen || !firstFramePending) return;
            firstFramePending = false;
            firstFrameSeen = true;
            payload = basePayload("info", "first_frame");
            payload.putDouble("durationMs", elapsedSinceStart());
        }
        dispatch(payload);
    }

    /** Incrementa o contador de frames da sessão (chamado por frame aplicado). */
    void frame() {
        if (!sessionOpen) return;
        framesReceived.incrementAndGet();
    }

    /** Conta um erro recuperável (não encerra a sessão). */
    void recoverableError() {
        if (!sessionOpen) return;
        errors.incrementAndGet();
    }

    /** Emite o erro terminal com a causa determinada pelo player. */
    void fail(String errorCode, int statusCode, String message) {
        // With no open session a failure is dropped, such as one reported after stop().
        if (!sessionOpen || emitter == null) return;
        WritableMap errPayload;
        WritableMap stopPayload;
        synchronized (lock) {
            if (!sessionOpen) return;
            errors.incrementAndGet();
            errPayload = basePayload("error", "error");
            errPayload.putString("errorCode", errorCode != null ? errorCode : "UNKNOWN");
            // A negative status, for example -1, means no HTTP status, and the field is omitted.
            if (statusCode >= 0) errPayload.putInt("statusCode", statusCode);
            String sanitized = sanitize(message);
            if (sanitized != null) errPayload.putString("message", sanitized);
            // A failure always closes the session, so the error payload is followed by a stop
            // payload.
            stopPayload = closeSession();
        }
        // Dispatched outside the lock so emitter work does not hold it.
        dispatch(errPayload);
        dispatch(stopPayload);
    }

    /** Encerra a sessão. Idempotente: só emite se houver sessão aberta. */
    void stop() {
        if (!sessionOpen || emitter == null) return;
        WritableMap payload;
        synchronized (lock) {
            if (!sessionOpen) return;
            payload = closeSession();
        }
        dispatch(payload);
    }

    /** Bucket genérico de erro a partir da exceção. Nunca usa a mensagem crua do sistema. */
    static String errorCodeFor(Throwable e) {
        // Order matters: SocketTimeoutException and MalformedURLException are both IOExceptions,
        // so they must be checked first.
        if (e instanceof SocketTimeoutException) return "TIMEOUT";
        if (e instanceof MalformedURLException) return "INVALID_URL";
        if (e instanceof IOException) return "NETWORK";
        return "UNKNOWN";
    }

    static String errorCodeForHttpStatus(int statusCode) {
        if (statusCode == 401 || statusCode == 403) return "UNAUTHORIZED";
        return "HTTP_ERROR";
    }

    /** Mensagem descritiva da exceção; URLs são mascaradas antes de entrar no payload. */
    static String messageFor(Throwable e) {
        if (e == null) return null;
        // A null message yields e.g. "IOException: null". URLs in it are masked later by sanitize
        // in fail.
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }

    private WritableMap closeSession() {
        // A session that never saw a frame closes at warn level.
        WritableMap payload = basePayload(firstFrameSeen ? "info" : "warn", "stop");
        payload.putDouble("durationMs", elapsedSinceStart());
        if (reportsFrames) payload.putInt("framesReceived", framesReceived.get());
        payload.putInt("errors", errors.get());
        // Once cleared, frame(), firstFrame() and fail() do nothing until the next start.
        sessionOpen = false;
        firstFramePending = false;
        return payload;
    }

    private WritableMap basePayload(String level, String stage) {
        WritableMap payload = Arguments.createMap();
        payload.putString("level", level);
        payload.putString("stage", stage);
        payload.putString("module", module);
        String h = host;
        if (h != null) payload.putString("host", h);
        return payload;
    }

    private double elapsedSinceStart() {
        // elapsedRealtime is monotonic and includes deep sleep, so wall-clock changes do not skew
        // durations.
        return (double) (SystemClock.elapsedRealtime() - startedAt);
    }

    private void dispatch(WritableMap payload) {
        Emitter e = emitter;
        if (e != null) e.emit(payload);
    }

    private static String hostOf(String url) {
        if (url == null) return null;
        try {
            // Only the host is kept; scheme, credentials, port, path and query are left out.
            String h = Uri.parse(url).getHost();
            return (h == null || h.isEmpty()) ? null : h;
        } catch (Exception ignore) {
            return null;
        }
    }

    private static String sanitize(String message) {
        // An empty message becomes null, so the message field is omitted.
        if (message == null || message.isEmpty()) return null;
        Matcher matcher = URL_PATTERN.matcher(message);
        return matcher.replaceAll("<url>");
    }
}
