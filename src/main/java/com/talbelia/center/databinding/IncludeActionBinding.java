/*
 * Wraps the include_action layout, whose root is itself the only view exposed. Neither inflate
 * overload nor bind searches for any child view. getRoot and the public constraintLayout field
 * return the same object.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talbelia.center.R;

/**
 * Binding for include_action: the tappable area that opens the actions sheet. The root carries the
 * constraintLayout id, so it is cast instead of looked up.
 */
public final class IncludeActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Private, so bind builds every instance. Both arguments are the same view there.
   */
  private IncludeActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because false is always passed. Attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.include_action, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so it must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionBinding bind(@NonNull View rootView) {
    // The only check in this bind is this cast. A root that is not a ConstraintLayout fails with a
    // ClassCastException, and there is no lookup that could report a missing id.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    return new IncludeActionBinding((ConstraintLayout) rootView, constraintLayout);
  }
}
