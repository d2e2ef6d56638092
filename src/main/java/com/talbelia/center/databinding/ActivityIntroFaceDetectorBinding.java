/*
 * Turns the inflated activity_intro_face_detector tree into one object holding typed references to
 * a Toolbar, four TextViews and a nested IncludeAvancarBinding. Either inflate overload creates
 * the views and hands the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind looks up each child by ID, wraps the included block and calls the private
 * constructor. An instance exists only after every required view has been found, so its non-null
 * fields can be used without checks, and getRoot returns the LinearLayout root for the caller to
 * place.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_intro_face_detector, the tips shown before the face capture.
 */
public final class ActivityIntroFaceDetectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included block rather than its root view, so the include's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final TextView introDescricaoTextView;

  @NonNull
  public final TextView introTituloTextView;

  @NonNull
  public final TextView pularEtapaTextView;

  @NonNull
  public final TextView tituloIntroFacialTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ActivityIntroFaceDetectorBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAvancarBinding includeAvancar, @NonNull TextView introDescricaoTextView,
      @NonNull TextView introTituloTextView, @NonNull TextView pularEtapaTextView,
      @NonNull TextView tituloIntroFacialTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeAvancar = includeAvancar;
    this.introDescricaoTextView = introDescricaoTextView;
    this.introTituloTextView = introTituloTextView;
    this.pularEtapaTextView = pularEtapaTextView;
    this.tituloIntroFacialTextView = tituloIntroFacialTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroFaceDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroFaceDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout root rather than
    // the parent. That root is what bind needs, and parent is used only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_intro_face_detector, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroFaceDetectorBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    missingId: {
      id = R.id.includeAvancar;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has this ID.
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.introDescricaoTextView;
      TextView introDescricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (introDescricaoTextView == null) {
        break missingId;
      }

      id = R.id.introTituloTextView;
      TextView introTituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTituloTextView == null) {
        break missingId;
      }

      id = R.id.pularEtapaTextView;
      TextView pularEtapaTextView = ViewBindings.findChildViewById(rootView, id);
      if (pularEtapaTextView == null) {
        break missingId;
      }

      id = R.id.tituloIntroFacialTextView;
      TextView tituloIntroFacialTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloIntroFacialTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityIntroFaceDetectorBinding((LinearLayout) rootView, binding_includeAvancar,
          introDescricaoTextView, introTituloTextView, pularEtapaTextView,
          tituloIntroFacialTextView, toolbar);
    }
    // Each step assigns id before searching, so id still holds the ID of the lookup that failed.
    // getResourceName turns it into a readable form such as package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
