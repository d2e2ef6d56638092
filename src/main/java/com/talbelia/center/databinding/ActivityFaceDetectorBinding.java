/*
 * Wraps the activity_face_detector layout, holding the included camera preview as an
 * IncludeCameraPreviewBinding next to the toolbar. inflate builds the tree unattached, optionally
 * adds it to the parent, and calls bind. bind resolves the camera include before the toolbar and
 * builds the binding only when both exist.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_face_detector, the face capture screen.
 */
public final class ActivityFaceDetectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCameraPreviewBinding camera;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFaceDetectorBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCameraPreviewBinding camera, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.camera = camera;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_face_detector, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectorBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    missingId: {
      id = R.id.camera;
      View camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }
      // The include's root view is wrapped into its own binding before the toolbar is looked up.
      IncludeCameraPreviewBinding binding_camera = IncludeCameraPreviewBinding.bind(camera);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFaceDetectorBinding((LinearLayout) rootView, binding_camera, toolbar);
    }
    // id still holds the failed lookup, so the message names either the camera or the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
