/*
 * Exposes seven views of include_camera under a FrameLayout root: two ImageViews, a ProgressBar,
 * an RtspSurfaceView, a TextView, a LinearLayout and a media3 PlayerView. Both inflate overloads
 * end in bind, which looks up all seven ids in a fixed order. Every one is required, so the layout
 * has to contain every pane, not only the one a caller intends to use. A missing view stops
 * binding with a NullPointerException carrying that id's resource name.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvas.rtsp.widget.RtspSurfaceView;
import com.talbelia.center.R;

/**
 * Binds include_camera, one door camera: a pane per backend (snapshot image, RTSP, MJPEG,
 * player), the camera's name, its progress bar and the no-picture notice.
 */
public final class IncludeCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cameraImageView;

  @NonNull
  public final ProgressBar cameraProgressBar;

  @NonNull
  public final RtspSurfaceView cameralRtsp;

  @NonNull
  public final ImageView mjpegView;

  @NonNull
  public final TextView nomeCameraTextView;

  @NonNull
  public final LinearLayout semVisualizacaoLinear;

  @NonNull
  public final PlayerView styledPlayer;

  /**
   * Private: bind calls it only after all seven lookups have returned non-null, so no field of a
   * binding is null.
   */
  private IncludeCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView cameraImageView,
      @NonNull ProgressBar cameraProgressBar, @NonNull RtspSurfaceView cameralRtsp,
      @NonNull ImageView mjpegView, @NonNull TextView nomeCameraTextView,
      @NonNull LinearLayout semVisualizacaoLinear, @NonNull PlayerView styledPlayer) {
    this.rootView = rootView;
    this.cameraImageView = cameraImageView;
    this.cameraProgressBar = cameraProgressBar;
    this.cameralRtsp = cameralRtsp;
    this.mjpegView = mjpegView;
    this.nomeCameraTextView = nomeCameraTextView;
    this.semVisualizacaoLinear = semVisualizacaoLinear;
    this.styledPlayer = styledPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the FrameLayout root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A given parent is used only to build
    // layout params for it.
    View root = inflater.inflate(R.layout.include_camera, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true. A null parent then throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCameraBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. For example, if the layout lacks the RTSP
      // view, the block breaks with id equal to R.id.cameralRtsp, and mjpegView,
      // nomeCameraTextView, semVisualizacaoLinear and styledPlayer are never searched.
      id = R.id.cameraImageView;
      ImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.cameraProgressBar;
      ProgressBar cameraProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraProgressBar == null) {
        break missingId;
      }

      id = R.id.cameralRtsp;
      RtspSurfaceView cameralRtsp = ViewBindings.findChildViewById(rootView, id);
      if (cameralRtsp == null) {
        break missingId;
      }

      id = R.id.mjpegView;
      ImageView mjpegView = ViewBindings.findChildViewById(rootView, id);
      if (mjpegView == null) {
        break missingId;
      }

      id = R.id.nomeCameraTextView;
      TextView nomeCameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeCameraTextView == null) {
        break missingId;
      }

      id = R.id.semVisualizacaoLinear;
      LinearLayout semVisualizacaoLinear = ViewBindings.findChildViewById(rootView, id);
      if (semVisualizacaoLinear == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor below means all seven views were found.
      id = R.id.styledPlayer;
      PlayerView styledPlayer = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A layout with another root type throws a ClassCastException
      // here, after every lookup has succeeded.
      return new IncludeCameraBinding((FrameLayout) rootView, cameraImageView, cameraProgressBar,
          cameralRtsp, mjpegView, nomeCameraTextView, semVisualizacaoLinear, styledPlayer);
    }
    // Builds the message from the resource name of the id that failed, not from the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
