/*
 * Inflates include_swipe_correspondencia, or binds an existing root, and exposes one inner row
 * layout besides the root. The inflate overloads funnel into bind, which checks that row before
 * building the binding. As a result, every instance has a non-null rowLinearEntregar, and a layout
 * without it throws rather than producing an empty field.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_swipe_correspondencia, the action revealed by swiping a package row.
 */
public final class IncludeSwipeCorrespondenciaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowLinearEntregar;

  private IncludeSwipeCorrespondenciaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLinearEntregar) {
    this.rootView = rootView;
    this.rowLinearEntregar = rowLinearEntregar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSwipeCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSwipeCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied without attaching. The explicit addView then runs
    // only for attachToParent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_swipe_correspondencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSwipeCorrespondenciaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single lookup; a null result breaks to the throw with id still set
    // to R.id.rowLinearEntregar.
    missingId: {
      id = R.id.rowLinearEntregar;
      LinearLayout rowLinearEntregar = ViewBindings.findChildViewById(rootView, id);
      if (rowLinearEntregar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another type throws
      // ClassCastException here, not the missing-view exception.
      return new IncludeSwipeCorrespondenciaBinding((LinearLayout) rootView, rowLinearEntregar);
    }
    // getResourceName converts the id into a readable package:id/name string, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
