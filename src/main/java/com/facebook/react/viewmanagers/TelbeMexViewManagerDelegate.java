/*
 * Maps each prop update and command, arriving by string name for a view T, onto a typed call on
 * the manager U; props it does not name go to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class TelbeMexViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & TelbeMexViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public TelbeMexViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "autoPlay":
        // A null autoPlay becomes true; any other value must be a Boolean or the cast throws.
        mViewManager.setAutoPlay(view, value == null ? true : (boolean) value);
        break;
      case "authToken":
        // A null token is passed through as null.
        mViewManager.setAuthToken(view, (String) value);
        break;
      case "streamUrl":
        mViewManager.setStreamUrl(view, (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    // args is never read, and command names other than these two do nothing.
    switch (commandName) {
      case "startStream":
        mViewManager.startStream(view);
        break;
      case "stopStream":
        mViewManager.stopStream(view);
        break;
    }
  }
}
