// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.uimanager;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

/** The context views are created with; the current activity and the events go through the application's. */
public class ThemedReactContext extends ReactContext {
  private final ReactApplicationContext reactApplicationContext;

  public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
    super(base);
    this.reactApplicationContext = reactApplicationContext;
  }

  /** Views here are not attached to a rendering surface. */
  public int getSurfaceId() { return -1; }

  @Override
  public Activity getCurrentActivity() { return reactApplicationContext.getCurrentActivity(); }

  @Override
  public EventDispatcher getEventDispatcher() { return reactApplicationContext.getEventDispatcher(); }
}
