package com.telbemex;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Telemetria do ciclo de vida da sessão de um stream, entregue ao {@link Emitter} como payloads com
 * {@code level} · {@code stage} · {@code module}, {@code host} quando conhecido e campos opcionais
 * ({@code durationMs} · {@code framesReceived} · {@code errors} · {@code errorCode} · {@code statusCode} ·
 * {@code message} · {@code attempt}).
 *
 * <p>Uma sessão abre em {@link #start} e fecha em {@link #fail} (erro duro) ou {@link #stop}; o evento de
 * encerramento carrega {@code durationMs} desde o {@code start}, os contadores e um {@code level}:
 * {@code warn} no {@code stop} quando o primeiro frame nunca chegou, {@code info} caso contrário. Um
 * {@code #start} enquanto a sessão ainda está aberta vira {@code reconnect} (com {@code attempt}) sem encerrá-la.
 */
final class StreamTelemetry {

    /** Encaminha o payload ao emitter concreto. */
    interface Emitter {
        void emit(WritableMap payload);
    }

    // Mascara URLs nas `message`s de erro antes do envio.
    private static final Pattern URL_PATTERN = Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");

    private final String module;
    /** Se o evento {@code stop} inclui {@code framesReceived}. */
    private final boolean reportsFrames;

    /**
     * Volatile so dispatch and the fast paths see the latest emitter without taking the lock.
     */
    private volatile Emitter emitter;

    // Protege o estado da sessão.
    private final Object lock = new Object();

    /**
     * These flags are read outside the lock as fast exits. Each one is checked again under the
     * lock before any state changes.
     */
    private volatile boolean sessionOpen = false;

    private volatile boolean firstFramePending = false; // first_frame ainda não emitido nesta sessão

    private boolean firstFrameSeen; // indica se já chegou o primeiro frame
    private String host; // host do streamUrl atual da sessão
    private long startedAt; // SystemClock.elapsedRealtime() do start(), base do durationMs
    /**
     * Atomic because frame() and recoverableError() increment these counters without the lock.
     */
    private final AtomicInteger framesReceived = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();
    private int reconnectAttempt; // reconexões na sessão aberta

    StreamTelemetry(String module, boolean reportsFrames) {
        this.module = module;
        this.reportsFrames = reportsFrames;
    }

    void setEmitter(@Nullable Emitter emitter) {
        this.emitter = emitter;
    }

    /**
     * Abre uma tentativa. Com a sessão já aberta, emite {@code reconnect} sem encerrá-la; senão abre uma
     * nova sessão (evento {@code connect}).
     *
     * @param url url do stream tentada
     */
    void start(String url) {
        // With no emitter, no session is opened, so later fail and stop calls also return early.
        if (emitter == null) return;

        final WritableMap payload;
        synchronized (lock) {
            final String newHost = hostOf(url);

            if (sessionOpen) {
                // A reconnect keeps startedAt, the counters and firstFrameSeen, so the final
                // durationMs spans every attempt. After connect and two restarts, the attempts are
                // 1 and 2.
                reconnectAttempt++;
                host = newHost;

                payload = basePayload("warn", "reconnect");
                payload.putInt("attempt", reconnectAttempt);
            } else {
                sessionOpen = true;
                host = newHost;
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
     * Emite {@code first_frame} uma vez por sessão, com o {@code durationMs} desde o {@code start}.
     */
    void firstFrame() {
        // This fast exit skips the lock on every frame after the first.
        if (!firstFramePending) return; // leitura benigna

        final WritableMap payload;
        synchronized (lock) {
            // A first frame that arrives after the session closed is ignored.
            if (!sessionOpen || !firstFramePending) return;

            firstFramePending = false;
            firstFrameSeen = true;

            payload = basePayload("info", "first_frame");
            payload.putDouble("durationMs", elapsedSinceStart());
        }

        dispatch(payload);
    }

    /** Um frame a mais na sessão corrente. */
    void frame() {
        if (sessionOpen) framesReceived.incrementAndGet();
    }

    /** Um erro recuperável a mais na sessão corrente. */
    void recoverableError() {
        if (sessionOpen) errors.incrementAndGet();
    }

    /**
     * Emite o erro duro e encerra a sessão, já com o snapshot final dos contadores.
     *
     * @param code   código de erro ({@link #errorCodeFor} · {@link #errorCodeForHttpStatus})
     * @param status HTTP quando houver, senão {@code -1} (omite o campo)
     * @param detail diagnóstico livre ({@link #messageFor}); mascarado antes do envio
     */
    void fail(String code, int status, @Nullable String detail) {
        if (!sessionOpen || emitter == null) return; // leitura benigna

        final WritableMap errorPayload;
        final WritableMap stopPayload;
        synchronized (lock) {
            if (!sessionOpen) return;

            // The hard error itself is counted, so a stop that follows a fail always reports at
            // least one error.
            errors.incrementAndGet();

            errorPayload = basePayload("error", "error");
            errorPayload.putString("errorCode", code != null ? code : "UNKNOWN");
            // Any status of 0 or more is sent. Only a negative status omits the field.
            if (status >= 0) errorPayload.putInt("statusCode", status);
            String safeDetail = sanitize(detail);
            if (safeDetail != null) errorPayload.putString("message", safeDetail);

            stopPayload = closeSession(); // reseta o estado: o próximo start já nasce limpo.
        }

        // Payloads are dispatched outside the lock so the emitter never runs while the lock is
        // held. The error event always precedes its stop event.
        dispatch(errorPayload);
        dispatch(stopPayload);
    }

    /** Fecha a sessão com o snapshot final. Idempotente: chamar sem sessão aberta não faz nada. */
    void stop() {
        if (!sessionOpen || emitter == null) return; // leitura benigna

        final WritableMap payload;
        synchronized (lock) {
            if (!sessionOpen) return;

            payload = closeSession();
        }

        dispatch(payload);
    }

    /** Mapeia a exceção para o código de erro. */
    static String errorCodeFor(Throwable error) {
        // SocketTimeoutException and MalformedURLException are both IOExceptions, so they must be
        // tested before the generic IOException check.
        if (error instanceof SocketTimeoutException) {
            return "TIMEOUT";
        }
        if (error instanceof MalformedURLException) {
            return "INVALID_URL";
        }
        if (error instanceof IOException) {
            return "NETWORK";
        }
        return "UNKNOWN";
    }

    static String errorCodeForHttpStatus(int status) {
        // Every other status maps to HTTP_ERROR.
        if (status == 401 || status == 403) {
            return "UNAUTHORIZED";
        }
        return "HTTP_ERROR";
    }

    /** Monta o campo {@code message}: tipo simples da exceção + a mensagem. */
    static String messageFor(@Nullable Throwable error) {
        // For example, the result is "SocketTimeoutException: timeout". A null message yields ":
        // null".
        return error == null ? null : error.getClass().getSimpleName() + ": " + error.getMessage();
    }

    /** Snapshot final + reset. Precisa estar sob {@link #lock}; o {@code level} do {@code stop} é
     *  warn se a sessão terminou antes do primeiro frame. */
    private WritableMap closeSession() {
        // Counters and host are left as they are here, because start() resets them when the next
        // session opens.
        final WritableMap payload = basePayload(firstFrameSeen ? "info" : "warn", "stop");
        payload.putDouble("durationMs", elapsedSinceStart());
        // framesReceived só para players que reportam frames
        if (reportsFrames) payload.putInt("framesReceived", framesReceived.get());
        payload.putInt("errors", errors.get());

        sessionOpen = false;
        // Cleared so a first frame that arrives after the close emits nothing.
        firstFramePending = false;

        return payload;
    }

    /** Campos base: level, stage, module e host, se houver. */
    private WritableMap basePayload(String level, String stage) {
        final WritableMap payload = Arguments.createMap();

        payload.putString("level", level);
        payload.putString("stage", stage);
        payload.putString("module", module);
        if (host != null) payload.putString("host", host);

        return payload;
    }

    private double elapsedSinceStart() {
        // elapsedRealtime is monotonic and keeps counting in sleep. For example, 12500 - 10000
        // gives 2500.0 ms.
        return SystemClock.elapsedRealtime() - startedAt;
    }

    private void dispatch(WritableMap payload) {
        Emitter current = emitter;
        if (current != null) current.emit(payload);
    }

    /** Só o host vai nos eventos, não a URL inteira. */
    private static String hostOf(String url) {
        if (url == null) return null;
        try {
            final String host = Uri.parse(url).getHost();

            // An empty host is treated as absent, so the host field is left out of every payload.
            return host == null || host.isEmpty() ? null : host;
        } catch (Exception ignored) {
            return null;
        }
    }

    /** Substitui qualquer {@code scheme://...} do texto de uma mensagem por {@code <url>} — ver URL_PATTERN. */
    private static String sanitize(@Nullable String message) {
        // An empty message becomes null, so the message field is omitted.
        if (message == null || message.isEmpty()) return null;
        return URL_PATTERN.matcher(message).replaceAll("<url>");
    }
}
