// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public class UIManagerHelper {
  /** One dispatcher serves every view of a context here. */
  public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
    return context.getEventDispatcher();
  }

  public static int getSurfaceId(View view) {
    Context context = view.getContext();
    return context instanceof ThemedReactContext ? ((ThemedReactContext) context).getSurfaceId() : -1;
  }
}
