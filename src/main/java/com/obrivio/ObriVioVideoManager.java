/*
 * Keeps a set of video views keyed by camera id and drives them as a group. addCamera builds a
 * configured view; start and stop act on one camera or all; the observed lifecycle starts every
 * stream on onStart, stops them on onStop and removes them all on onDestroy. Each view's listener
 * forwards events to the optional EventListener and, on errors, posts a restart to the main thread
 * with a delay that doubles per attempt. Listeners and queued restarts find their camera in the
 * shared map by id when they run.
 */
package com.obrivio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ObriVioVideoManager
 *
 * Gerencia múltiplas câmeras simultaneamente.
 * Conecta com o ciclo de vida do Activity via LifecycleOwner.
 *
 * USO:
 *   ObriVioVideoManager manager = new ObriVioVideoManager(this, this);
 *   manager.addCamera(new CameraConfig("cam1", "http://...", "token...", true));
 *   manager.addCamera(new CameraConfig("cam2", "http://...", "token...", true));
 *   manager.startAll();
 *
 *   // Pegar a view para adicionar ao layout:
 *   ObriVioVideoView view = manager.getView("cam1");
 */
public class ObriVioVideoManager implements DefaultLifecycleObserver {

    private static final String TAG = "ObriVioVideoManager";
    /**
     * Number of automatic restarts allowed before giving up. The count resets only when a stream
     * reports that it started.
     */
    private static final int MAX_RETRIES = 5;
    private static final long RETRY_BASE_DELAY_MS = 2000;

    // ═══════════════════════════════════════════════════════════
    // CAMERA CONFIG
    // ═══════════════════════════════════════════════════════════
    public static class CameraConfig {
        public final String cameraId;
        public final String streamUrl;
        public final String authToken;
        public final boolean autoPlay;

        public CameraConfig(String cameraId, String streamUrl,
                            String authToken, boolean autoPlay) {
            this.cameraId = cameraId;
            this.streamUrl = streamUrl;
            this.authToken = authToken;
            this.autoPlay = autoPlay;
        }

        public CameraConfig(String cameraId, String streamUrl, String authToken) {
            // Shorthand that turns autoPlay on.
            this(cameraId, streamUrl, authToken, true);
        }
    }

    // ═══════════════════════════════════════════════════════════
    // INTERNAL ENTRY
    // ═══════════════════════════════════════════════════════════
    private static class CameraEntry {
        final CameraConfig config;
        final ObriVioVideoView view;
        /**
         * Automatic restarts scheduled since the last successful start. scheduleRetry raises it
         * and onStreamStarted sets it back to 0.
         */
        int retryCount = 0;
        /**
         * The Runnable queued on mainHandler for the next restart, or null. It is kept so stopping
         * or removing the camera can take it off the queue.
         */
        Runnable pendingRetry = null;

        CameraEntry(CameraConfig config, ObriVioVideoView view) {
            this.config = config;
            this.view = view;
        }
    }

    // ═══════════════════════════════════════════════════════════
    // FIELDS
    // ═══════════════════════════════════════════════════════════
    private final Context context;
    /**
     * Handler on the main looper. Every automatic restart is posted here, so startStream from a
     * retry runs on the main thread.
     */
    private final Handler mainHandler;
    private final Map<String, CameraEntry> cameras = new HashMap<>();
    private EventListener eventListener;

    // ═══════════════════════════════════════════════════════════
    // EVENT LISTENER
    // ═══════════════════════════════════════════════════════════
    public interface EventListener {
        void onStreamStarted(String cameraId);
        void onStreamError(String cameraId, String message);
        void onStreamStopped(String cameraId);
        void onReconnecting(String cameraId, int attempt);
    }

    // ═══════════════════════════════════════════════════════════
    // CONSTRUCTOR
    // ═══════════════════════════════════════════════════════════
    public ObriVioVideoManager(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Lifecycle brings a newly added observer up to the owner's current state. If the owner is
        // already started, onStart runs here while the map is still empty, so cameras added
        // afterwards need startAll or startCamera.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    // ═══════════════════════════════════════════════════════════
    // CAMERA MANAGEMENT
    // ═══════════════════════════════════════════════════════════

    /**
     * Adiciona uma câmera. Retorna a ObriVioVideoView para
     * o caller adicionar ao layout.
     */
    public ObriVioVideoView addCamera(CameraConfig config) {
        // A repeated id replaces the old camera: its retry is cancelled and its stream stopped.
        // Its view is not detached from any layout here; that stays the caller's job.
        if (cameras.containsKey(config.cameraId)) {
            Log.w(TAG, "Câmera " + config.cameraId + " já existe, substituindo");
            removeCamera(config.cameraId);
        }

        ObriVioVideoView view = new ObriVioVideoView(context);
        view.setStreamUrl(config.streamUrl);
        view.setAuthToken(config.authToken);
        view.setAutoPlay(config.autoPlay);

        // The listener holds only the id and looks the entry up each time an event arrives. Retry
        // bookkeeping therefore goes to whatever entry the map holds under that id at that moment.
        ObriVioVideoView.VideoEventListener viewListener =
            buildViewListener(config.cameraId);
        view.setEventListener(viewListener);

        cameras.put(config.cameraId, new CameraEntry(config, view));
        Log.d(TAG, "Câmera adicionada: " + config.cameraId);
        return view;
    }

    /**
     * Remove uma câmera e libera seus recursos
     */
    public void removeCamera(String cameraId) {
        CameraEntry entry = cameras.get(cameraId);
        if (entry != null) {
            // Cancelling the queued retry before stopping keeps a pending restart from starting
            // the stream again after removal.
            cancelPendingRetry(entry);
            entry.view.stopStream();
            cameras.remove(cameraId);
            Log.d(TAG, "Câmera removida: " + cameraId);
        }
    }

    /**
     * Retorna a view de uma câmera pelo ID (para adicionar ao layout)
     */
    public ObriVioVideoView getView(String cameraId) {
        CameraEntry entry = cameras.get(cameraId);
        // Returns null for an id that was never added or has been removed.
        return entry != null ? entry.view : null;
    }

    /**
     * Inicia todos os streams
     */
    public void startAll() {
        for (CameraEntry entry : cameras.values()) {
            // Does not reset retryCount, so a camera that used up its restarts keeps that count
            // until a stream actually starts.
            entry.view.startStream();
        }
    }

    /**
     * Para todos os streams
     */
    public void stopAll() {
        for (CameraEntry entry : cameras.values()) {
            cancelPendingRetry(entry);
            entry.view.stopStream();
        }
    }

    /**
     * Inicia stream de uma câmera específica
     */
    public void startCamera(String cameraId) {
        CameraEntry entry = cameras.get(cameraId);
        if (entry != null) {
            entry.view.startStream();
        } else {
            Log.w(TAG, "startCamera: câmera " + cameraId + " não encontrada");
        }
    }

    /**
     * Para stream de uma câmera específica
     */
    public void stopCamera(String cameraId) {
        CameraEntry entry = cameras.get(cameraId);
        if (entry != null) {
            cancelPendingRetry(entry);
            entry.view.stopStream();
        } else {
            Log.w(TAG, "stopCamera: câmera " + cameraId + " não encontrada");
        }
    }

    // ═══════════════════════════════════════════════════════════
    // LIFECYCLE (gerenciado pelo LifecycleOwner registrado)
    // ═══════════════════════════════════════════════════════════

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d(TAG, "onStart → startAll");
        startAll();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d(TAG, "onStop → stopAll");
        stopAll();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Log.d(TAG, "onDestroy → liberando todos os recursos");
        // Cria cópia da lista para evitar ConcurrentModificationException
        for (String id : new ArrayList<>(cameras.keySet())) {
            removeCamera(id);
        }
        // Clearing the listener after removal stops any late view events from reaching it.
        eventListener = null;
    }

    // ═══════════════════════════════════════════════════════════
    // INTERNAL: VIEW EVENT LISTENER → ENCAMINHA + AUTO-RETRY
    // ═══════════════════════════════════════════════════════════
    private ObriVioVideoView.VideoEventListener buildViewListener(String cameraId) {
        return new ObriVioVideoView.VideoEventListener() {

            @Override
            public void onStreamStarted() {
                CameraEntry entry = cameras.get(cameraId);
                if (entry != null) entry.retryCount = 0; // reseta retry ao conectar
                Log.d(TAG, "[" + cameraId + "] Stream iniciado");
                if (eventListener != null) eventListener.onStreamStarted(cameraId);
            }

            @Override
            public void onStreamError(String message) {
                Log.e(TAG, "[" + cameraId + "] Erro: " + message);
                if (eventListener != null) eventListener.onStreamError(cameraId, message);
                // Every error is forwarded first and then schedules a restart, so the listener
                // sees onStreamError for each failure even when a retry follows.
                scheduleRetry(cameraId);
            }

            @Override
            public void onStreamStopped() {
                Log.d(TAG, "[" + cameraId + "] Stream parado");
                if (eventListener != null) eventListener.onStreamStopped(cameraId);
            }
        };
    }

    // ═══════════════════════════════════════════════════════════
    // INTERNAL: AUTO-RETRY COM BACKOFF EXPONENCIAL
    // ═══════════════════════════════════════════════════════════
    private void scheduleRetry(String cameraId) {
        CameraEntry entry = cameras.get(cameraId);
        if (entry == null) return;

        // Once five restarts have been scheduled, the next error only reports "Max retries
        // reached" as a second onStreamError after the one already forwarded, and no further
        // restart is queued.
        if (entry.retryCount >= MAX_RETRIES) {
            Log.w(TAG, "[" + cameraId + "] Máximo de tentativas atingido");
            if (eventListener != null)
                eventListener.onStreamError(cameraId, "Max retries reached");
            return;
        }

        // The count is raised before the delay is computed, so the first retry shifts by 0. For
        // example, retryCount 1 gives 2000 * 1 = 2000 ms and retryCount 3 gives 2000 * 4 = 8000
        // ms.
        entry.retryCount++;
        // Backoff exponencial: 2s, 4s, 8s, 16s, 32s
        long delay = RETRY_BASE_DELAY_MS * (1L << (entry.retryCount - 1));

        Log.d(TAG, "[" + cameraId + "] Reconectando em " + delay + "ms "
            + "(tentativa " + entry.retryCount + "/" + MAX_RETRIES + ")");

        // attempt is 1-based and matches retryCount after the increment.
        if (eventListener != null)
            eventListener.onReconnecting(cameraId, entry.retryCount);

        // Only one retry stays queued per camera, so stopping it can always cancel it.
        cancelPendingRetry(entry);
        // The restart looks the camera up again when it runs, so it does nothing if the id is no
        // longer in the map.
        entry.pendingRetry = () -> {
            CameraEntry e = cameras.get(cameraId);
            if (e != null) e.view.startStream();
        };
        mainHandler.postDelayed(entry.pendingRetry, delay);
    }

    /**
     * removeCallbacks matches by Runnable identity, which is why the exact posted Runnable is
     * kept. Clearing the field makes a repeat call a no-op.
     */
    private void cancelPendingRetry(CameraEntry entry) {
        if (entry.pendingRetry != null) {
            mainHandler.removeCallbacks(entry.pendingRetry);
            entry.pendingRetry = null;
        }
    }
}
