package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

/**
 * Declares the typed setters and the start and stop calls that the matching delegate invokes on a
 * view manager for its view T.
 */
public interface ObriVioVideoViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setAutoPlay(T view, boolean value);
  void setAuthToken(T view, String value);
  void setStreamUrl(T view, String value);
  void startStream(T view);
  void stopStream(T view);
}
