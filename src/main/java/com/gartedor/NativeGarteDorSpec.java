/*
 * Declares the native module contract that JavaScript calls through React Native: a concrete
 * subclass supplies every abstract method, while this class fixes the module name and the event
 * channel. Methods flagged isBlockingSynchronousMethod return their value straight to JavaScript
 * and block its thread until they finish, so they must stay quick. The others return void and run
 * asynchronously. Call-state updates travel the other way, pushed to JavaScript through
 * emitOnCallStateChanged.
 */
package com.gartedor;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeGarteDorSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * Name under which JavaScript looks this module up. getName returns it, so changing it breaks
   * the lookup on the JavaScript side.
   */
  public static final String NAME = "GarteDor";

  public NativeGarteDorSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Sends data as an onCallStateChanged event through the emitter callback held by the base class.
   * The event name must match the one the JavaScript side listens for.
   */
  protected final void emitOnCallStateChanged(ReadableMap data) {
    this.mEventEmitterCallback.invoke("onCallStateChanged", data);
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean canDrawOverlays();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean canUseFullScreenIntent();

  @ReactMethod
  public abstract void clearDynamicShortcuts();

  @ReactMethod
  public abstract void fetchScreenProtectionStatus();

  /**
   * Marked nullable, so JavaScript may receive null here instead of a string.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @Nullable
  public abstract String getPendingShortcutId();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @Nullable
  public abstract String getStorageItem(String key);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @Nullable
  public abstract String getTheme();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getUserCredentials();

  @ReactMethod
  public abstract void hideTabBar();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isCallActive();

  @ReactMethod
  public abstract void navigateToNativeScreen(String screenName);

  /**
   * The id is a double because JavaScript numbers cross the bridge as doubles. A subclass that
   * needs an integer has to convert it.
   */
  @ReactMethod
  public abstract void navigateToNativeScreenWithId(String screenName, double id);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean needsCallNotificationSetup();

  @ReactMethod
  public abstract void notifyUserDidSignOut();

  @ReactMethod
  public abstract void openCallNotificationSettings();

  @ReactMethod
  public abstract void openFullScreenIntentSettings();

  @ReactMethod
  public abstract void openOverlaySettings();

  @ReactMethod
  public abstract void removeStorageItem(String key);

  @ReactMethod
  public abstract void setDynamicShortcuts(ReadableArray shortcuts);

  @ReactMethod
  public abstract void setStorageItem(String key, String value);

  @ReactMethod
  public abstract void setUnsecureStorageItem(String key, String value);

  @ReactMethod
  public abstract void showTabBar();

  @ReactMethod
  public abstract void startCall(String token, String callId, String userName);

  @ReactMethod
  public abstract void syncWearSession();
}
