/*
 * Wraps the include_camera_preview layout so callers reach its eight child views through typed
 * fields instead of repeated lookups. A call flows from inflate(inflater) to inflate(inflater,
 * parent, attachToParent), which inflates R.layout.include_camera_preview and hands the root to
 * bind. bind looks up each ID under that root, and only when every lookup succeeds does it call
 * the private constructor. An instance therefore never holds a null view, and each field is the
 * view object found in the inflated tree, so changes made through a field show on screen.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelia.center.R;
import com.talbelia.center.helper.facedetector.CameraPreviewView;
import com.talbelia.center.helper.facedetector.FaceDetectorView;

/**
 * Binds include_camera_preview: the camera preview, the face overlay and the capture bar.
 */
public final class IncludeCameraPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cameraLinearLayout;

  @NonNull
  public final CameraPreviewView cameraView;

  @NonNull
  public final FloatingActionButton captureButton;

  @NonNull
  public final ImageView checkbutton;

  @NonNull
  public final FaceDetectorView faceDetectorView;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final TextView utilizarImagemTextView;

  private IncludeCameraPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout cameraLinearLayout,
      @NonNull CameraPreviewView cameraView, @NonNull FloatingActionButton captureButton,
      @NonNull ImageView checkbutton, @NonNull FaceDetectorView faceDetectorView,
      @NonNull ImageView switchButton, @NonNull TextView utilizarImagemTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraLinearLayout = cameraLinearLayout;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.checkbutton = checkbutton;
    this.faceDetectorView = faceDetectorView;
    this.switchButton = switchButton;
    this.utilizarImagemTextView = utilizarImagemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static IncludeCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that match the parent's
    // type, while the attach step is left to the explicit addView below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCameraPreviewBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, a missing switchButton leaves id = R.id.switchButton for the message below.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cameraLinearLayout;
      LinearLayout cameraLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLinearLayout == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraPreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      FloatingActionButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.checkbutton;
      ImageView checkbutton = ViewBindings.findChildViewById(rootView, id);
      if (checkbutton == null) {
        break missingId;
      }

      id = R.id.faceDetectorView;
      FaceDetectorView faceDetectorView = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectorView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.utilizarImagemTextView;
      TextView utilizarImagemTextView = ViewBindings.findChildViewById(rootView, id);
      if (utilizarImagemTextView == null) {
        break missingId;
      }

      return new IncludeCameraPreviewBinding((RelativeLayout) rootView, backButton, cameraLinearLayout,
          cameraView, captureButton, checkbutton, faceDetectorView,
          switchButton, utilizarImagemTextView);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message. The
    // failure is reported as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
