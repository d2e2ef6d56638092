/*
 * Holds typed references to the views of the play_preview_layout resource, so callers can use them
 * without looking them up again. Both inflate overloads inflate that layout and pass the root to
 * bind. bind finds each required child by id and throws if any is absent. Only after every view is
 * found does it call the private constructor. bind also works on a view inflated elsewhere, as
 * long as its root is a LinearLayout.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

public final class PlayPreviewLayoutBinding implements ViewBinding {
  /**
   * This is the same object as playPreviewLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cameraRtspCardView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout playPreviewLayout;

  @NonNull
  public final TextView unavailablePreviewText;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private PlayPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cameraRtspCardView, @NonNull ImageButton playButton,
      @NonNull LinearLayout playPreviewLayout, @NonNull TextView unavailablePreviewText,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.cameraRtspCardView = cameraRtspCardView;
    this.playButton = playButton;
    this.playPreviewLayout = playPreviewLayout;
    this.unavailablePreviewText = unavailablePreviewText;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens once, in the addView call below, and that call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.play_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cameraRtspCardView;
      MaterialCardView cameraRtspCardView = ViewBindings.findChildViewById(rootView, id);
      if (cameraRtspCardView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root itself is exposed as playPreviewLayout. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      LinearLayout playPreviewLayout = (LinearLayout) rootView;

      id = R.id.unavailablePreviewText;
      TextView unavailablePreviewText = ViewBindings.findChildViewById(rootView, id);
      if (unavailablePreviewText == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new PlayPreviewLayoutBinding((LinearLayout) rootView, cameraRtspCardView, playButton,
          playPreviewLayout, unavailablePreviewText, videoThumbnail);
    }
    // For example, if playButton is absent, id still holds R.id.playButton. getResourceName then
    // returns its name in package:type/entry form, ending in id/playButton, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
