/*
 * Exposes ObriVioVideoView to React Native as a native component. createViewInstance attaches a
 * telemetry emitter and an event listener, and both turn view callbacks into named events sent
 * through ObriVioEvent. The streamUrl and authToken props restart playback when one changes while
 * the other is set. The startStream and stopStream commands arrive through the generated delegate,
 * and dropping the view stops its stream.
 */
package com.obrivio;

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
import com.facebook.react.viewmanagers.ObriVioVideoViewManagerDelegate;
import com.facebook.react.viewmanagers.ObriVioVideoViewManagerInterface;

/**
 * React Native view manager: maps props and commands onto ObriVioVideoView and forwards
 * its callbacks and telemetry as view events.
 */
@ReactModule(name = ObriVioVideoViewManager.NAME)
public class ObriVioVideoViewManager extends SimpleViewManager<ObriVioVideoView>
        implements ObriVioVideoViewManagerInterface<ObriVioVideoView> {

    public static final String NAME = "ObriVioVideoView";
    private final ReactApplicationContext reactContext;
    /**
     * The generated delegate maps JavaScript prop names and command names onto the setters and
     * command methods of this class.
     */
    private final ViewManagerDelegate<ObriVioVideoView> delegate;

    public ObriVioVideoViewManager(ReactApplicationContext context) {
        reactContext = context;
        delegate = new ObriVioVideoViewManagerDelegate<>(this);
    }

    @Override
    public String getName() { return NAME; }

    @Override
    protected ViewManagerDelegate<ObriVioVideoView> getDelegate() { return delegate; }

    @Override
    public ObriVioVideoView createViewInstance(ThemedReactContext context) {
        final ObriVioVideoView view = new ObriVioVideoView(context);
        // Telemetry payloads are sent as onLog events for this view.
        view.setLogEmitter(payload -> emit(context, view, "onLog", payload));
        view.setEventListener(new ObriVioVideoView.VideoEventListener() {
            // Shadows the static emit and binds this instance's context and view, so each callback
            // names only the event.
            private void emit(String eventName, WritableMap payload) {
                ObriVioVideoViewManager.emit(context, view, eventName, payload);
            }

            @Override
            public void onStreamStarted() {
                emit("onStreamStarted", Arguments.createMap());
            }

            @Override
            public void onStreamError(String error) {
                WritableMap payload = Arguments.createMap();
                // A null error text becomes an empty string, so the payload always has an "error"
                // key.
                payload.putString("error", error != null ? error : "");
                emit("onStreamError", payload);
            }

            @Override
            public void onStreamStopped() {
                emit("onStreamStopped", Arguments.createMap());
            }
        });
        return view;
    }

    /**
     * Runs on whichever thread raised the callback, often the network thread. Events are dropped
     * while the view has no id, and the dispatcher is looked up for each event. Any exception is
     * logged rather than thrown into the streaming code.
     */
    private static void emit(ThemedReactContext context, ObriVioVideoView view,
                             String eventName, WritableMap payload) {
        if (view.getId() == View.NO_ID) return;
        try {
            EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.getId());
            if (dispatcher != null) {
                int surfaceId = UIManagerHelper.getSurfaceId(view);
                ObriVioEvent event = new ObriVioEvent(surfaceId, view.getId(), eventName, payload);
                dispatcher.dispatchEvent(event);
            }
        } catch (Exception e) {
            Log.w("ObriVioVideoView", "Failed to dispatch " + eventName, e);
        }
    }

    @Override
    public void onDropViewInstance(ObriVioVideoView view) {
        // Stopping first closes the stream, the decoders and the telemetry session, which emits
        // onStreamStopped and the final stop log.
        view.stopStream();
        super.onDropViewInstance(view);
    }

    @Override
    @ReactProp(name = "streamUrl")
    public void setStreamUrl(ObriVioVideoView view, String value) {
        // Playback restarts only when the URL really changes while a token is set. A re-render
        // that sends the same URL does nothing. Setting null only clears the field, and
        // startStream itself returns early when the surface is not ready.
        String current = view.getStreamUrl();
        view.setStreamUrl(value);
        if (value != null && !value.equals(current) && view.getAuthToken() != null) {
            view.startStream();
        }
    }

    @Override
    @ReactProp(name = "authToken")
    public void setAuthToken(ObriVioVideoView view, String value) {
        String current = view.getAuthToken();
        view.setAuthToken(value);
        // Follows the same rule as streamUrl: only a new non-null token restarts playback, and
        // only when a URL is already set.
        if (value != null && !value.equals(current) && view.getStreamUrl() != null) {
            view.startStream();
        }
    }

    @Override
    @ReactProp(name = "autoPlay", defaultBoolean = true)
    public void setAutoPlay(ObriVioVideoView view, boolean autoPlay) {
        // The prop defaults to true, matching the view's own default.
        view.setAutoPlay(autoPlay);
    }

    @Override
    public void startStream(ObriVioVideoView view) {
        view.startStream();
    }

    @Override
    public void stopStream(ObriVioVideoView view) {
        view.stopStream();
    }

    @Override
    public void receiveCommand(ObriVioVideoView view, String commandName,
                               ReadableArray args) {
        // The delegate parses the command name and arguments and calls startStream or stopStream
        // above.
        delegate.receiveCommand(view, commandName, args);
    }
}
