/*
 * Wraps an inflated include_linear_layout_celular tree and keeps a typed handle to its
 * TelefoneLinearLayout child. Both inflate overloads end in bind. bind finds the child by ID and
 * only then builds the object through the private constructor, so no instance exists without that
 * view. A root missing the child makes bind throw instead of returning.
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
import com.talbelia.center.viewModel.TelefoneLinearLayout;

/**
 * Binds include_linear_layout_celular.xml (area meus-dados).
 */
public final class IncludeLinearLayoutCelularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelefoneLinearLayout celularLinearLayout;

  /**
   * Private, so callers reach it only through bind, once the child lookup has succeeded.
   */
  private IncludeLinearLayoutCelularBinding(@NonNull LinearLayout rootView, @NonNull TelefoneLinearLayout celularLinearLayout) {
    this.rootView = rootView;
    this.celularLinearLayout = celularLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLinearLayoutCelularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLinearLayoutCelularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets the root pick up the parent's layout
    // parameters without being added; the add happens below only on request.
    View root = inflater.inflate(R.layout.include_linear_layout_celular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLinearLayoutCelularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.celularLinearLayout;
      TelefoneLinearLayout celularLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (celularLinearLayout == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root fails with a
      // ClassCastException.
      return new IncludeLinearLayoutCelularBinding((LinearLayout) rootView, celularLinearLayout);
    }
    // Reached only by the break above, with id still holding the ID that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
