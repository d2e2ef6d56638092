// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
  private final EventDispatcher eventDispatcher = new EventDispatcher();
  /** Stand-in for the JavaScript side: events that native modules emit reach these listeners. */
  private final List<Callback> moduleEventListeners = new CopyOnWriteArrayList<>();
  private volatile Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public Activity getCurrentActivity() { return currentActivity; }

  public void onHostResume(Activity activity) { currentActivity = activity; }

  public void onHostDestroy(Activity activity) {
    if (currentActivity == activity) currentActivity = null;
  }

  public EventDispatcher getEventDispatcher() { return eventDispatcher; }

  public void addModuleEventListener(Callback listener) { moduleEventListeners.add(listener); }

  /** Takes the event name followed by its payload, as a module's event emitter callback does. */
  public void emitModuleEvent(Object... args) {
    for (Callback listener : moduleEventListeners) listener.invoke(args);
  }
}
