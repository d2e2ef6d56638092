/*
 * Wraps the activity_final_face_detector layout so its two buttons, its title text and the toolbar
 * are typed fields. inflate builds the tree unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind checks the four ids in turn and calls the private constructor only
 * when all are found.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_final_face_detector, the end of the face registration.
 */
public final class ActivityFinalFaceDetectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button avancarButton;

  @NonNull
  public final TextView finalTituloTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private ActivityFinalFaceDetectorBinding(@NonNull LinearLayout rootView,
      @NonNull Button avancarButton, @NonNull TextView finalTituloTextView,
      @NonNull Button okButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avancarButton = avancarButton;
    this.finalTituloTextView = finalTituloTextView;
    this.okButton = okButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalFaceDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalFaceDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_final_face_detector, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalFaceDetectorBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    // Each failed check breaks out of the block, skipping the constructor call below.
    missingId: {
      id = R.id.avancarButton;
      Button avancarButton = ViewBindings.findChildViewById(rootView, id);
      if (avancarButton == null) {
        break missingId;
      }

      id = R.id.finalTituloTextView;
      TextView finalTituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalTituloTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws a ClassCastException.
      return new ActivityFinalFaceDetectorBinding((LinearLayout) rootView, avancarButton, finalTituloTextView,
          okButton, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
