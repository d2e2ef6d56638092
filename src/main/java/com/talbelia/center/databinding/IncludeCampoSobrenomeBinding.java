/*
 * Gives typed access to the include_campo_sobrenome layout, whose LinearLayout root contains a
 * TextInputLayout and its TextInputEditText. A holder is made either by inflate or by bind.
 * inflate creates the views and may add them to a parent, while bind works over views that already
 * exist, as when this layout is included inside a larger one. Both routes end in the same lookups.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;

/**
 * Binds include_campo_sobrenome.xml (area meus-dados).
 */
public final class IncludeCampoSobrenomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText sobrenomeTextInputEditText;

  @NonNull
  public final TextInputLayout sobrenomeTextInputLayout;

  private IncludeCampoSobrenomeBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText sobrenomeTextInputEditText, @NonNull TextInputLayout sobrenomeTextInputLayout) {
    this.rootView = rootView;
    this.sobrenomeTextInputEditText = sobrenomeTextInputEditText;
    this.sobrenomeTextInputLayout = sobrenomeTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoSobrenomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoSobrenomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it still decides the root's layout params even though attaching is
    // false here. With a null parent those params are not applied.
    View root = inflater.inflate(R.layout.include_campo_sobrenome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoSobrenomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id. A null result ends the block, and that stored ID
      // becomes the subject of the error.
      id = R.id.sobrenomeTextInputEditText;
      TextInputEditText sobrenomeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (sobrenomeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.sobrenomeTextInputLayout;
      TextInputLayout sobrenomeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sobrenomeTextInputLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so the constructor never receives null.
      return new IncludeCampoSobrenomeBinding((LinearLayout) rootView, sobrenomeTextInputEditText, sobrenomeTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
