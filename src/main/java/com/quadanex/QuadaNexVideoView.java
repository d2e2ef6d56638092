package com.quadanex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View Android que exibe um stream MJPEG.
 *
 * <p>Conecta via HTTP à URL do stream, extrai o boundary do cabeçalho {@code Content-Type}
 * (ou usa o modo JPEG raw se não houver), e lê frames JPEGs em background.
 * Cada frame é decodificado em um {@link android.graphics.Bitmap} e exibido via
 * {@link ImageView#setImageBitmap(android.graphics.Bitmap)}.</p>
 *
 * <p>Toda a I/O de rede roda em um {@link ExecutorService} de thread única.
 * O callback de frame roda na thread de I/O; a exibição é postada de volta na UI thread.</p>
 *
 * <p>Qualquer erro dispara {@link VideoEventListener#onStreamError(String)}.</p>
 */
public class QuadaNexVideoView extends AppCompatImageView {

    private static final String TAG = "QuadaNexVideoView";

    /** Listener de ciclo de vida do stream, registrado pelo {@link QuadaNexVideoViewManager}. */
    public interface VideoEventListener {
        /** Chamado quando o primeiro frame é decodificado com sucesso. */
        void onStreamStarted();
        /** Chamado quando o stream encerra por erro inesperado ou conexão terminada. */
        void onStreamError(String error);
        /** Chamado quando o stream para intencionalmente via {@link #stopStream()}. */
        void onStreamStopped();
    }

    /**
     * onStreamStarted and onStreamError are called from the network thread.
     */
    private VideoEventListener eventListener;

    public void setEventListener(VideoEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }

    // ---- Propriedades iniciadas via props React Native ----
    private String streamUrl;
    private String authToken;
    /**
     * Defaults to true, matching the prop's defaultBoolean.
     */
    private boolean autoPlay = true;

    /**
     * Flag que indica se deve continuar exibindo frames.
     * Setar como {@code false} não fecha a conexão HTTP — use {@link QuadaNexReader#stop()}
     * para encerrar o loop de leitura.
     */
    private volatile boolean streaming = false;

    /** Indica se o primeiro frame da sessão atual já foi recebido. */
    private boolean firstFrameReceived = false;

    /**
     * Passing true makes the stop payloads include framesReceived.
     */
    private final StreamTelemetry telemetry = new StreamTelemetry("mjpeg", true);
    void setLogEmitter(StreamTelemetry.Emitter e) { telemetry.setEmitter(e); }

    /**
     * Replaced by the network thread on each connection, so stop() reaches only the latest reader.
     */
    private volatile QuadaNexReader streamReader;
    private ExecutorService networkExecutor;

    /** Advanced on each start, stop and detach; a connection belongs to the value it was queued with. */
    private volatile int sessionId;
    /** Session of the connection running on the network thread. Written only by that thread. */
    private int currentSession;

    // ---- Construtores ----

    public QuadaNexVideoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setBackgroundColor(0xFF000000); // fundo preto enquanto não há frame
        // One thread per view, so connections run one after another. A queued connectAndStream
        // waits until the previous readFrames returns.
        networkExecutor = Executors.newSingleThreadExecutor();
    }

    // ---- Setters de propriedade ----

    /**
     * Define a URL do stream MJPEG. Não inicia a reprodução — chame {@link #startStream()}.
     * Com {@code autoPlay=true}, o stream inicia automaticamente em {@link #onAttachedToWindow()}.
     */
    public void setStreamUrl(String url) {
        this.streamUrl = url;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * Define o token para o header {@code Authorization: Basic <token>}.
     * Passe {@code null} para remover um token previamente definido.
     */
    public void setAuthToken(String token) {
        this.authToken = token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    // ---- Controle de stream ----

    /**
     * Inicia o stream a partir da {@link #streamUrl} configurada.
     * Se já houver um stream ativo, ele é parado antes de reconectar.
     * Não faz nada se {@link #streamUrl} for nulo.
     */
    public void startStream() {
        // Closing the telemetry session first makes the restart emit stop then connect, not
        // reconnect.
        final int session = ++sessionId;
        if (streaming) {
            streaming = false;
            // stop() only sets a flag. The old connection keeps the single thread until its next
            // read returns.
            if (streamReader != null) streamReader.stop();
            telemetry.stop();
        }
        // With no URL the view stays stopped, and onStreamStopped is not sent.
        if (streamUrl == null) return;
        // Reset so onStreamStarted fires again for the new session.
        firstFrameReceived = false;
        streaming = true;
        telemetry.start(streamUrl);
        networkExecutor.execute(() -> {
            // A session stopped or replaced while queued never connects.
            if (session != sessionId) return;
            currentSession = session;
            connectAndStream();
        });
    }

    /**
     * Para o stream intencionalmente.
     * Seta {@link #streaming} como {@code false} e sinaliza o reader via {@link QuadaNexReader#stop()}.
     * Dispara {@link VideoEventListener#onStreamStopped()}.
     */
    public void stopStream() {
        streaming = false;
        sessionId++;
        if (streamReader != null) streamReader.stop();
        // Frames posted earlier check streaming before drawing, so none of them repaints the
        // cleared view.
        setImageBitmap(null);
        telemetry.stop();
        // Sent on every call, even when nothing was streaming.
        if (eventListener != null) eventListener.onStreamStopped();
    }

    /**
     * Abre a conexão HTTP, valida o status, extrai o boundary do multipart
     * e cria o {@link QuadaNexReader} que irá ler os frames de forma bloqueante.
     * Roda na {@link #networkExecutor} thread.
     */
    private void connectAndStream() {
        final int session = currentSession;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(streamUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // An empty token sends no header, the same as null.
            if (authToken != null && !authToken.isEmpty()) {
                conn.setRequestProperty("Authorization", "Basic " + authToken);
            }
            conn.setRequestProperty("Accept", "multipart/x-mixed-replace, image/jpeg, */*");
            // A connect timeout raises SocketTimeoutException, which is reported as "TIMEOUT".
            conn.setConnectTimeout(10_000);
            // With no read timeout, a silent server holds the thread until data arrives or the
            // connection fails.
            conn.setReadTimeout(0); // sem timeout de leitura — stream contínuo

            conn.connect();

            int responseCode = conn.getResponseCode();
            // A session stopped or replaced meanwhile reports nothing and leaves the flag alone.
            if (session != sessionId) return;
            // 206 is accepted along with 200. Any other status ends here with onStreamError; 401
            // and 403 are reported as UNAUTHORIZED.
            if (responseCode != HttpURLConnection.HTTP_OK
                    && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                // Cleared so a later attach with autoPlay can start again.
                streaming = false;
                String msg = "HTTP error: " + responseCode;
                notifyError(StreamTelemetry.errorCodeForHttpStatus(responseCode),
                        responseCode, msg, msg);
                return;
            }

            String contentType = conn.getHeaderField("Content-Type");
            // Se não houver boundary, o reader entrará em modo JPEG raw (scan por magic bytes).
            String boundary = parseBoundary(contentType);
            if (boundary == null) {
                Log.w(TAG, "Sem boundary no Content-Type: " + contentType + ". Usando modo JPEG raw.");
            }

            InputStream inputStream = conn.getInputStream();

            streamReader = new QuadaNexReader(inputStream, boundary);
            // A stop or restart that came while connecting ends this session here.
            if (session != sessionId) return;
            // Blocks this executor thread until the stream ends or fails.
            streamReader.readFrames(new QuadaNexReader.FrameCallback() {
                @Override
                public void onFrame(byte[] jpegData) {
                    // Frames arriving after a stop are dropped before decoding.
                    if (!streaming) return;
                    // decodifica na thread de I/O (não na UI thread) para não travar a UI
                    Bitmap bitmap = BitmapFactory.decodeByteArray(
                            jpegData, 0, jpegData.length);
                    if (bitmap == null) {
                        Log.w(TAG, "BitmapFactory retornou null para frame de " + jpegData.length + " bytes");
                        // An undecodable frame is skipped without an error, and the stream
                        // continues.
                        return;
                    }
                    telemetry.frame();
                    // firstFrame emits only once per telemetry session, so calling it on every
                    // frame is harmless.
                    telemetry.firstFrame();
                    if (!firstFrameReceived) {
                        firstFrameReceived = true;
                        if (eventListener != null) eventListener.onStreamStarted();
                    }
                    // posta o Bitmap na UI thread para setar no ImageView
                    QuadaNexVideoView.this.post(() -> {
                        // Checked again on the UI thread, because a stop can happen between
                        // posting and running.
                        if (streaming) setImageBitmap(bitmap);
                    });
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "Stream error: " + e.getMessage());
                    // Reached only when readFrames failed while the reader was still running.
                    notifyError(e,
                            e.getMessage() != null ? e.getMessage() : "Unknown stream error");
                }

                @Override
                public void onComplete() {
                    // An end while still wanted is reported as an error. An end after stopStream
                    // or detach is silent.
                    if (streaming && session == sessionId) {
                        streaming = false;
                        notifyError("STREAM_ENDED", -1, "Stream ended unexpectedly",
                                "Stream ended unexpectedly");
                    }
                }
            });

        } catch (IOException e) {
            // Connection errors after stopStream or detach are not reported. A malformed URL
            // arrives here as an IOException.
            if (streaming && session == sessionId) {
                notifyError(e, "Connection error: " + e.getMessage());
            }
        } finally {
            // Releases the stream and socket however the session ended.
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Extrai o boundary de um header {@code Content-Type}.
     * Ex: {@code "multipart/x-mixed-replace; boundary=--BoundaryString"} → {@code "BoundaryString"}.
     */
    private String parseBoundary(String contentType) {
        if (contentType == null) return null;
        for (String part : contentType.split(";")) {
            String trimmed = part.trim();
            if (trimmed.startsWith("boundary=")) {
                String boundary = trimmed.substring("boundary=".length()).trim();
                // remove o prefixo "--" que alguns servidores incluem no token
                return boundary.startsWith("--") ? boundary.substring(2) : boundary;
            }
        }
        return null;
    }

    private void notifyError(Exception e, String message) {
        notifyError(StreamTelemetry.errorCodeFor(e), -1,
                StreamTelemetry.messageFor(e), message);
    }

    private void notifyError(String errorCode, int statusCode, String telemetryMessage, String message) {
        Log.e(TAG, "notifyError: " + message);
        // fail closes the telemetry session, so a later telemetry.stop emits nothing more.
        telemetry.fail(errorCode, statusCode, telemetryMessage);
        if (eventListener != null) {
            eventListener.onStreamError(message);
        }
    }

    // ---- Ciclo de vida da view ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The !streaming check keeps a re-attach from restarting a session that is still running.
        if (autoPlay && streamUrl != null && !streaming) {
            startStream();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unlike stopStream, this sends no onStreamStopped and keeps the last bitmap.
        streaming = false;
        sessionId++;
        if (streamReader != null) streamReader.stop();
        telemetry.stop();
    }
}
