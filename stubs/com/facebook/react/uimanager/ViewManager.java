// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

public abstract class ViewManager<T extends View, C> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  protected ViewManagerDelegate<T> getDelegate() { return null; }

  /** Creates the view and gives it the React tag as its id. */
  public T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  /** Hands each prop to the manager's delegate, then ends the transaction; JavaScript numbers arrive as Double. */
  public void updateProperties(T view, ReadableMap props) {
    for (Map.Entry<String, Object> prop : props.toHashMap().entrySet()) {
      getDelegate().setProperty(view, prop.getKey(), prop.getValue());
    }
    onAfterUpdateTransaction(view);
  }

  protected void onAfterUpdateTransaction(T view) {
  }

  public void receiveCommand(T view, String commandId, ReadableArray args) {
  }

  public void onDropViewInstance(T view) {
  }
}
