/*
 * Connects the video view to React Native. createViewInstance builds each view and routes its
 * telemetry and lifecycle callbacks to one static emit helper, which sends named events through
 * the view's event dispatcher. The prop setters copy streamUrl, authToken and autoPlay onto the
 * view. A changed URL or token restarts the stream only when the other value is already non-null.
 * Commands reach receiveCommand and go through the generated delegate to startStream or
 * stopStream.
 */
package com.quadanex;

import android.util.Log;
import android.view.View;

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
import com.facebook.react.viewmanagers.QuadaNexVideoViewManagerDelegate;
import com.facebook.react.viewmanagers.QuadaNexVideoViewManagerInterface;

/**
 * Expõe {@link QuadaNexVideoView} ao React Native via {@link QuadaNexVideoViewManagerInterface}.
 *
 * <p>Props expostas: {@code streamUrl}, {@code authToken} e {@code autoPlay}.
 * Comandos: {@code startStream} e {@code stopStream}.
 * Os eventos {@code onLog}, {@code onStreamStarted}, {@code onStreamError} e {@code onStreamStopped}
 * são enviados via {@link EventDispatcher}.</p>
 */
@ReactModule(name = QuadaNexVideoViewManager.NAME)
public class QuadaNexVideoViewManager extends SimpleViewManager<QuadaNexVideoView>
        implements QuadaNexVideoViewManagerInterface<QuadaNexVideoView> {

    public static final String NAME = "QuadaNexVideoView";

    private final ReactApplicationContext reactContext;
    private final ViewManagerDelegate<QuadaNexVideoView> delegate;

    public QuadaNexVideoViewManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.delegate = new QuadaNexVideoViewManagerDelegate<>(this);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected ViewManagerDelegate<QuadaNexVideoView> getDelegate() {
        return delegate;
    }

    @Override
    public QuadaNexVideoView createViewInstance(ThemedReactContext reactContext) {
        QuadaNexVideoView view = new QuadaNexVideoView(reactContext);
        // Telemetry payloads from this view go out as onLog events aimed at the same view.
        view.setLogEmitter(event -> emit(reactContext, view, "onLog", event));
        view.setEventListener(new QuadaNexVideoView.VideoEventListener() {
            // Local shorthand that passes the captured context and view to the static emit, so
            // each listener method only names the event.
            private void emit(String name, WritableMap event) {
                QuadaNexVideoViewManager.emit(reactContext, view, name, event);
            }
            @Override public void onStreamStarted() { emit("onStreamStarted", Arguments.createMap()); }
            @Override public void onStreamError(String error) {
                WritableMap e = Arguments.createMap();
                // A null message becomes an empty string, so every onStreamError event carries an
                // "error" key.
                e.putString("error", error != null ? error : "");
                emit("onStreamError", e);
            }
            @Override public void onStreamStopped() { emit("onStreamStopped", Arguments.createMap()); }
        });
        return view;
    }

    private static void emit(ThemedReactContext ctx, QuadaNexVideoView view, String eventName, WritableMap event) {
        // A view without a React tag has no event target, so events raised before a tag is
        // assigned are dropped.
        if (view.getId() == View.NO_ID) return;
        // Dispatch failures are logged and swallowed. The caller can be the view's network thread,
        // for example onStreamStarted from a frame callback, and an exception there would
        // otherwise escape into the reader loop.
        try {
            EventDispatcher dispatcher =
                    UIManagerHelper.getEventDispatcherForReactTag(ctx, view.getId());
            if (dispatcher != null) {
                dispatcher.dispatchEvent(new QuadaNexEvent(
                        UIManagerHelper.getSurfaceId(view), view.getId(), eventName, event));
            }
        } catch (Exception e) {
            Log.w("QuadaNexVideoView", "Failed to dispatch " + eventName, e);
        }
    }

    @Override
    public void onDropViewInstance(QuadaNexVideoView view) {
        // Stopping first signals the reader, closes telemetry, clears the bitmap and emits
        // onStreamStopped before the base class releases the view.
        view.stopStream();
        super.onDropViewInstance(view);
    }

    // ---- Props ----

    @Override
    @ReactProp(name = "streamUrl")
    public void setStreamUrl(QuadaNexVideoView view, @Nullable String url) {
        // The old URL is read before it is overwritten so a change can be detected. Example: "a"
        // to "b" with a token set calls startStream; "b" again, or any URL while the token is
        // null, does not. A null URL never triggers a restart.
        String oldUrl = view.getStreamUrl();
        view.setStreamUrl(url);
        // Reinicia o stream automaticamente quando a URL muda e o token já foi definido
        if (url != null && !url.equals(oldUrl) && view.getAuthToken() != null) {
            view.startStream();
        }
    }

    @Override
    @ReactProp(name = "authToken")
    public void setAuthToken(QuadaNexVideoView view, @Nullable String authToken) {
        // The same change check applies to the token. A null token never restarts, and startStream
        // itself stops any running session before reconnecting.
        String oldToken = view.getAuthToken();
        view.setAuthToken(authToken);
        // Reinicia o stream com o novo token quando mudado após definição da URL
        if (authToken != null && !authToken.equals(oldToken) && view.getStreamUrl() != null) {
            view.startStream();
        }
    }

    @Override
    @ReactProp(name = "autoPlay", defaultBoolean = true)
    public void setAutoPlay(QuadaNexVideoView view, boolean autoPlay) {
        // The value is only stored and is read when the view is next attached to a window.
        view.setAutoPlay(autoPlay);
    }

    // ---- Comandos ----

    // Ponte para QuadaNexVideoViewManagerInterface — chamado pelo delegate
    @Override
    public void startStream(QuadaNexVideoView view) {
        view.startStream();
    }

    @Override
    public void stopStream(QuadaNexVideoView view) {
        view.stopStream();
    }

    @Override
    public void receiveCommand(QuadaNexVideoView view, String commandName, @Nullable ReadableArray args) {
        // The generated delegate maps the command name to startStream or stopStream above.
        delegate.receiveCommand(view, commandName, args);
    }
}
