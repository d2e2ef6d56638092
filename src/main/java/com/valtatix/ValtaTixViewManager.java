/*
 * A React Native view manager that creates ValtaTixView instances and turns their callbacks into
 * JS events. Telemetry payloads become onLog events, and listener callbacks become onPollingError,
 * onPollingStarted and onPollingStopped, all sent through the static emit helper. Prop setters
 * forward to the view and restart polling when the URL or token changes to a new non-null value
 * while the other is set. Commands reach startPolling and stopPolling through the generated
 * delegate.
 */
package com.valtatix;

import android.util.Log;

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
import com.facebook.react.viewmanagers.ValtaTixViewManagerDelegate;
import com.facebook.react.viewmanagers.ValtaTixViewManagerInterface;

@ReactModule(name = ValtaTixViewManager.NAME)
public class ValtaTixViewManager
        extends SimpleViewManager<ValtaTixView>
        implements ValtaTixViewManagerInterface<ValtaTixView> {

    public static final String NAME = "ValtaTixView";

    private final ReactApplicationContext reactContext;
    /**
     * The generated delegate, built around this manager, routes props and commands to the
     * interface methods below.
     */
    private final ViewManagerDelegate<ValtaTixView> delegate;

    public ValtaTixViewManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.delegate = new ValtaTixViewManagerDelegate<>(this);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected ViewManagerDelegate<ValtaTixView> getDelegate() {
        return delegate;
    }

    @Override
    public ValtaTixView createViewInstance(ThemedReactContext context) {
        ValtaTixView view = new ValtaTixView(context);
        // The lambda captures the view, so its react tag is read when each event is sent, not when
        // the view is created.
        view.setLogEmitter(payload -> emit(context, view, "onLog", payload));
        view.setEventListener(new ValtaTixView.SnapshotEventListener() {
            private void emit(String eventName, WritableMap payload) {
                ValtaTixViewManager.emit(context, view, eventName, payload);
            }

            @Override
            public void onSnapshotError(String error) {
                WritableMap payload = Arguments.createMap();
                // Null becomes an empty string, so the event always carries an error key.
                payload.putString("error", error != null ? error : "");
                emit("onPollingError", payload);
            }

            @Override
            public void onPollingStarted() {
                emit("onPollingStarted", Arguments.createMap());
            }

            @Override
            public void onPollingStopped() {
                emit("onPollingStopped", Arguments.createMap());
            }
        });
        return view;
    }

    /** Dispatches an event to JS for the view's current react tag. */
    private static void emit(ThemedReactContext context, ValtaTixView view,
                             String eventName, WritableMap payload) {
        // Until a tag is set, the view has no id and its events are dropped.
        if (view.getId() == android.view.View.NO_ID) return; // no react tag assigned
        try {
            EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(
                    context, view.getId());
            // With no dispatcher for the tag, the event is dropped silently.
            if (dispatcher != null) {
                dispatcher.dispatchEvent(new ValtaTixEvent(
                        UIManagerHelper.getSurfaceId(view), view.getId(), eventName, payload));
            }
        } catch (Exception e) {
            // Dispatch failures are only logged. Callers include the polling thread, so an
            // exception must not escape into the fetch.
            Log.w(NAME, "Failed to dispatch " + eventName, e);
        }
    }

    @Override
    public void onDropViewInstance(ValtaTixView view) {
        // Stops fetching and closes the telemetry session for the dropped view before the base
        // class releases it.
        view.stopPolling();
        super.onDropViewInstance(view);
    }

    @Override
    @ReactProp(name = "snapshotUrl")
    public void setSnapshotUrl(ValtaTixView view, String url) {
        String oldUrl = view.getSnapshotUrl();
        view.setSnapshotUrl(url);
        // Restarts only on a real change to a non-null URL with a token already set. Clearing the
        // URL leaves the run active, but each fetch then returns early.
        if (url != null && !url.equals(oldUrl) && view.getAuthToken() != null) {
            view.startPolling();
        }
    }

    @Override
    @ReactProp(name = "authToken")
    public void setAuthToken(ValtaTixView view, String token) {
        String oldToken = view.getAuthToken();
        view.setAuthToken(token);
        // The same rule as the URL: a new non-null token restarts polling, and startPolling stops
        // the old run first.
        if (token != null && !token.equals(oldToken) && view.getSnapshotUrl() != null) {
            view.startPolling();
        }
    }

    @Override
    @ReactProp(name = "intervalMs", defaultInt = 1000)
    public void setIntervalMs(ValtaTixView view, int ms) {
        view.setIntervalMs(ms);
    }

    @Override
    @ReactProp(name = "autoPlay", defaultBoolean = true)
    public void setAutoPlay(ValtaTixView view, boolean autoPlay) {
        view.setAutoPlay(autoPlay);
    }

    @Override
    public void startPolling(ValtaTixView view) {
        view.startPolling();
    }

    @Override
    public void stopPolling(ValtaTixView view) {
        view.stopPolling();
    }

    @Override
    public void receiveCommand(ValtaTixView view, String commandName,
                               ReadableArray args) {
        // The delegate maps command names to startPolling and stopPolling above.
        delegate.receiveCommand(view, commandName, args);
    }
}
