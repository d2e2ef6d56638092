// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() { return mainComponentName; }

  protected ReactHost getReactHost() {
    return ((ReactApplication) activity.getApplication()).getReactHost();
  }

  public void onCreate(Bundle savedInstanceState) { getReactHost().start(); }

  public void onResume() { getReactHost().onHostResume(activity); }

  public void onDestroy() { getReactHost().onHostDestroy(activity); }
}
