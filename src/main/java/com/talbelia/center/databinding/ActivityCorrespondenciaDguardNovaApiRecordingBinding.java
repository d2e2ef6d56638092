/*
 * Wraps a recording-playback screen whose root is a FrameLayout by looking up seven required child
 * views once by ID and exposing them as final fields. Callers either call inflate, which inflates
 * the layout and passes it to bind, or call bind directly on a root that is already inflated. bind
 * checks each view in a fixed order and stops at the first one it cannot find, so an instance that
 * is returned never holds a null view.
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

import com.talbelia.center.R;

public final class ActivityCorrespondenciaDguardNovaApiRecordingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dguardRecordingErrorText;

  @NonNull
  public final ImageView dguardRecordingExitImageView;

  @NonNull
  public final LinearLayout dguardRecordingLoadingLayout;

  @NonNull
  public final PlayerView dguardRecordingPlayer;

  @NonNull
  public final ProgressBar dguardRecordingProgressBar;

  @NonNull
  public final TextView dguardRecordingProgressText;

  @NonNull
  public final TextView dguardRecordingStatusText;

  /**
   * The constructor is private, so the only way to get an instance is through bind, and bind calls
   * it only after all seven lookups have succeeded.
   */
  private ActivityCorrespondenciaDguardNovaApiRecordingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dguardRecordingErrorText, @NonNull ImageView dguardRecordingExitImageView,
      @NonNull LinearLayout dguardRecordingLoadingLayout, @NonNull PlayerView dguardRecordingPlayer,
      @NonNull ProgressBar dguardRecordingProgressBar, @NonNull TextView dguardRecordingProgressText,
      @NonNull TextView dguardRecordingStatusText) {
    this.rootView = rootView;
    this.dguardRecordingErrorText = dguardRecordingErrorText;
    this.dguardRecordingExitImageView = dguardRecordingExitImageView;
    this.dguardRecordingLoadingLayout = dguardRecordingLoadingLayout;
    this.dguardRecordingPlayer = dguardRecordingPlayer;
    this.dguardRecordingProgressBar = dguardRecordingProgressBar;
    this.dguardRecordingProgressText = dguardRecordingProgressText;
    this.dguardRecordingStatusText = dguardRecordingStatusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrespondenciaDguardNovaApiRecordingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false for attachToParent, so the returned root is detached; the caller
    // must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrespondenciaDguardNovaApiRecordingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards; this
    // keeps the inflated layout itself as the value passed to bind. When the inflater attaches, it
    // returns the parent instead. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_correspondencia_dguard_nova_api_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrespondenciaDguardNovaApiRecordingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before testing the result. A break out of this
    // labelled block therefore leaves id holding the first view that was not found, and the code
    // after the block turns that ID into the error message.
    missingId: {
      id = R.id.dguardRecordingErrorText;
      TextView dguardRecordingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dguardRecordingErrorText == null) {
        break missingId;
      }

      id = R.id.dguardRecordingExitImageView;
      ImageView dguardRecordingExitImageView = ViewBindings.findChildViewById(rootView, id);
      if (dguardRecordingExitImageView == null) {
        break missingId;
      }

      id = R.id.dguardRecordingLoadingLayout;
      LinearLayout dguardRecordingLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dguardRecordingLoadingLayout == null) {
        break missingId;
      }

      // The player is found like any other child view; bind does not configure it.
      id = R.id.dguardRecordingPlayer;
      PlayerView dguardRecordingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dguardRecordingPlayer == null) {
        break missingId;
      }

      id = R.id.dguardRecordingProgressBar;
      ProgressBar dguardRecordingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dguardRecordingProgressBar == null) {
        break missingId;
      }

      id = R.id.dguardRecordingProgressText;
      TextView dguardRecordingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dguardRecordingProgressText == null) {
        break missingId;
      }

      id = R.id.dguardRecordingStatusText;
      TextView dguardRecordingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (dguardRecordingStatusText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of any other type throws
      // ClassCastException here, even though all seven children were found.
      return new ActivityCorrespondenciaDguardNovaApiRecordingBinding((FrameLayout) rootView,
          dguardRecordingErrorText, dguardRecordingExitImageView, dguardRecordingLoadingLayout,
          dguardRecordingPlayer, dguardRecordingProgressBar, dguardRecordingProgressText,
          dguardRecordingStatusText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so the message names the missing view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
