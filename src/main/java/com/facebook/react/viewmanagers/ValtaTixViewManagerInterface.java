/*
 * Declares the typed setters, including an int intervalMs, and the polling start and stop calls
 * that the matching delegate makes on a manager for view T.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ValtaTixViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setAutoPlay(T view, boolean value);
  void setAuthToken(T view, String value);
  void setIntervalMs(T view, int value);
  void setSnapshotUrl(T view, String value);
  void startPolling(T view);
  void stopPolling(T view);
}
