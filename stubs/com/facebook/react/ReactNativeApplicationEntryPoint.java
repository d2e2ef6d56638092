// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;

/** There are no native libraries to load here; this only turns on the new architecture flags. */
public class ReactNativeApplicationEntryPoint {
  public static void loadReactNative(Context context) {
    DefaultNewArchitectureEntryPoint.load();
  }
}
