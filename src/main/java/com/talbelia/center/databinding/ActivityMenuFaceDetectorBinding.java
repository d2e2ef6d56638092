/*
 * Provides typed access to the activity_menu_face_detector views: a ConstraintLayout, two
 * MaterialCardViews, a ProgressBar and a Toolbar, with no included blocks. bind looks up the five
 * children under the root in a fixed sequence and then builds the binding. Any absent child stops
 * the sequence and raises a NullPointerException carrying its resource name. Both inflate
 * overloads end in bind, and getRoot returns the LinearLayout root.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binds activity_menu_face_detector: the current photo and edit cards, hidden until the photo loads.
 */
public final class ActivityMenuFaceDetectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conteudoConstraintLayout;

  @NonNull
  public final MaterialCardView editarFotoCardView;

  /**
   * editarFotoCardView and fotoAtualCardView share a type, so only their IDs tell them apart and
   * swapped IDs would go unnoticed.
   */
  @NonNull
  public final MaterialCardView fotoAtualCardView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The androidx.appcompat Toolbar, not the framework class, so a framework Toolbar under this ID
   * fails the lookup with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind passes the views in declaration order once all five are known to exist.
   */
  private ActivityMenuFaceDetectorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conteudoConstraintLayout,
      @NonNull MaterialCardView editarFotoCardView, @NonNull MaterialCardView fotoAtualCardView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.conteudoConstraintLayout = conteudoConstraintLayout;
    this.editarFotoCardView = editarFotoCardView;
    this.fotoAtualCardView = fotoAtualCardView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuFaceDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuFaceDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the root that bind casts.
    View root = inflater.inflate(R.layout.activity_menu_face_detector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuFaceDetectorBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    missingId: {
      id = R.id.conteudoConstraintLayout;
      ConstraintLayout conteudoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (conteudoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.editarFotoCardView;
      MaterialCardView editarFotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (editarFotoCardView == null) {
        break missingId;
      }

      id = R.id.fotoAtualCardView;
      MaterialCardView fotoAtualCardView = ViewBindings.findChildViewById(rootView, id);
      if (fotoAtualCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned non-null.
      return new ActivityMenuFaceDetectorBinding((LinearLayout) rootView, conteudoConstraintLayout,
          editarFotoCardView, fotoAtualCardView, progressBar, toolbar);
    }
    // id names the check that broke out, for example R.id.progressBar when that is the first
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
