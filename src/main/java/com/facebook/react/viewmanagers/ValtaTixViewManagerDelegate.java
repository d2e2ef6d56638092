/*
 * Maps named prop updates and commands for a view T onto typed calls on the manager U, using a
 * snapshotUrl and polling commands rather than a stream; props it does not name go to the base
 * delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class ValtaTixViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & ValtaTixViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public ValtaTixViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "autoPlay":
        // A null autoPlay becomes true; otherwise the value must be a Boolean.
        mViewManager.setAutoPlay(view, value == null ? true : (boolean) value);
        break;
      case "authToken":
        mViewManager.setAuthToken(view, (String) value);
        break;
      case "intervalMs":
        // Null gives 1000; otherwise the value must be a Double, truncated toward zero, so 2500.9
        // becomes 2500, and values beyond the int range clamp to its limit.
        mViewManager.setIntervalMs(view, value == null ? 1000 : ((Double) value).intValue());
        break;
      case "snapshotUrl":
        mViewManager.setSnapshotUrl(view, (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    // args is never read, and other command names do nothing.
    switch (commandName) {
      case "startPolling":
        mViewManager.startPolling(view);
        break;
      case "stopPolling":
        mViewManager.stopPolling(view);
        break;
    }
  }
}
