/*
 * Wraps include_campo_descricao so callers reach descricaoTextInputEditText and
 * descricaoTextInputLayout directly. Either inflate overload inflates the layout and forwards its
 * root to bind. bind looks both views up in that order and builds an instance only when both
 * exist. A missing view ends in a NullPointerException that names the first absent ID.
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
 * Binds include_campo_descricao.xml (area meus-dados).
 */
public final class IncludeCampoDescricaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText descricaoTextInputEditText;

  @NonNull
  public final TextInputLayout descricaoTextInputLayout;

  /**
   * Reached only from bind after both lookups succeed, so the stored references match the views
   * inside rootView.
   */
  private IncludeCampoDescricaoBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText descricaoTextInputEditText, @NonNull TextInputLayout descricaoTextInputLayout) {
    this.rootView = rootView;
    this.descricaoTextInputEditText = descricaoTextInputEditText;
    this.descricaoTextInputLayout = descricaoTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoDescricaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached. The caller must add getRoot() to a container before the
    // views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoDescricaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The addView below then does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_campo_descricao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoDescricaoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.descricaoTextInputEditText;
      TextInputEditText descricaoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (descricaoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.descricaoTextInputLayout;
      TextInputLayout descricaoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descricaoTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCampoDescricaoBinding((LinearLayout) rootView, descricaoTextInputEditText, descricaoTextInputLayout);
    }
    // Builds the message from the resource name, e.g. the full name of descricaoTextInputLayout if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
