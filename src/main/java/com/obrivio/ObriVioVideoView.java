/*
 * Plays a multipart HTTP video stream on a SurfaceView. Each start bumps a session number and
 * queues connectAndStream on a single-thread executor. That method opens the connection and picks
 * the H.264 or H.265 decoder from the Video-Codec header. It then reads parts with
 * MultipartStreamReader and passes each frame to the active decoder. Callbacks that capture an
 * older session number drop their events, and the synchronized decoder methods keep creating,
 * releasing and decoding off each other. The surface callbacks gate playback: creation stores the
 * holder and may auto-start, and destruction tears the stream and decoders down.
 */
package com.obrivio;

import android.content.Context;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ObriVioVideoView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "ObriVioVideoView";

    public interface VideoEventListener {
        void onStreamStarted();
        void onStreamError(String error);
        void onStreamStopped();
    }

    // Config
    private String streamUrl;
    private String authToken;
    /**
     * Read by surfaceCreated and setAutoPlay; when false, playback begins only through an explicit
     * startStream.
     */
    private boolean autoPlay = true;
    private VideoEventListener eventListener;

    // Componentes — decoder recriado quando o Video-Codec muda
    private H264Decoder h264Decoder;
    private H265Decoder h265Decoder;
    private MultipartStreamReader streamReader;
    /**
     * Assigned on the network thread and disconnected from the UI side, so a stop can break a read
     * that would otherwise block forever.
     */
    private volatile HttpURLConnection activeConnection;

    // Guardado para recriar decoder ao mudar codec
    private SurfaceHolder currentHolder;

    // Estado
    private boolean surfaceReady = false;
    // codec atualmente ativo — volatile pois lido em threads de rede e UI
    private volatile String activeCodec = "h265";

    // Flag para evitar acúmulo de threads de rede
    private volatile boolean streaming = false;

    // Incrementado a cada conexão nova. Callbacks de conexões antigas verificam
    // se o session deles ainda é o atual — se não for, ignoram o evento.
    private volatile int sessionId = 0;

    /**
     * Frame counting is enabled here, so every stop payload from this view carries framesReceived.
     */
    private final StreamTelemetry telemetry = new StreamTelemetry("multipart", true);
    private ExecutorService networkExecutor;

    public ObriVioVideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
        // One worker thread means queued connectAndStream calls run one after another, never in
        // parallel.
        networkExecutor = Executors.newSingleThreadExecutor();
    }

    // --- Setters públicos ---

    public void setEventListener(VideoEventListener listener) {
        this.eventListener = listener;
    }

    void setLogEmitter(StreamTelemetry.Emitter emitter) {
        telemetry.setEmitter(emitter);
    }

    public void setStreamUrl(String url) { this.streamUrl = url; }
    public String getStreamUrl() { return streamUrl; }
    public void setAuthToken(String token) { this.authToken = token; }
    public String getAuthToken() { return authToken; }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // The streaming check keeps a repeated setAutoPlay(true) from tearing down and restarting
        // a stream that is already running.
        if (autoPlay && surfaceReady && streamUrl != null && authToken != null && !streaming) {
            startStream();
        }
    }

    // --- Controle de stream ---

    public void startStream() {
        // Para stream anterior (incluindo conexão em andamento)
        streaming = false;
        // Teardown runs before the guard, so the previous stream stops even when the new URL,
        // token or surface is not ready yet.
        if (streamReader != null) streamReader.stop();
        if (activeConnection != null) {
            activeConnection.disconnect();
            activeConnection = null;
        }
        if (streamUrl == null || authToken == null || !surfaceReady) return;

        // Libera decoder antigo e prepara executor limpo
        releaseDecoders();
        // shutdownNow interrupts the old worker, and a shut-down executor rejects new tasks, so a
        // fresh one is created.
        if (networkExecutor != null && !networkExecutor.isShutdown()) {
            networkExecutor.shutdownNow();
        }
        networkExecutor = Executors.newSingleThreadExecutor();

        // The worker gets this number by value; any later start or surfaceCreated raises sessionId
        // and makes this worker's callbacks stale.
        int session = ++sessionId;
        streaming = true;
        // The telemetry session is not stopped before this, so a restart while a session is open
        // is reported as a reconnect with attempt 1, 2 and so on.
        telemetry.start(streamUrl);
        final int s = session;
        networkExecutor.execute(() -> connectAndStream(s));
    }

    /**
     * Fires onStreamStopped even when nothing was playing; telemetry.stop does nothing when no
     * session is open.
     */
    public void stopStream() {
        streaming = false;
        if (streamReader != null) streamReader.stop();
        if (activeConnection != null) {
            activeConnection.disconnect();
            activeConnection = null;
        }
        releaseDecoders();
        telemetry.stop();
        // Runs on the caller's thread, unlike the error and start events, which come from the
        // network thread.
        if (eventListener != null) eventListener.onStreamStopped();
    }

    /** Recria o decoder correto para o codec informado, usando o surface atual. */
    private synchronized void recreateDecoderForCodec(String codec) {
        releaseDecoders();

        SurfaceHolder holder = currentHolder;
        if (holder == null) return;
        Surface surface = holder.getSurface();

        if ("h264".equals(codec)) {
            h264Decoder = new H264Decoder(new H264Decoder.DecoderCallback() {
                @Override public void onOutputFormatChanged(int w, int h) {
                    Log.d(TAG, "H264 output format: " + w + "x" + h);
                }
                @Override public void onError(String error) {
                    notifyError("DECODE_FAILED", -1, error, error);
                }
                // Called per rendered frame, but telemetry reports only the first one of a
                // session.
                @Override public void onFrameRendered() { telemetry.firstFrame(); }
                @Override public void onDecodeError() { telemetry.recoverableError(); }
            });
            h264Decoder.init(surface);
            Log.d(TAG, "H264Decoder criado");
        } else {
            h265Decoder = new H265Decoder(new H265Decoder.DecoderCallback() {
                @Override public void onOutputFormatChanged(int w, int h) {
                    Log.d(TAG, "H265 output format: " + w + "x" + h);
                }
                @Override public void onError(String error) {
                    notifyError("DECODE_FAILED", -1, error, error);
                }
                @Override public void onFrameRendered() { telemetry.firstFrame(); }
                @Override public void onDecodeError() { telemetry.recoverableError(); }
            });
            h265Decoder.init(surface);
            Log.d(TAG, "H265Decoder criado");
        }
    }

    /**
     * Shares the object lock with creation and decoding, so a release from the UI thread cannot
     * run in the middle of decodeFrame on the network thread.
     */
    private synchronized void releaseDecoders() {
        if (h265Decoder != null) { h265Decoder.release(); h265Decoder = null; }
        if (h264Decoder != null) { h264Decoder.release(); h264Decoder = null; }
    }

    /** Despacha o frame para o decoder ativo. */
    private synchronized void decodeFrameWithActiveDecoder(byte[] frameData) {
        // The branch follows activeCodec; if the matching decoder field is null, the frame is
        // silently dropped.
        if ("h264".equals(activeCodec)) {
            if (h264Decoder != null) h264Decoder.decodeFrame(frameData);
        } else {
            if (h265Decoder != null) h265Decoder.decodeFrame(frameData);
        }
    }

    /**
     * Runs on the network executor and blocks inside readParts until the stream ends, the reader
     * is stopped or the connection is cut.
     */
    private void connectAndStream(int session) {
        try {
            URL url = new URL(streamUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Authorization", "Bearer " + authToken);
            conn.setRequestProperty("Accept", "application/json");
            conn.setConnectTimeout(10000);
            // A read timeout of zero waits indefinitely, so a stalled live stream is ended only by
            // disconnect from a stop.
            conn.setReadTimeout(0);
            conn.connect();

            // Conexão de uma sessão antiga — descarta
            if (!streaming || session != sessionId) {
                conn.disconnect();
                return;
            }
            activeConnection = conn;
            // Checked again after publishing: a stop that ran between the first check and the
            // assignment saw a null activeConnection and could not disconnect this one.
            if (!streaming || session != sessionId) {
                conn.disconnect();
                return;
            }

            int responseCode = conn.getResponseCode();
            // Both 200 and 206 count as success; a 401 or 403 is reported as UNAUTHORIZED, and any
            // other code as HTTP_ERROR.
            if (responseCode != 200 && responseCode != 206) {
                streaming = false;
                if (session == sessionId) {
                    String error = "HTTP error: " + responseCode;
                    notifyError(StreamTelemetry.errorCodeForHttpStatus(responseCode), responseCode, error, error);
                }
                return;
            }

            // Inicializa o decoder com o codec declarado no header
            String codecHeader = conn.getHeaderField("Video-Codec");
            // An absent header gives null, which resolves to "h265".
            activeCodec = resolveCodec(codecHeader);
            Log.d(TAG, "Video-Codec header: " + codecHeader + " → usando: " + activeCodec);
            recreateDecoderForCodec(activeCodec);

            String contentType = conn.getHeaderField("Content-Type");
            // For "multipart/x-mixed-replace; boundary=frame" this yields "frame".
            String boundary = parseBoundary(contentType);
            if (boundary == null) {
                streaming = false;
                if (session == sessionId) {
                    String error = "No boundary found in Content-Type: " + contentType;
                    notifyError("NO_BOUNDARY", -1, error, error);
                }
                return;
            }

            Log.d(TAG, "Stream conectado, boundary: " + boundary);
            InputStream inputStream = conn.getInputStream();
            // Stored in the field so that stopStream, startStream and surfaceDestroyed can call
            // stop on it and end readParts.
            streamReader = new MultipartStreamReader(inputStream, boundary);

            if (session == sessionId && eventListener != null)
                eventListener.onStreamStarted();

            streamReader.readParts(new MultipartStreamReader.PartCallback() {
                @Override
                public void onPart(Map<String, String> headers, byte[] frameData) {
                    Log.d(TAG, "onPart recebido: " + frameData.length + " bytes");
                    if (!streaming || session != sessionId) return;
                    telemetry.frame();

                    // Troca o decoder quando o codec do stream mudar entre partes
                    String partCodec = headers.get("video-codec");
                    if (partCodec != null) {
                        String resolved = resolveCodec(partCodec);
                        // The decoder is rebuilt only on a real change. Parts labelled "avc" and
                        // then "H264" both resolve to "h264", so the decoder is not rebuilt for
                        // each frame.
                        if (!resolved.equals(activeCodec)) {
                            Log.d(TAG, "Codec mudou por parte: " + partCodec + " → " + resolved);
                            activeCodec = resolved;
                            recreateDecoderForCodec(activeCodec);
                        }
                    }

                    decodeFrameWithActiveDecoder(frameData);
                }

                @Override
                public void onError(Exception error) {
                    Log.e(TAG, "onError: " + error.getMessage());
                    // Unlike onComplete, this does not check the streaming flag, only that the
                    // session is still current.
                    if (session == sessionId) notifyError(error, error.getMessage());
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "onComplete chamado");
                    // Servidor fechou o stream multipart — sem mais dados
                    if (!streaming || session != sessionId) return;
                    streaming = false;
                    notifyError("STREAM_ENDED", -1, "Stream ended unexpectedly", "Stream ended unexpectedly");
                }
            });

        } catch (IOException e) {
            // Disconnecting during a stop makes the blocked read throw; the streaming check keeps
            // that from being reported as an error.
            if (streaming && session == sessionId)
                notifyError(e, "Connection error: " + e.getMessage());
        }
    }

    /**
     * Normaliza o Video-Codec header para "h264" ou "h265".
     * Ausente ou desconhecido → "h265" como fallback.
     */
    private String resolveCodec(String codecHeader) {
        if (codecHeader == null) {
            return "h265";
        }
        String normalized = codecHeader.trim().toLowerCase();
        if (normalized.equals("h264") || normalized.equals("avc")) {
            return "h264";
        }
        if (normalized.equals("h265") || normalized.equals("hevc")) {
            return "h265";
        }
        Log.w(TAG, "Video-Codec desconhecido '" + codecHeader + "', usando h265 como padrão");
        return "h265";
    }

    /**
     * Returns the text after the first parameter that starts exactly with "boundary=", as written,
     * including any quotes; null when no parameter matches.
     */
    private String parseBoundary(String contentType) {
        if (contentType == null) return null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                return param.substring("boundary=".length()).trim();
            }
        }
        return null;
    }

    /**
     * Telemetry gets a code derived from the exception type and a "ClassName: message" text, while
     * the listener gets the caller's message.
     */
    private void notifyError(Exception error, String message) {
        notifyError(StreamTelemetry.errorCodeFor(error), -1, StreamTelemetry.messageFor(error), message);
    }

    /**
     * telemetry.fail closes the telemetry session, so only the first error after a start emits
     * error and stop payloads, although every call still reaches the listener.
     */
    private void notifyError(String errorCode, int statusCode, String message, String detail) {
        Log.e(TAG, "Stream error: " + detail);
        telemetry.fail(errorCode, statusCode, message);
        if (eventListener != null) eventListener.onStreamError(detail);
    }

    // --- SurfaceHolder.Callback ---

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Queues the work on the existing executor, whereas startStream tears down and replaces
        // it.
        surfaceReady = true;
        currentHolder = holder;
        if (autoPlay && streamUrl != null && authToken != null) {
            int session = ++sessionId;
            streaming = true;
            telemetry.start(streamUrl);
            final int s = session;
            networkExecutor.execute(() -> connectAndStream(s));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the stored holder changes; a running decoder keeps the surface it was initialised
        // with until it is recreated.
        currentHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Neither telemetry nor the listener is told about the stop, so when the surface comes
        // back, surfaceCreated's start is logged as a reconnect of the still-open session.
        surfaceReady = false;
        currentHolder = null;
        streaming = false;
        if (streamReader != null) streamReader.stop();
        if (activeConnection != null) {
            activeConnection.disconnect();
            activeConnection = null;
        }
        releaseDecoders();
    }
}
