// Stand-in for the alexvas rtsp-client-android library: Maven does not serve it. Only what this
// project calls.
package com.alexvas.rtsp.widget;

public interface RtspStatusListener {
  void onRtspStatusConnecting();

  void onRtspStatusConnected();

  void onRtspStatusDisconnected();

  void onRtspStatusFailedUnauthorized();

  void onRtspStatusFailed(String message);

  void onRtspFirstFrameRendered();
}
