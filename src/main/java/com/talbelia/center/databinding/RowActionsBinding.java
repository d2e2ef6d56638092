/*
 * Binds the row_actions layout, a ConstraintLayout root with an ImageView and a TextView. The root
 * object is exposed both by getRoot and by the constraintLayout field. inflate builds the layout
 * and passes its root to bind. bind takes the root as constraintLayout, then looks up the two
 * children and builds the instance only if both exist.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for row_actions: one action of a bottom sheet (icon and title). The root carries the
 * constraintLayout id, so it is cast instead of looked up.
 */
public final class RowActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private RowActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater for layout params only; the row is attached below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This field is the root itself, so no lookup or ID check is made for it. The cast runs
      // first, so a root that is not a ConstraintLayout throws ClassCastException before any child
      // is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // imageView is checked before textView, so a row missing both reports imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same root object fills both the rootView and constraintLayout slots.
      return new RowActionsBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          textView);
    }
    // Only imageView or textView can be named here, since the root is never looked up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
