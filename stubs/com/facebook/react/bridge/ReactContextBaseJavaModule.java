// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactApplicationContext;
  /** Carries the module's events to JavaScript; set by the host (ReactHost) that creates the module. */
  protected Callback mEventEmitterCallback;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactApplicationContext = reactContext;
  }

  protected final ReactApplicationContext getReactApplicationContext() { return reactApplicationContext; }

  public final void setEventEmitterCallback(Callback eventEmitterCallback) {
    mEventEmitterCallback = eventEmitterCallback;
  }
}
