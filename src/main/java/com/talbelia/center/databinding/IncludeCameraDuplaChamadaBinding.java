/*
 * Holds the root LinearLayout of include_camera_dupla_chamada with two ImageViews and two
 * ProgressBars. Each inflate overload ends in bind, which looks up the four ids in a fixed order
 * inside a labeled block. The private constructor runs only if all four are found. Otherwise the
 * code after the block throws a NullPointerException naming the id that failed.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_camera_dupla_chamada, the two intercom cameras side by side, each with its
 * progress bar.
 */
public final class IncludeCameraDuplaChamadaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView camera1ImageView;

  @NonNull
  public final ImageView camera2ImageView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Private, so only bind creates instances, and it passes only views it has checked for null.
   */
  private IncludeCameraDuplaChamadaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView camera1ImageView, @NonNull ImageView camera2ImageView,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.camera1ImageView = camera1ImageView;
    this.camera2ImageView = camera2ImageView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCameraDuplaChamadaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCameraDuplaChamadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.include_camera_dupla_chamada, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCameraDuplaChamadaBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // Both images are looked up before either progress bar. If camera2ImageView is missing, id
      // is R.id.camera2ImageView at the break, progressBar1 and progressBar2 are not searched, and
      // the exception names camera2ImageView.
      id = R.id.camera1ImageView;
      ImageView camera1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (camera1ImageView == null) {
        break missingId;
      }

      id = R.id.camera2ImageView;
      ImageView camera2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (camera2ImageView == null) {
        break missingId;
      }

      // The progress bars come last, so a message naming one of them means both images were found.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws a ClassCastException at this
      // point.
      return new IncludeCameraDuplaChamadaBinding((LinearLayout) rootView, camera1ImageView,
          camera2ImageView, progressBar1, progressBar2);
    }
    // id holds the last lookup's value, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
