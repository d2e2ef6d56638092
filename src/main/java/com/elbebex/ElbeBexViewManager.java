/*
 * Registers ElbeBexView with React Native and turns each instance's telemetry and status callbacks
 * into JS events dispatched under the view's tag. Props come in through the generated delegate. A
 * changed streamUrl only sets a pending flag, and the stream starts in onAfterUpdateTransaction,
 * once authToken and autoPlay from the same update are applied. The startStream and stopStream
 * commands call the view directly and ignore autoPlay.
 */
package com.elbebex;

import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.ViewManagerDelegate;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.viewmanagers.ElbeBexViewManagerDelegate;
import com.facebook.react.viewmanagers.ElbeBexViewManagerInterface;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Exposes ElbeBexView to React Native as "ElbeBexView"; props and commands are routed through
 * the generated delegate.
 */
@ReactModule(name = ElbeBexViewManager.NAME)
public class ElbeBexViewManager
        extends SimpleViewManager<ElbeBexView>
        implements ElbeBexViewManagerInterface<ElbeBexView> {

    public static final String NAME = "ElbeBexView";

    private final ViewManagerDelegate<ElbeBexView> delegate;
    private final ReactApplicationContext reactContext;
    /**
     * Used as a set of views waiting to start; weak keys let dropped views be collected.
     */
    private final Map<ElbeBexView, Boolean> pendingStart = new WeakHashMap<>();

    public ElbeBexViewManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.delegate = new ElbeBexViewManagerDelegate<>(this);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected ViewManagerDelegate<ElbeBexView> getDelegate() {
        return delegate;
    }

    @Override
    public ElbeBexView createViewInstance(ThemedReactContext context) {
        final ElbeBexView view = new ElbeBexView(context);
        // Telemetry payloads go out as "onLog" events for this view.
        view.setLogEmitter(payload -> emit(context, view, "onLog", payload));
        // A new view has no URL yet, so tryAutoPlay does nothing here; playback starts later from
        // a prop update or a command.
        view.setEventListener(new ElbeBexView.VideoEventListener() {
            private void emit(String event, com.facebook.react.bridge.WritableMap payload) {
                ElbeBexViewManager.emit(context, view, event, payload);
            }

            @Override
            public void onStreamStarted() {
                emit("onStreamStarted", Arguments.createMap());
            }

            @Override
            public void onStreamError(String error) {
                WritableMap event = Arguments.createMap();
                // A null error becomes an empty string, so the JS payload always has the key.
                event.putString("error", error != null ? error : "");
                emit("onStreamError", event);
            }

            @Override
            public void onStreamStopped() {
                emit("onStreamStopped", Arguments.createMap());
            }
        });
        return view;
    }

    /**
     * Dispara um evento para o handler JS correspondente ao view tag atual.
     */
    private static void emit(ThemedReactContext context,
                             ElbeBexView view,
                             String eventName,
                             com.facebook.react.bridge.WritableMap payload) {
        // Events are dropped while the view has no id (NO_ID), because no JS handler can be found
        // without a tag.
        if (view.getId() == View.NO_ID) return;
        try {
            EventDispatcher dispatcher =
                    UIManagerHelper.getEventDispatcherForReactTag(context, view.getId());
            if (dispatcher == null) return;
            dispatcher.dispatchEvent(new RTSPEvent(
                    UIManagerHelper.getSurfaceId(view),
                    view.getId(),
                    eventName,
                    payload));
        } catch (Exception e) {
            // Dispatch failures are logged and never thrown back into the stream callbacks.
            Log.w("ElbeBexView", "Failed to dispatch " + eventName, e);
        }
    }

    @Override
    public void onDropViewInstance(ElbeBexView view) {
        // Stopping first closes the telemetry session and may still emit onStreamStopped before
        // the view is released.
        view.stopStream();
        super.onDropViewInstance(view);
    }

    @Override
    @ReactProp(name = "streamUrl")
    public void setStreamUrl(ElbeBexView view, String streamUrl) {
        // Read before the overwrite so the new URL can be compared with the old one.
        String currentUrl = view.getStreamUrl();
        view.setStreamUrl(streamUrl);

        // Só reinicia se a URL realmente mudou; o início ocorre após aplicar todas as props.
        if (streamUrl != null && !streamUrl.equals(currentUrl)) {
            // Sending the same URL again, or null, queues nothing; a null URL is stored but does
            // not stop a running stream.
            pendingStart.put(view, Boolean.TRUE);
        }
    }

    @Override
    protected void onAfterUpdateTransaction(ElbeBexView view) {
        super.onAfterUpdateTransaction(view);
        // remove both reads and clears the flag. With autoPlay false the request is dropped, and a
        // later autoPlay change alone does not start the stream.
        if (pendingStart.remove(view) != null && view.isAutoPlay()) {
            view.startStream();
        }
    }

    @Override
    @ReactProp(name = "authToken")
    public void setAuthToken(ElbeBexView view, String authToken) {
        view.setAuthToken(authToken);
    }

    @Override
    @ReactProp(name = "autoPlay", defaultBoolean = true)
    public void setAutoPlay(ElbeBexView view, boolean autoPlay) {
        view.setAutoPlay(autoPlay);
    }

    @Override
    public void startStream(ElbeBexView view) {
        // Commands start the stream whatever autoPlay is.
        view.startStream();
    }

    @Override
    public void stopStream(ElbeBexView view) {
        view.stopStream();
    }

    @Override
    public void receiveCommand(ElbeBexView view, String commandId, ReadableArray args) {
        // The generated delegate maps the command id to the startStream or stopStream methods of
        // this class.
        delegate.receiveCommand(view, commandId, args);
    }
}
