// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.uimanager.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers each event at once, on the caller's thread, to every registered emitter; nothing is coalesced. */
public class EventDispatcher {
  private final List<RCTEventEmitter> eventEmitters = new CopyOnWriteArrayList<>();

  public void dispatchEvent(Event<?> event) {
    for (RCTEventEmitter eventEmitter : eventEmitters) event.dispatch(eventEmitter);
  }

  public void registerEventEmitter(int uiManagerType, RCTEventEmitter eventEmitter) {
    eventEmitters.add(eventEmitter);
  }
}
