/*
 * Turns an inflated include_linear_layout_cpf tree into an object holding its root and its
 * CPFLinearLayout child. The one-argument inflate delegates to the three-argument one, which
 * inflates and then calls bind. bind is the only place the private constructor is called, and it
 * runs only after the child lookup succeeds. If the lookup fails, no binding is returned and an
 * exception names the missing ID.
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
import com.talbelia.center.viewModel.CPFLinearLayout;

/**
 * Binds include_linear_layout_cpf.xml (area meus-dados).
 */
public final class IncludeLinearLayoutCpfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, set once in the constructor and never null once bind has returned.
   */
  @NonNull
  public final CPFLinearLayout cpfLinearLayout;

  private IncludeLinearLayoutCpfBinding(@NonNull LinearLayout rootView, @NonNull CPFLinearLayout cpfLinearLayout) {
    this.rootView = rootView;
    this.cpfLinearLayout = cpfLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLinearLayoutCpfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLinearLayoutCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, but attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.include_linear_layout_cpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLinearLayoutCpfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpfLinearLayout;
      CPFLinearLayout cpfLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfLinearLayout == null) {
        break missingId;
      }

      // Both references are passed together; the cast of the root fails if it is not a
      // LinearLayout.
      return new IncludeLinearLayoutCpfBinding((LinearLayout) rootView, cpfLinearLayout);
    }
    // The labeled block leaves id set to the ID whose lookup returned null, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
