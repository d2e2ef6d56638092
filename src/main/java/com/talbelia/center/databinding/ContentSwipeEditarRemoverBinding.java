/*
 * Binds content_swipe_editar_remover, giving typed access to eight required children under a
 * LinearLayout root. One child, includeResultadoEnquete, is an included layout: bind finds its
 * root view and wraps it with IncludeResultadoEnqueteBinding.bind before checking the rest. The
 * remaining seven are containers and image views looked up directly, in declared order. Only after
 * every lookup succeeds does the private constructor store them in final fields, so each returned
 * instance refers to existing views. The first id not found raises a NullPointerException naming
 * it.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds content_swipe_editar_remover. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ContentSwipeEditarRemoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding rather than a View, wrapping the subtree found under
   * R.id.includeResultadoEnquete.
   */
  @NonNull
  public final IncludeResultadoEnqueteBinding includeResultadoEnquete;

  @NonNull
  public final LinearLayout rowLinearEditarRemoverEdit;

  /**
   * Looked up by its own id, separately from rowLinearEditarRemoverEdit; bind fails if either one
   * is absent.
   */
  @NonNull
  public final ImageView rowLinearEditarRemoverEditImageView;

  @NonNull
  public final LinearLayout rowLinearEditarRemoverRemove;

  @NonNull
  public final LinearLayout swipeCancelarLinear;

  @NonNull
  public final ImageView swipeCancelarLinearImageView;

  @NonNull
  public final LinearLayout swipeRemoverLinear;

  @NonNull
  public final ImageView swipeRemoverLinearImageView;

  private ContentSwipeEditarRemoverBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeResultadoEnqueteBinding includeResultadoEnquete,
      @NonNull LinearLayout rowLinearEditarRemoverEdit,
      @NonNull ImageView rowLinearEditarRemoverEditImageView,
      @NonNull LinearLayout rowLinearEditarRemoverRemove,
      @NonNull LinearLayout swipeCancelarLinear, @NonNull ImageView swipeCancelarLinearImageView,
      @NonNull LinearLayout swipeRemoverLinear, @NonNull ImageView swipeRemoverLinearImageView) {
    this.rootView = rootView;
    this.includeResultadoEnquete = includeResultadoEnquete;
    this.rowLinearEditarRemoverEdit = rowLinearEditarRemoverEdit;
    this.rowLinearEditarRemoverEditImageView = rowLinearEditarRemoverEditImageView;
    this.rowLinearEditarRemoverRemove = rowLinearEditarRemoverRemove;
    this.swipeCancelarLinear = swipeCancelarLinear;
    this.swipeCancelarLinearImageView = swipeCancelarLinearImageView;
    this.swipeRemoverLinear = swipeRemoverLinear;
    this.swipeRemoverLinearImageView = swipeRemoverLinearImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSwipeEditarRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters; the three-argument form with a
    // parent lets the root take that parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSwipeEditarRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns this layout's root for bind; attaching
    // happens below only when requested.
    View root = inflater.inflate(R.layout.content_swipe_editar_remover, parent, false);
    // attachToParent true requires a non-null parent; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSwipeEditarRemoverBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the id just tried. Success returns inside the
    // block, so the message code below runs only on failure.
    missingId: {
      id = R.id.includeResultadoEnquete;
      View includeResultadoEnquete = ViewBindings.findChildViewById(rootView, id);
      if (includeResultadoEnquete == null) {
        break missingId;
      }
      // Called before any other id is checked, so an exception thrown by
      // IncludeResultadoEnqueteBinding.bind surfaces before a later missing id would be reported.
      IncludeResultadoEnqueteBinding binding_includeResultadoEnquete = IncludeResultadoEnqueteBinding.bind(includeResultadoEnquete);

      id = R.id.rowLinearEditarRemoverEdit;
      LinearLayout rowLinearEditarRemoverEdit = ViewBindings.findChildViewById(rootView, id);
      if (rowLinearEditarRemoverEdit == null) {
        break missingId;
      }

      id = R.id.rowLinearEditarRemoverEditImageView;
      ImageView rowLinearEditarRemoverEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowLinearEditarRemoverEditImageView == null) {
        break missingId;
      }

      id = R.id.rowLinearEditarRemoverRemove;
      LinearLayout rowLinearEditarRemoverRemove = ViewBindings.findChildViewById(rootView, id);
      if (rowLinearEditarRemoverRemove == null) {
        break missingId;
      }

      id = R.id.swipeCancelarLinear;
      LinearLayout swipeCancelarLinear = ViewBindings.findChildViewById(rootView, id);
      if (swipeCancelarLinear == null) {
        break missingId;
      }

      id = R.id.swipeCancelarLinearImageView;
      ImageView swipeCancelarLinearImageView = ViewBindings.findChildViewById(rootView, id);
      if (swipeCancelarLinearImageView == null) {
        break missingId;
      }

      id = R.id.swipeRemoverLinear;
      LinearLayout swipeRemoverLinear = ViewBindings.findChildViewById(rootView, id);
      if (swipeRemoverLinear == null) {
        break missingId;
      }

      id = R.id.swipeRemoverLinearImageView;
      ImageView swipeRemoverLinearImageView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRemoverLinearImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ContentSwipeEditarRemoverBinding((LinearLayout) rootView,
          binding_includeResultadoEnquete, rowLinearEditarRemoverEdit,
          rowLinearEditarRemoverEditImageView, rowLinearEditarRemoverRemove, swipeCancelarLinear,
          swipeCancelarLinearImageView, swipeRemoverLinear, swipeRemoverLinearImageView);
    }
    // Only the first missing id is named: with swipeCancelarLinear and swipeRemoverLinear both
    // absent, the message ends in ":id/swipeCancelarLinear" and swipeRemoverLinear is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
