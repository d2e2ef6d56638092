// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public abstract class Event<T extends Event<T>> {
  private final int surfaceId;
  private final int viewTag;

  protected Event(int surfaceId, int viewTag) {
    this.surfaceId = surfaceId;
    this.viewTag = viewTag;
  }

  public final int getSurfaceId() { return surfaceId; }

  public final int getViewTag() { return viewTag; }

  public abstract String getEventName();

  protected WritableMap getEventData() { return null; }

  /** Whether a newer event of the same name for the same view may replace this one before delivery. */
  public boolean canCoalesce() { return true; }

  public void dispatch(RCTEventEmitter rctEventEmitter) {
    rctEventEmitter.receiveEvent(viewTag, getEventName(), getEventData());
  }
}
