/*
 * Exposes TelbeMexView to React Native, turning each view's telemetry payloads and stream
 * callbacks into JS events and mapping props and commands onto view methods. The generated
 * TelbeMexViewManagerDelegate routes props and commands to the methods of this class. Every event
 * goes through the static emit helper, which looks up the EventDispatcher for the view's React tag
 * and dispatches an HLSEvent tagged with the view's surface id. The streamUrl and authToken
 * setters restart playback when their value changes, and dropping a view stops its stream.
 */
package com.telbemex;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.facebook.react.viewmanagers.TelbeMexViewManagerDelegate;
import com.facebook.react.viewmanagers.TelbeMexViewManagerInterface;

@ReactModule(name = TelbeMexViewManager.NAME)
public class TelbeMexViewManager extends SimpleViewManager<TelbeMexView>
    implements TelbeMexViewManagerInterface<TelbeMexView> {

    public static final String NAME = "TelbeMexView";

    private final ViewManagerDelegate<TelbeMexView> delegate;
    private final ReactApplicationContext reactContext;

    public TelbeMexViewManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.delegate = new TelbeMexViewManagerDelegate<>(this);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Nullable
    @Override
    protected ViewManagerDelegate<TelbeMexView> getDelegate() {
        return delegate;
    }

    @Override
    public TelbeMexView createViewInstance(ThemedReactContext context) {
        TelbeMexView view = new TelbeMexView(context);
        // Telemetria da view vai como evento onLog.
        view.setLogEmitter(payload -> emit(context, view, "onLog", payload));
        // Eventos de ciclo de vida do stream repassados ao JS.
        view.setEventListener(new TelbeMexView.VideoEventListener() {
            @Override public void onStreamStarted() {
                emit("onStreamStarted", Arguments.createMap());
            }
            @Override public void onStreamError(String error) {
                WritableMap data = Arguments.createMap();
                // A null error string is sent as an empty string so the event always carries the
                // error field.
                data.putString("error", error != null ? error : "");
                emit("onStreamError", data);
            }
            @Override public void onStreamStopped() {
                emit("onStreamStopped", Arguments.createMap());
            }
            private void emit(String eventName, WritableMap data) {
                TelbeMexViewManager.emit(context, view, eventName, data);
            }
        });
        return view;
    }

    /** Despacha o evento pelo EventDispatcher da view via {@code UIManagerHelper}; views sem id são ignoradas. */
    private static void emit(
        ThemedReactContext context,
        TelbeMexView view,
        String eventName,
        @Nullable WritableMap data
    ) {
        int viewId = view.getId();
        // Events raised before the view has a React tag, telemetry included, are silently dropped.
        if (viewId == View.NO_ID) return; // view não anexada
        try {
            EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, viewId);
            // The dispatcher lookup can return null or throw; either way the event is lost and at
            // most a warning is logged.
            if (dispatcher != null) {
                dispatcher.dispatchEvent(new HLSEvent(UIManagerHelper.getSurfaceId(view), viewId, eventName, data));
            }
        } catch (Exception e) {
            Log.w("TelbeMexView", "Failed to dispatch " + eventName, e);
        }
    }

    @Override
    public void onDropViewInstance(TelbeMexView view) {
        // Libera o player nativo e fecha a sessão de telemetria ao soltar a view.
        view.stopStream();
        // stopStream also closes an open telemetry session and fires onStreamStopped, each routed
        // through emit and delivered only if the view still has an id.
        super.onDropViewInstance(view);
    }

    @ReactProp(name = "streamUrl")
    @Override
    public void setStreamUrl(TelbeMexView view, @Nullable String url) {
        // Read before overwriting so the new URL can be compared with the previous one.
        String current = view.getStreamUrl();
        view.setStreamUrl(url);
        // Playback restarts only when the URL changes to a non-null value and a token or an
        // earlier URL is already set. A null URL is stored but does not stop the current player.
        if (url != null && !url.equals(current)) {
            // The first URL on a fresh view with no token does not start here; surfaceCreated
            // starts it when autoPlay is on.
            if (view.getAuthToken() != null || current != null) view.startStream();
        }
    }

    @ReactProp(name = "authToken")
    @Override
    public void setAuthToken(TelbeMexView view, @Nullable String token) {
        String current = view.getAuthToken();
        view.setAuthToken(token);
        // A token refresh while a URL is set rebuilds the player with the new header, and the
        // still-open telemetry session records it as a reconnect; a null token is stored without a
        // restart.
        if (token != null && !token.equals(current)) {
            if (view.getStreamUrl() != null) view.startStream();
        }
    }

    @ReactProp(name = "autoPlay", defaultBoolean = true)
    @Override
    public void setAutoPlay(TelbeMexView view, boolean autoPlay) {
        // Only affects later surfaceCreated calls; a stream that is already running is not started
        // or stopped.
        view.setAutoPlay(autoPlay);
    }

    @Override
    public void startStream(TelbeMexView view) {
        view.startStream();
    }

    @Override
    public void stopStream(TelbeMexView view) {
        view.stopStream();
    }

    @Override
    public void receiveCommand(@NonNull TelbeMexView view, String commandName, @Nullable ReadableArray args) {
        // Command names and arguments are decoded by the generated delegate, which calls
        // startStream or stopStream above.
        delegate.receiveCommand(view, commandName, args);
    }
}
