// Stand-in for the alexvas rtsp-client-android library: Maven does not serve it. Only what this
// project calls.
package com.alexvas.rtsp.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A surface with no RTSP client behind it: start reports connecting and then a failure, since no
 * stream can be opened here, so there is never a connection for stop to close.
 */
public class RtspSurfaceView extends SurfaceView {
  private RtspStatusListener statusListener;

  public RtspSurfaceView(Context context) {
    super(context);
  }

  /** Used when the view is inflated from a layout. */
  public RtspSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setStatusListener(RtspStatusListener listener) {
    this.statusListener = listener;
  }

  public void init(Uri uri, String username, String password, String userAgent, Object options) {
  }

  public void init(Uri uri, String username, String password, String userAgent) {
    init(uri, username, password, userAgent, null);
  }

  public void start(boolean requestVideo, boolean requestAudio, boolean requestApplication) {
    if (statusListener == null) return;
    statusListener.onRtspStatusConnecting();
    statusListener.onRtspStatusFailed("No RTSP client available");
  }

  public void start(boolean requestVideo, boolean requestAudio) {
    start(requestVideo, requestAudio, false);
  }

  public void stop() {
  }
}
